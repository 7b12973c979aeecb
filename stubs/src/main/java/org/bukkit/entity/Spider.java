// Stand-in for the Bukkit API: a spider, with its ordinary max health.
package org.bukkit.entity;

public class Spider
        extends LivingEntity
{
    public Spider()
    {
        super(16);
    }
}
