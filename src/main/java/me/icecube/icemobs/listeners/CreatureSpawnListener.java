/*
 * Tags each newly spawned zombie, skeleton, creeper or spider with a rarity tier. It rolls a
 * number, sets a visible custom name and, above the common tier, multiplies the mob's maximum
 * health. The name string is the only record of the tier: the kill listener compares these exact
 * strings to choose drops, so any edit to a name must be made there too. Each mob type has its own
 * block with the same thresholds. Zombies get a different health multiplier per tier, while the
 * other three types double their health for every tier except common.
 */
package me.icecube.icemobs.listeners;

import java.util.Random;

import org.bukkit.entity.Creeper;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Spider;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;

public class CreatureSpawnListener
        implements Listener
{
    /**
     * Runs for every creature spawn whatever its reason, as no spawn reason is checked. The four
     * type checks are separate ifs, and because instanceof also accepts subtypes, any entity whose
     * type extends one of these four is tiered as well.
     */
    @EventHandler
    public void onMobSpawn(CreatureSpawnEvent e)
    {
        if (e.getEntity() instanceof Zombie)
        {
            Random ran = new Random();
            // nextInt(100) yields 0..99, so choice is 1..100. The ascending thresholds below split
            // it into 1-29 uncommon (29%), 30-49 rare (20%), 50-54 ultra-rare (5%), exactly 55
            // legendary (1%) and 56-100 common (45%).
            int choice = ran.nextInt(100) + 1;
            if (choice < 30)
            {
                Zombie zombie = (Zombie)e.getEntity();
                zombie.setCustomName("§fUNCOMMON ZOMBIE");
                zombie.setCustomNameVisible(true);
                // For example, a maximum of 20 becomes 40 here. The next line then sets current
                // health to 40, because raising the maximum alone leaves current health at its old
                // value and the mob would spawn damaged.
                zombie.setMaxHealth(zombie.getMaxHealth() * 2.0D);
                zombie.setHealth(zombie.getMaxHealth());
            }
            else if (choice < 50)
            {
                // Reached only for 30..49, because the first branch already took everything below
                // 30. The else-if chain depends on this order, so the thresholds must stay
                // ascending.
                Zombie zombie = (Zombie)e.getEntity();
                zombie.setCustomName("§aRARE ZOMBIE");
                zombie.setCustomNameVisible(true);
                // Tripled: a maximum of 20 becomes 60.
                zombie.setMaxHealth(zombie.getMaxHealth() * 3.0D);
                zombie.setHealth(zombie.getMaxHealth());
            }
            else if (choice < 55)
            {
                Zombie zombie = (Zombie)e.getEntity();
                zombie.setCustomName("§6ULTRA-RARE ZOMBIE");
                zombie.setCustomNameVisible(true);
                // Five times: a maximum of 20 becomes 100.
                zombie.setMaxHealth(zombie.getMaxHealth() * 5.0D);
                zombie.setHealth(zombie.getMaxHealth());
            }
            else if (choice < 56)
            {
                Zombie zombie = (Zombie)e.getEntity();
                zombie.setCustomName("§5LEGENDARY ZOMBIE");
                zombie.setCustomNameVisible(true);
                // Ten times: a maximum of 20 becomes 200, for the single value choice == 55.
                zombie.setMaxHealth(zombie.getMaxHealth() * 10.0D);
                zombie.setHealth(zombie.getMaxHealth());
            }
            else
            {
                Zombie zombie = (Zombie)e.getEntity();
                // Common mobs keep their default health but still get a visible name. None of the
                // kill listener's branches match this name, so these mobs keep their normal drops.
                zombie.setCustomName("§8COMMON ZOMBIE");
                zombie.setCustomNameVisible(true);
            }
        }
        // Uses the same thresholds as zombies, but every tier above common only doubles maximum
        // health. Skeleton tiers therefore differ only by name and by what the kill listener drops
        // for them.
        if (e.getEntity() instanceof Skeleton)
        {
            Random ran = new Random();
            // Each type block makes its own fresh roll, independent of the other blocks.
            int choice = ran.nextInt(100) + 1;
            if (choice < 30)
            {
                Skeleton skeleton = (Skeleton)e.getEntity();
                skeleton.setCustomName("§fUNCOMMON SKELETON");
                skeleton.setCustomNameVisible(true);
                skeleton.setMaxHealth(skeleton.getMaxHealth() * 2.0D);
                skeleton.setHealth(skeleton.getMaxHealth());
            }
            else if (choice < 50)
            {
                Skeleton skeleton = (Skeleton)e.getEntity();
                skeleton.setCustomName("§aRARE SKELETON");
                skeleton.setCustomNameVisible(true);
                skeleton.setMaxHealth(skeleton.getMaxHealth() * 2.0D);
                skeleton.setHealth(skeleton.getMaxHealth());
            }
            else if (choice < 55)
            {
                Skeleton skeleton = (Skeleton)e.getEntity();
                skeleton.setCustomName("§6ULTRA-RARE SKELETON");
                skeleton.setCustomNameVisible(true);
                skeleton.setMaxHealth(skeleton.getMaxHealth() * 2.0D);
                skeleton.setHealth(skeleton.getMaxHealth());
            }
            else if (choice < 56)
            {
                Skeleton skeleton = (Skeleton)e.getEntity();
                skeleton.setCustomName("§5LEGENDARY SKELETON");
                skeleton.setCustomNameVisible(true);
                skeleton.setMaxHealth(skeleton.getMaxHealth() * 2.0D);
                skeleton.setHealth(skeleton.getMaxHealth());
            }
            else
            {
                Skeleton skeleton = (Skeleton)e.getEntity();
                skeleton.setCustomName("§8COMMON SKELETON");
                skeleton.setCustomNameVisible(true);
            }
        }
        // Creepers follow the same layout: all four upper tiers double health and differ only by
        // name.
        if (e.getEntity() instanceof Creeper)
        {
            Random ran = new Random();
            int choice = ran.nextInt(100) + 1;
            if (choice < 30)
            {
                Creeper creeper = (Creeper)e.getEntity();
                creeper.setCustomName("§fUNCOMMON CREEPER");
                creeper.setCustomNameVisible(true);
                creeper.setMaxHealth(creeper.getMaxHealth() * 2.0D);
                creeper.setHealth(creeper.getMaxHealth());
            }
            else if (choice < 50)
            {
                Creeper creeper = (Creeper)e.getEntity();
                creeper.setCustomName("§aRARE CREEPER");
                creeper.setCustomNameVisible(true);
                creeper.setMaxHealth(creeper.getMaxHealth() * 2.0D);
                creeper.setHealth(creeper.getMaxHealth());
            }
            else if (choice < 55)
            {
                Creeper creeper = (Creeper)e.getEntity();
                creeper.setCustomName("§6ULTRA-RARE CREEPER");
                creeper.setCustomNameVisible(true);
                creeper.setMaxHealth(creeper.getMaxHealth() * 2.0D);
                creeper.setHealth(creeper.getMaxHealth());
            }
            else if (choice < 56)
            {
                Creeper creeper = (Creeper)e.getEntity();
                creeper.setCustomName("§5LEGENDARY CREEPER");
                creeper.setCustomNameVisible(true);
                creeper.setMaxHealth(creeper.getMaxHealth() * 2.0D);
                creeper.setHealth(creeper.getMaxHealth());
            }
            else
            {
                Creeper creeper = (Creeper)e.getEntity();
                creeper.setCustomName("§8COMMON CREEPER");
                creeper.setCustomNameVisible(true);
            }
        }
        // Spiders follow the same layout: all four upper tiers double health and differ only by
        // name.
        if (e.getEntity() instanceof Spider)
        {
            Random ran = new Random();
            int choice = ran.nextInt(100) + 1;
            if (choice < 30)
            {
                Spider spider = (Spider)e.getEntity();
                spider.setCustomName("§fUNCOMMON SPIDER");
                spider.setCustomNameVisible(true);
                spider.setMaxHealth(spider.getMaxHealth() * 2.0D);
                spider.setHealth(spider.getMaxHealth());
            }
            else if (choice < 50)
            {
                Spider spider = (Spider)e.getEntity();
                spider.setCustomName("§aRARE SPIDER");
                spider.setCustomNameVisible(true);
                spider.setMaxHealth(spider.getMaxHealth() * 2.0D);
                spider.setHealth(spider.getMaxHealth());
            }
            else if (choice < 55)
            {
                Spider spider = (Spider)e.getEntity();
                spider.setCustomName("§6ULTRA-RARE SPIDER");
                spider.setCustomNameVisible(true);
                spider.setMaxHealth(spider.getMaxHealth() * 2.0D);
                spider.setHealth(spider.getMaxHealth());
            }
            else if (choice < 56)
            {
                Spider spider = (Spider)e.getEntity();
                spider.setCustomName("§5LEGENDARY SPIDER");
                spider.setCustomNameVisible(true);
                spider.setMaxHealth(spider.getMaxHealth() * 2.0D);
                spider.setHealth(spider.getMaxHealth());
            }
            else
            {
                // Spiders that roll 56 to 100 only get the common label, which the kill listener
                // leaves unmatched.
                Spider spider = (Spider)e.getEntity();
                spider.setCustomName("§8COMMON SPIDER");
                spider.setCustomNameVisible(true);
            }
        }
    }
}
