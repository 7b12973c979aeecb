// Stand-in for the Bukkit API: a skeleton, with its ordinary max health.
package org.bukkit.entity;

public class Skeleton
        extends LivingEntity
{
    public Skeleton()
    {
        super(20);
    }
}
