/*
 * Replaces the death drops of zombies, skeletons, creepers and spiders according to the tier name
 * the spawn listener gave them. Each type block rolls 1..100, casts the entity and compares its
 * custom name against the exact tier strings. A match clears the default drops and adds the tier's
 * items, most extras being gated on a roll below 60. Mobs whose name matches no tier, such as
 * common or unnamed ones, keep their normal drops. Legendary kills made by a player are announced
 * to the whole server.
 */
package me.icecube.icemobs.listeners;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Spider;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;

public class MobKillListener implements Listener
{
    /**
     * Only the item drop list is changed; dropped experience stays as the event supplied it.
     */
    @EventHandler
    public void onMobKilled(EntityDeathEvent e)
    {
        if (e.getEntity() instanceof Zombie)
        {
            Random ran = new Random();
            // choice is 1..100, so choice < 60 holds for 1..59, a 59% chance. The roll is made
            // even when the name matches no tier, and then it goes unused.
            int choice = ran.nextInt(100) + 1;
            Zombie zombie = (Zombie)e.getEntity();
            // The literal is on the left so that a mob with a null custom name simply fails the
            // test instead of throwing.
            if ("§fUNCOMMON ZOMBIE".equals(zombie.getCustomName()))
            {
                // Clearing first means the tier drops replace the default loot rather than add to
                // it. With a roll of 60 or more, this zombie drops no items at all.
                e.getDrops().clear();
                if (choice < 60) {
                    e.getDrops().add(new ItemStack(Material.COAL));
                }
            }
            else if ("§aRARE ZOMBIE".equals(zombie.getCustomName()))
            {
                e.getDrops().clear();
                if (choice < 60) {
                    e.getDrops().add(new ItemStack(Material.IRON_INGOT));
                }
            }
            else if ("§6ULTRA-RARE ZOMBIE".equals(zombie.getCustomName()))
            {
                e.getDrops().clear();
                if (choice < 60) {
                    e.getDrops().add(new ItemStack(Material.GOLD_INGOT));
                }
            }
            else if ("§5LEGENDARY ZOMBIE".equals(zombie.getCustomName()))
            {
                // A legendary zombie drops nothing: the list is cleared, no item is added, and
                // choice is not consulted.
                e.getDrops().clear();
                // getKiller is null when no player made the kill. This check keeps getDisplayName
                // from being called on null, so only player kills are announced.
                if (e.getEntity().getKiller() != null) {
                    Bukkit.broadcastMessage("§5A legendary zombie has been slain by " + e.getEntity().getKiller().getDisplayName() + "!");
                }
            }
        }
        if (e.getEntity() instanceof Skeleton)
        {
            Random ran = new Random();
            int choice = ran.nextInt(100) + 1;
            Skeleton skeleton = (Skeleton)e.getEntity();
            if ("§fUNCOMMON SKELETON".equals(skeleton.getCustomName()))
            {
                e.getDrops().clear();
                if (choice < 60) {
                    e.getDrops().add(new ItemStack(Material.ARROW));
                }
            }
            else if ("§aRARE SKELETON".equals(skeleton.getCustomName()))
            {
                e.getDrops().clear();
                // Rare skeletons always drop one arrow; the iron ingot is the 59% extra.
                e.getDrops().add(new ItemStack(Material.ARROW));
                if (choice < 60) {
                    e.getDrops().add(new ItemStack(Material.IRON_INGOT));
                }
            }
            else if ("§6ULTRA-RARE SKELETON".equals(skeleton.getCustomName()))
            {
                e.getDrops().clear();
                e.getDrops().add(new ItemStack(Material.ARROW));
                if (choice < 60)
                {
                    // The ingot and the bow depend on the same roll, so they drop together or not
                    // at all.
                    e.getDrops().add(new ItemStack(Material.IRON_INGOT));
                    e.getDrops().add(new ItemStack(Material.BOW));
                }
            }
            else if ("§5LEGENDARY SKELETON".equals(skeleton.getCustomName()))
            {
                e.getDrops().clear();
                // Legendary skeletons drop a fixed set with no roll: two iron ingots, one gold
                // ingot and two arrows, added as five separate stacks of one.
                e.getDrops().add(new ItemStack(Material.IRON_INGOT));
                e.getDrops().add(new ItemStack(Material.IRON_INGOT));
                e.getDrops().add(new ItemStack(Material.GOLD_INGOT));
                e.getDrops().add(new ItemStack(Material.ARROW));
                e.getDrops().add(new ItemStack(Material.ARROW));
                if (e.getEntity().getKiller() != null) {
                    Bukkit.broadcastMessage("§5A legendary skeleton has been slain by " + e.getEntity().getKiller().getDisplayName() + "!");
                }
            }
        }
        if (e.getEntity() instanceof Creeper)
        {
            Random ran = new Random();
            int choice = ran.nextInt(100) + 1;
            Creeper creeper = (Creeper)e.getEntity();
            if ("§fUNCOMMON CREEPER".equals(creeper.getCustomName()))
            {
                e.getDrops().clear();
                if (choice < 60) {
                    e.getDrops().add(new ItemStack(Material.COAL));
                }
            }
            else if ("§aRARE CREEPER".equals(creeper.getCustomName()))
            {
                e.getDrops().clear();
                // Rare creepers always drop coal; the SULPHUR stack is the 59% extra.
                e.getDrops().add(new ItemStack(Material.COAL));
                if (choice < 60) {
                    e.getDrops().add(new ItemStack(Material.SULPHUR));
                }
            }
            else if ("§6ULTRA-RARE CREEPER".equals(creeper.getCustomName()))
            {
                e.getDrops().clear();
                e.getDrops().add(new ItemStack(Material.SULPHUR));
                if (choice < 60) {
                    e.getDrops().add(new ItemStack(Material.IRON_INGOT));
                }
            }
            else if ("§5LEGENDARY CREEPER".equals(creeper.getCustomName()))
            {
                e.getDrops().clear();
                // Legendary creeper drops are fixed, and choice is not used here.
                e.getDrops().add(new ItemStack(Material.SULPHUR));
                e.getDrops().add(new ItemStack(Material.IRON_INGOT));
                if (e.getEntity().getKiller() != null) {
                    Bukkit.broadcastMessage("§5A legendary creeper has been slain by " + e.getEntity().getKiller().getDisplayName() + "!");
                }
            }
        }
        if (e.getEntity() instanceof Spider)
        {
            Random ran = new Random();
            int choice = ran.nextInt(100) + 1;
            Spider spider = (Spider)e.getEntity();
            if ("§fUNCOMMON SPIDER".equals(spider.getCustomName()))
            {
                e.getDrops().clear();
                if (choice < 60) {
                    e.getDrops().add(new ItemStack(Material.COAL));
                }
            }
            else if ("§aRARE SPIDER".equals(spider.getCustomName()))
            {
                e.getDrops().clear();
                // Rare spiders always drop coal; the string is the 59% extra.
                e.getDrops().add(new ItemStack(Material.COAL));
                if (choice < 60) {
                    e.getDrops().add(new ItemStack(Material.STRING));
                }
            }
            else if ("§6ULTRA-RARE SPIDER".equals(spider.getCustomName()))
            {
                e.getDrops().clear();
                e.getDrops().add(new ItemStack(Material.STRING));
                if (choice < 60) {
                    e.getDrops().add(new ItemStack(Material.IRON_INGOT));
                }
            }
            else if ("§5LEGENDARY SPIDER".equals(spider.getCustomName()))
            {
                e.getDrops().clear();
                e.getDrops().add(new ItemStack(Material.IRON_INGOT));
                e.getDrops().add(new ItemStack(Material.STRING));
                // A roll under 60 adds two more string, giving three string plus the ingot;
                // otherwise the drop is one string and one ingot.
                if (choice < 60)
                {
                    e.getDrops().add(new ItemStack(Material.STRING));
                    e.getDrops().add(new ItemStack(Material.STRING));
                }
                // As with the other legendary mobs, the server-wide message is sent only when a
                // player made the kill.
                if (e.getEntity().getKiller() != null) {
                    Bukkit.broadcastMessage("§5A legendary spider has been slain by " + e.getEntity().getKiller().getDisplayName() + "!");
                }
            }
        }
    }
}
