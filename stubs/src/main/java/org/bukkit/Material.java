// Stand-in for the Bukkit API: the item types the plug-in drops, and BONE as the stand-in's default drop.
package org.bukkit;

public enum Material
{
    COAL, IRON_INGOT, GOLD_INGOT, ARROW, BOW, SULPHUR, STRING, BONE
}
