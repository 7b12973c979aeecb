// Stand-in for the Bukkit API: the one server's plugin manager and its console broadcast.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public final class Bukkit
{
    private static final PluginManager pluginManager = new PluginManager();

    private Bukkit() {}

    public static PluginManager getPluginManager()
    {
        return pluginManager;
    }

    // Every player would see it; the stand-in server has only its console.
    public static void broadcastMessage(String message)
    {
        System.out.println(message);
    }
}
