// Stand-in for the Bukkit API: a creeper, with its ordinary max health.
package org.bukkit.entity;

public class Creeper
        extends LivingEntity
{
    public Creeper()
    {
        super(20);
    }
}
