/*
 * Plugin entry point that logs start-up and shutdown and, when enabled, registers the
 * rabbit's-foot listener.
 */
package me.sandy.lf;

import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin {
    @Override
    public void onEnable() {
        getLogger().info("Starting up the plugin");
        Listeners();

    }

    @Override
    public void onDisable() {
        getLogger().info( "Shutting down the plugin" );

    }

    private void Listeners() {
        // Passing this gives the listener the plugin it needs to schedule its cooldown tasks.
        getServer().getPluginManager().registerEvents(new luckyfoot(this), this);
    }
}
