/*
 * Gives a player one randomly chosen potion effect when they right-click while holding a rabbit's
 * foot. After each use, a delayed task on the server's main thread takes the player off a cooldown
 * list, and further uses are blocked until then. The cooldown and every effect's duration use the
 * same tick count, so both end after the same delay.
 */
package me.sandy.lf;

import java.util.ArrayList;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class luckyfoot implements Listener {
  /**
   * Players now on cooldown. Each one is added right after its removal task is scheduled and is
   * removed only by that task.
   */
  ArrayList<Player> cd = new ArrayList<Player>();
  main plugin;
  /**
   * Ticks used both for the cooldown length and for each effect's duration; at the usual 20 ticks
   * per second, 200 ticks is ten seconds.
   */
  int norm = 200;
  public luckyfoot(main main) {
    plugin = main;
  }
  @EventHandler
  public void oninteract(final PlayerInteractEvent event) {
    final Player sender = event.getPlayer();

    // Only right-clicks count, whether aimed at air or at a block; any other action falls through
    // with nothing done.
    if ((event.getAction().equals(Action.RIGHT_CLICK_AIR)) || (event.getAction().equals(Action.RIGHT_CLICK_BLOCK))) {
      if(sender.getItemInHand()!=null) {
        if (event.getPlayer().getItemInHand().getType().equals(Material.RABBIT_FOOT)) {

          // A player already on the list gets only the red message, and their cooldown is not
          // restarted.
          if (cd.contains(sender)) {
            sender.sendMessage(ChatColor.RED + "Sorry! You are still on cooldown!");
          } else {



            // Lift the cooldown again after 200 ticks
            Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
              @Override

              public void run() {

                // Runs on the main thread after norm ticks, the same thread that handles the
                // event, so the two never touch the list at once.
                cd.remove(sender);


              }}, norm);

            cd.add(sender);
            System.out.println(cd);
            // Every effect lasts norm ticks with amplifier 3, which is level four because
            // amplifiers count from zero.
            PotionEffect invs = new PotionEffect(PotionEffectType.INVISIBILITY, norm, 3);
            PotionEffect jump = new PotionEffect(PotionEffectType.JUMP, norm, 3);
            PotionEffect speed = new PotionEffect(PotionEffectType.SPEED, norm, 3);
            PotionEffect health = new PotionEffect(PotionEffectType.HEALTH_BOOST, norm, 3);
            PotionEffect haste = new PotionEffect(PotionEffectType.FAST_DIGGING, norm, 3);
            PotionEffect regen = new PotionEffect(PotionEffectType.REGENERATION, norm, 3);
            PotionEffect absorp = new PotionEffect(PotionEffectType.ABSORPTION, norm, 3);
            PotionEffect nohunger = new PotionEffect(PotionEffectType.SATURATION, norm, 3);
            PotionEffect resis = new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, norm, 3);
            PotionEffect fireres = new PotionEffect(PotionEffectType.FIRE_RESISTANCE, norm, 3);
            PotionEffect nightvis = new PotionEffect(PotionEffectType.NIGHT_VISION, norm, 3);
            PotionEffect waterbreath = new PotionEffect(PotionEffectType.WATER_BREATHING, norm, 3);
            PotionEffect strength = new PotionEffect(PotionEffectType.INCREASE_DAMAGE, norm, 3);
            PotionEffect[] effects = {invs, jump, speed, health, haste, regen, absorp, nohunger, resis, fireres, nightvis, waterbreath, strength};

            // With 13 effects, nextInt returns an index from 0 to 12 with equal chance, so each
            // effect comes up about 1 time in 13.
            PotionEffect random = effects[new Random().nextInt(effects.length)];
            event.getPlayer().addPotionEffect(random);
          }
        }
      }
    }
  }
}
