// Stand-in for the Bukkit API: a mob with a custom name, health and the player credited with its kill.
package org.bukkit.entity;

public class LivingEntity
{
    private String customName;
    private boolean customNameVisible;
    private double maxHealth;
    private double health;
    private Player killer;

    // A new mob starts at full health.
    public LivingEntity(double maxHealth)
    {
        this.maxHealth = maxHealth;
        this.health = maxHealth;
    }

    public String getCustomName()
    {
        return customName;
    }

    public void setCustomName(String customName)
    {
        this.customName = customName;
    }

    public boolean isCustomNameVisible()
    {
        return customNameVisible;
    }

    public void setCustomNameVisible(boolean customNameVisible)
    {
        this.customNameVisible = customNameVisible;
    }

    public double getMaxHealth()
    {
        return maxHealth;
    }

    // Health never stays above the max.
    public void setMaxHealth(double maxHealth)
    {
        this.maxHealth = maxHealth;
        health = Math.min(health, maxHealth);
    }

    public double getHealth()
    {
        return health;
    }

    public void setHealth(double health)
    {
        if (health < 0 || health > maxHealth)
        {
            throw new IllegalArgumentException("health must be between 0 and " + maxHealth + ", not " + health);
        }
        this.health = health;
    }

    public Player getKiller()
    {
        return killer;
    }

    public void setKiller(Player killer)
    {
        this.killer = killer;
    }
}
