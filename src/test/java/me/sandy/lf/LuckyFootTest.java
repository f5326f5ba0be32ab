/*
 * Enables the plugin once, fires PlayerInteractEvents through the stub server, advances its tick
 * counter, and checks the effects and messages each stub player collects, plus the plugin's log
 * lines.
 */
package me.sandy.lf;

import static org.bukkit.Material.*;
import static org.bukkit.event.block.Action.*;
import static org.junit.Assert.*;

import java.util.*;
import org.bukkit.*;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.*;

public class LuckyFootTest {
  static List<String> log = new ArrayList<>();
  static main plugin = new main();

  @BeforeClass
  public static void enable() {
    // ArrayList.add returns true, so every message is recorded and still published; the filter is
    // set before onEnable to catch the startup line.
    plugin.getLogger().setFilter(record -> log.add(record.getMessage()));
    plugin.onEnable();
  }

  static Player click(Player player, Action action) throws Exception {
    Bukkit.getServer().callEvent(new PlayerInteractEvent(player, action));
    return player;
  }

  static Player holding(Material item) {
    return new Player(new ItemStack(item));
  }

  @Test
  public void logsStartAndStop() {
    assertTrue(log.contains("Starting up the plugin"));
    plugin.onDisable();
    assertTrue(log.contains("Shutting down the plugin"));
  }

  @Test
  public void rightClickGivesOneEffect() throws Exception {
    for (Action action : List.of(RIGHT_CLICK_AIR, RIGHT_CLICK_BLOCK)) {
      var effects = click(holding(RABBIT_FOOT), action).effects;
      // The type is taken from the result, so any type passes, but exactly one effect lasting 200
      // ticks at amplifier 3 must appear.
      assertEquals(List.of(new org.bukkit.potion.PotionEffect(effects.get(0).type(), 200, 3)), effects);
    }
  }

  @Test
  public void cooldownLasts200TicksFromUse() throws Exception {
    Player player = click(holding(RABBIT_FOOT), RIGHT_CLICK_AIR);
    Bukkit.getServer().tick(199);
    click(player, RIGHT_CLICK_AIR);
    // At tick 199 the click yields only this message, and the first click sent none.
    assertEquals(List.of(ChatColor.RED + "Sorry! You are still on cooldown!"), player.messages);
    Bukkit.getServer().tick(1);
    // One more tick makes 200, so this click adds a second effect.
    assertEquals(2, click(player, RIGHT_CLICK_AIR).effects.size());
  }

  @Test
  public void leftClickOrOtherItemGivesNothing() throws Exception {
    for (Player player : List.of(click(holding(RABBIT_FOOT), LEFT_CLICK_AIR), click(holding(STONE), RIGHT_CLICK_AIR))) {
      assertTrue(player.effects.isEmpty() && player.messages.isEmpty());
    }
  }
}
