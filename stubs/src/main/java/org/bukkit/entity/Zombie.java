// Stand-in for the Bukkit API: a zombie, with its ordinary max health.
package org.bukkit.entity;

public class Zombie
        extends LivingEntity
{
    public Zombie()
    {
        super(20);
    }
}
