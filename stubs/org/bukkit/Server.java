// Stand-in for the Bukkit API.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
  private final List<Listener> listeners = new ArrayList<>();
  private final Map<Runnable, Long> tasks = new LinkedHashMap<>();
  private long tick;

  /**
   * Returns the server itself, where Bukkit returns a separate PluginManager; getScheduler
   * likewise stands in for BukkitScheduler.
   */
  public Server getPluginManager() {
    return this;
  }

  public Server getScheduler() {
    return this;
  }

  public void registerEvents(Listener listener, JavaPlugin plugin) {
    listeners.add(listener);
  }

  /**
   * Returns nothing, where Bukkit returns an int task id.
   */
  public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
    tasks.put(task, tick + delay);
  }

  public void callEvent(Object event) throws Exception {
    for (Listener listener : listeners) {
      for (Method method : listener.getClass().getMethods()) {
        if (method.isAnnotationPresent(EventHandler.class)
            && method.getParameterTypes()[0].isInstance(event)) {
          method.invoke(listener, event);
        }
      }
    }
  }

  public void tick(int ticks) {
    for (int i = 0; i < ticks; i++) {
      tick++;
      new LinkedHashMap<>(tasks).forEach((task, at) -> {
        if (at <= tick) {
          tasks.remove(task);
          task.run();
        }
      });
    }
  }

  public static void main(String[] args) throws Exception {
    Properties yml = new Properties();
    yml.load(Server.class.getResourceAsStream("/plugin.yml"));
    JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).getDeclaredConstructor().newInstance();
    plugin.onEnable();
    Player player = new Player(new ItemStack(Material.RABBIT_FOOT));
    for (int ticks : new int[] {0, 0, 200}) {
      Bukkit.getServer().tick(ticks);
      Bukkit.getServer().callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR));
      System.out.println(ticks + " ticks on, a click gives " + player.effects + " " + player.messages);
      player.effects.clear();
      player.messages.clear();
    }
    plugin.onDisable();
  }
}
