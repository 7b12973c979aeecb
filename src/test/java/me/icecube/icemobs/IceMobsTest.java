/*
 * Loads the plug-in once through Server.load and checks it only through what the server sees:
 * Server.spawn fires a spawn event and Server.kill fires a death event whose drops start as a
 * single bone. All tests share the one static plugin manager, so the listeners registered in
 * enable serve every test. Tiers are rolled randomly, so assertions compare against every allowed
 * outcome, and repeated runs make each expected outcome show up.
 */
package me.icecube.icemobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Server;

/**
 * Runs the plug-in as the server joins it: loaded from plugin.yml, with every event fired through
 * the plugin manager. The listeners roll unseeded, so each check holds for every roll, and where
 * both outcomes of a roll are needed, enough mobs are fired that missing one is practically impossible.
 */
class IceMobsTest
{
    /**
     * Lower-case names that Server.spawn accepts; upper-cased, they form the last word of each
     * tier name.
     */
    private static final String[] TYPES = {"zombie", "skeleton", "creeper", "spider"};
    /**
     * Colour code, tier word and trailing space, in the order the factor arrays below follow index
     * by index.
     */
    private static final String[] TIERS = {"§fUNCOMMON ", "§aRARE ", "§6ULTRA-RARE ", "§5LEGENDARY ", "§8COMMON "};

    @BeforeAll
    static void enable() throws Exception
    {
        // Once per run: enabling twice would register each listener twice.
        Server.load();
    }

    /**
     * Renaming after the spawn replaces the rolled tier name, so the death listener sees the
     * chosen name while max health stays at the rolled tier's.
     */
    private static LivingEntity named(String type, String name)
    {
        LivingEntity mob = Server.spawn(type);
        mob.setCustomName(name);
        return mob;
    }

    /**
     * Item types joined by spaces in drop order; an empty drop list gives "" and an untouched one
     * gives "BONE".
     */
    private static String drops(LivingEntity mob, Player killer)
    {
        return Server.kill(mob, killer).stream().map(item -> item.getType().name()).collect(Collectors.joining(" "));
    }

    @Test
    void loadingFromPluginYmlJoinsBothListeners()
    {
        // Only the spawn listener can give the name; the next line needs the death listener, so
        // one test covers both registrations.
        assertTrue(Server.spawn("zombie").getCustomName().endsWith(" ZOMBIE"));
        assertEquals("SULPHUR IRON_INGOT", drops(named("creeper", "§5LEGENDARY CREEPER"), null));
    }

    @Test
    void spawnedMobsGetATierNameAndTheTiersFullHealth()
    {
        // Factors in TIERS' order; common keeps the ordinary max.
        double[] zombieFactors = {2, 3, 5, 10, 1};
        // Every non-zombie tier doubles health except common, e.g. a rare spider gets 16 * 2 = 32.
        double[] otherFactors = {2, 2, 2, 2, 1};
        for (String type : TYPES)
        {
            // Matches the max health each mob class is built with; an ultra-rare zombie thus
            // expects 20 * 5 = 100.
            double ordinary = type.equals("spider") ? 16 : 20;
            Map<String, Double> maxByName = new HashMap<>();
            for (int tier = 0; tier < TIERS.length; tier++)
            {
                double factor = (type.equals("zombie") ? zombieFactors : otherFactors)[tier];
                maxByName.put(TIERS[tier] + type.toUpperCase(), ordinary * factor);
            }
            // A name that is not in the map yields a null expected value, which fails the
            // assertion.
            for (int i = 0; i < 200; i++)
            {
                LivingEntity mob = Server.spawn(type);
                assertEquals(maxByName.get(mob.getCustomName()), mob.getMaxHealth(), mob.getCustomName());
                // Health is created equal to the original max and setMaxHealth only lowers it, so
                // full health after a raise means the listener set health as well.
                assertEquals(mob.getMaxHealth(), mob.getHealth(), mob.getCustomName());
                assertTrue(mob.isCustomNameVisible());
            }
        }
        // Other types spawn with max health 10, and the listener must leave them unnamed and
        // unchanged.
        LivingEntity cow = Server.spawn("cow");
        assertNull(cow.getCustomName());
        assertEquals(10, cow.getMaxHealth());
        assertEquals(10, cow.getHealth());
    }

