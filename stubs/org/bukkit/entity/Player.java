// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;

public class Player {
  private final ItemStack item;
  public final List<String> messages = new ArrayList<>();
  public final List<PotionEffect> effects = new ArrayList<>();

  public Player(ItemStack item) {
    this.item = item;
  }

  public ItemStack getItemInHand() {
    return item;
  }

  /**
   * Only records the message in a list, where Bukkit sends it to the client.
   */
  public void sendMessage(String message) {
    messages.add(message);
  }

  public void addPotionEffect(PotionEffect effect) {
    effects.add(effect);
  }
}
