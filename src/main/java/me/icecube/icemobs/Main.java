/*
 * Plugin entry point: when the server enables it, it registers the spawn listener that assigns mob
 * tiers and the kill listener that rewards them.
 */
package me.icecube.icemobs;

import me.icecube.icemobs.listeners.CreatureSpawnListener;
import me.icecube.icemobs.listeners.MobKillListener;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main
        extends JavaPlugin
{
    public void onEnable()
    {
        Bukkit.getPluginManager().registerEvents(new CreatureSpawnListener(), this);
        Bukkit.getPluginManager().registerEvents(new MobKillListener(), this);
    }
}
