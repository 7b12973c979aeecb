// Stand-in for the Bukkit API: the base of a plug-in's main class, which the server creates and enables.
package org.bukkit.plugin.java;

public abstract class JavaPlugin
{
    public void onEnable() {}
}