    @Test
    void tieredMobsDropOnlyWhatTheirTierAllows()
    {
        // Each tier's outcomes, split by "|": without and with the 59% roll, or one fixed set.
        String[][] cases = {
            {"§fUNCOMMON ZOMBIE", "|COAL"},
            {"§aRARE ZOMBIE", "|IRON_INGOT"},
            {"§6ULTRA-RARE ZOMBIE", "|GOLD_INGOT"},
            {"§5LEGENDARY ZOMBIE", ""},
            {"§fUNCOMMON SKELETON", "|ARROW"},
            {"§aRARE SKELETON", "ARROW|ARROW IRON_INGOT"},
            {"§6ULTRA-RARE SKELETON", "ARROW|ARROW IRON_INGOT BOW"},
            {"§5LEGENDARY SKELETON", "IRON_INGOT IRON_INGOT GOLD_INGOT ARROW ARROW"},
            {"§fUNCOMMON CREEPER", "|COAL"},
            {"§aRARE CREEPER", "COAL|COAL SULPHUR"},
            {"§6ULTRA-RARE CREEPER", "SULPHUR|SULPHUR IRON_INGOT"},
            {"§5LEGENDARY CREEPER", "SULPHUR IRON_INGOT"},
            {"§fUNCOMMON SPIDER", "|COAL"},
            {"§aRARE SPIDER", "COAL|COAL STRING"},
            {"§6ULTRA-RARE SPIDER", "STRING|STRING IRON_INGOT"},
            {"§5LEGENDARY SPIDER", "IRON_INGOT STRING|IRON_INGOT STRING STRING STRING"},
        };
        for (String[] tier : cases)
        {
            // Takes the last word, e.g. "§6ULTRA-RARE CREEPER" gives "creeper".
            String type = tier[0].substring(tier[0].lastIndexOf(' ') + 1).toLowerCase();
            Set<String> seen = new HashSet<>();
            // A 59% roll missing one outcome in all 300 kills has a chance of at most 0.59^300.
            for (int i = 0; i < 300; i++)
            {
                seen.add(drops(named(type, tier[0]), null));
            }
            // Set equality means every listed outcome appeared and no other did; the -1 limit
            // keeps empty entries, so "|COAL" gives {"", "COAL"}.
            assertEquals(Set.of(tier[1].split("\\|", -1)), seen, tier[0]);
        }
    }

    @Test
    void commonUnnamedRenamedAndOtherMobsKeepTheirDrops()
    {
        for (String type : TYPES)
        {
            // The tier names are matched exactly, colour code included.
            for (String name : new String[] {"§8COMMON " + type.toUpperCase(), null, "LEGENDARY " + type.toUpperCase()})
            {
                assertEquals("BONE", drops(named(type, name), null), name);
            }
        }
        // A cow carrying a legendary name keeps its bone, so the mob's type is checked as well as
        // its name.
        assertEquals("BONE", drops(named("cow", "§5LEGENDARY ZOMBIE"), null));
    }

    @Test
    void onlyALegendaryKillByAPlayerIsBroadcast()
    {
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Server broadcasts print to System.out, so capturing it lets the test read each
        // broadcast.
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        try
        {
            for (String type : TYPES)
            {
                String legendary = "§5LEGENDARY " + type.toUpperCase();
                drops(named(type, legendary), new Player("Steve"));
                // The message uses the lower-case type and the killer's display name.
                assertEquals("§5A legendary " + type + " has been slain by Steve!" + System.lineSeparator(), out.toString(StandardCharsets.UTF_8));
                out.reset();
                drops(named(type, "§aRARE " + type.toUpperCase()), new Player("Steve"));
                // A legendary kill without a killer still changes the drops but must not
                // broadcast.
                assertNotEquals("BONE", drops(named(type, legendary), null));
                assertEquals("", out.toString(StandardCharsets.UTF_8));
            }
        }
        finally
        {
            // Restoring in finally keeps later tests printing to the real console even after a
            // failed assertion.
            System.setOut(console);
        }
    }
}
