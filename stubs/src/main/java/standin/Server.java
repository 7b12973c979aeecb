// Stand-in for a Minecraft server: loads the plug-in from plugin.yml, spawns and kills the mobs named
// on its command line, and prints what the plug-in made of them. Broadcasts reach its console.
package standin;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Spider;
import org.bukkit.entity.Zombie;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public final class Server
{
    private Server() {}

    public static void main(String[] args) throws Exception
    {
        Player killer = null;
        List<String> mobs = new ArrayList<>();
        for (int i = 0; i < args.length; i++)
        {
            if (args[i].equals("--killer") && i + 1 < args.length)
            {
                killer = new Player(args[++i]);
            }
            else
            {
                mobs.add(args[i]);
            }
        }
        if (mobs.isEmpty())
        {
            System.out.println("usage: java standin.Server [--killer NAME] MOB... (zombie, skeleton, creeper, spider or any other)");
            return;
        }
        load();
        for (String type : mobs)
        {
            LivingEntity mob = spawn(type);
            String name = mob.getCustomName() == null ? "no name"
                    : mob.getCustomName() + (mob.isCustomNameVisible() ? " (visible)" : " (hidden)");
            System.out.println(type + ": " + name + ", health " + mob.getHealth() + "/" + mob.getMaxHealth());
            System.out.println(type + " drops: " + kill(mob, killer).stream().map(ItemStack::getType).toList());
        }
    }

    // As a server does: reads plugin.yml, creates the class its main: names and enables it.
    public static void load() throws Exception
    {
        try (InputStream in = Server.class.getClassLoader().getResourceAsStream("plugin.yml"))
        {
            if (in == null)
            {
                throw new IllegalStateException("no plugin.yml on the classpath");
            }
            for (String line : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\n"))
            {
                if (line.startsWith("main:"))
                {
                    ((JavaPlugin)Class.forName(line.substring(5).trim()).getDeclaredConstructor().newInstance()).onEnable();
                    return;
                }
            }
        }
        throw new IllegalStateException("plugin.yml names no main class");
    }

    // Any other name gives a mob of none of the four tiered types, with a cow's max health.
    public static LivingEntity spawn(String type)
    {
        LivingEntity mob = switch (type)
        {
            case "zombie" -> new Zombie();
            case "skeleton" -> new Skeleton();
            case "creeper" -> new Creeper();
            case "spider" -> new Spider();
            default -> new LivingEntity(10);
        };
        Bukkit.getPluginManager().callEvent(new CreatureSpawnEvent(mob));
        return mob;
    }

    // Every mob starts with one bone as its default drop, so kept and replaced drops can be told apart.
    public static List<ItemStack> kill(LivingEntity mob, Player killer)
    {
        mob.setKiller(killer);
        EntityDeathEvent event = new EntityDeathEvent(mob, new ArrayList<>(List.of(new ItemStack(Material.BONE))));
        Bukkit.getPluginManager().callEvent(event);
        return event.getDrops();
    }
}
