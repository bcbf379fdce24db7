/*
 * Pins down the rules behind the plug-in's jobs: how config entries are skipped, defaulted and
 * overridden, how fuel is counted and taken, which items and clicks launch, and which explosions
 * the handler changes. It also covers the commands' error answers and the compatibility lookups.
 * Most tests use the bundled config, and the config test starts servers of its own in separate
 * folders.
 */
package net.welroza.primetnt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.welroza.primetnt.compatibility.EffectEnum;
import net.welroza.primetnt.compatibility.MaterialEnum;
import net.welroza.primetnt.compatibility.MaterialHelper;
import net.welroza.primetnt.compatibility.SoundEnum;
import net.welroza.primetnt.compatibility.Version;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.ExplosionPrimeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.junit.jupiter.api.Test;

/** The rules and error paths that the jobs rest on. */
class RulesTest extends ServerTest {

    @Test
    void loadConfigSkipsIncompleteEntriesMapsEffectsAndTakesEntryOverrides() throws Exception {
        // Entries without an id or an effect are dropped. ' Hearts ' maps to love despite its
        // spaces and case, NoteBlock maps to music, and the unknown bogus maps to fire.
        server = start("a", "metrics: false\nenableCrafting: true\nfuel: {material: no such thing, amount: 3}\ntnts:\n"
                + "  - {name: no id, effect: fire}\n"
                + "  - {id: no effect}\n"
                + "  - {id: a, effect: ' Hearts '}\n"
                + "  - {id: b, effect: NoteBlock}\n"
                + "  - {id: c, effect: bogus, explosion: {radius: 2, fire: true}, velocity: 3,"
                + " fuel: {material: air, amount: 7}, crafting: {material: poppy, amount: 4}}\n");
        List<CustomTNT> tnts = plugin().getTntLauncher().getTnts();
        assertEquals(Arrays.asList("a:LoveEffect", "b:MusicEffect", "c:FireEffect"),
                tnts.stream().map(t -> t.getId() + ":" + t.getEffect().getClass().getSimpleName()).collect(Collectors.toList()));
        CustomTNT a = tnts.get(0), c = tnts.get(2);
        // The global fuel names no known material, so a falls back to gunpowder and keeps the
        // amount 3.
        assertEquals(Material.GUNPOWDER, a.getFuelMaterial());
        assertEquals(3, a.getFuelAmount());
        assertEquals(Material.AIR, c.getFuelMaterial());
        assertEquals(7, c.getFuelAmount());
        assertEquals(2, c.getExplosionRadius());
        assertTrue(c.isExplosionFire());
        assertEquals(3, c.getVelocity());
        // Only c has a crafting section, so there is one recipe; its item has no display name or
        // lore because c gives no name.
        assertEquals("TNT x1 null [] <- [TNT x1, POPPY x4]", server.recipes.get(0).toString());
        assertEquals(1, server.recipes.size());
        assertNull(plugin().getMetrics());

        // Without enableCrafting no recipe is added, even for an entry that has a crafting
        // section.
        server = start("b", "tnts:\n  - {id: d, effect: fire, crafting: {material: poppy, amount: 4}}\n");
        assertEquals(1, plugin().getTntLauncher().getTnts().size());
        assertTrue(server.recipes.isEmpty());
    }

    @Test
    void fuelIsTakenAcrossStacksAndTooLittleRefusesTheLaunch() {
        CustomTNT fire = tnt("fire");
        PlayerInventory inventory = server.player.getInventory();
        fire.setFuelAmount(5);
        inventory.setItem(3, new ItemStack(Material.GUNPOWDER, 3));
        inventory.setItem(5, new ItemStack(Material.GUNPOWDER, 4));
        assertTrue(fire.canChargePlayer(server.player));
        // A fuel amount of 5 takes all 3 from slot 3, leaving it empty, and 2 of the 4 in slot 5.
        assertTrue(fire.chargePlayer(server.player));
        assertEquals(Material.AIR, inventory.getItem(3).getType());
        assertEquals(2, inventory.getItem(5).getAmount());

        server.run("/givetnt fire");
        server.run("click");
        // With 2 gunpowder left and 5 needed, the launch is refused, and neither the fuel nor the
        // TNT item is taken.
        assertTrue(server.world.entities.isEmpty());
        assertEquals(2, inventory.getItem(5).getAmount());
        assertEquals(1, server.player.getItemInHand().getAmount());

        // With AIR as the fuel material, the launch goes ahead without gunpowder.
        fire.setFuelMaterial(Material.AIR);
        server.run("click");
        assertEquals(1, server.world.entities.size());
        fire.setFuelMaterial(Material.GUNPOWDER);
        fire.setFuelAmount(0);
        // A fuel amount of 0 passes the check.
        assertTrue(fire.canChargePlayer(server.player));
    }

    @Test
    void onlyTntWithTheEntrysNameMatches() {
        CustomTNT fire = tnt("fire");
        ItemStack named = fire.createItemstack(1);
        assertTrue(fire.isItemstack(named));
        assertFalse(tnt("love").isItemstack(named));
        assertFalse(fire.isItemstack(new ItemStack(Material.TNT)));
        // Changing the named item's material away from TNT stops it matching.
        named.setType(Material.POPPY);
        assertFalse(fire.isItemstack(named));
    }

    @Test
    void launchNeedsALeftClickInAirWithCustomTntAndWaitsForTheCooldown() {
        server.run("/givetnt fire Steve 3");
        server.run("give gunpowder 10");
        // A right click in the air does not launch.
        server.getPluginManager().callEvent(new PlayerInteractEvent(server.player, Action.RIGHT_CLICK_AIR));
        assertTrue(server.world.entities.isEmpty());

        server.run("deop");
        server.run("click");
        // Without operator rights, a second click right after the first is held back by the
        // cooldown.
        server.run("click");
        assertEquals(1, server.world.entities.size());
        server.run("op");
        // As operator, the player launches again at once.
        server.run("click");
        assertEquals(2, server.world.entities.size());

        server.player.setItemInHand(new ItemStack(Material.TNT));
        // Plain TNT without the entry's name does not launch.
        server.run("click");
        assertEquals(2, server.world.entities.size());
    }

    @Test
    void explosionHandlerLeavesOtherEntitiesAloneAndRemovesTntWithoutRadius() {
        // A primed TNT that the plug-in did not launch explodes at its own 4.0, without fire.
        server.world.spawnEntity(server.player.getLocation(), EntityType.PRIMED_TNT);
        server.run("tick 80");
        assertTrue(printed("radius 4.0 fire false"));

        Entity creeper = server.world.spawnEntity(server.player.getLocation(), EntityType.CREEPER);
        plugin().getTntLauncher().getEntityMapper().put(creeper, tnt("fire"));
        ExplosionPrimeEvent event = new ExplosionPrimeEvent(creeper, 3, false);
        server.getPluginManager().callEvent(event);
        // The handler leaves a non-TNT entity's radius as it was, even when the entity is mapped
        // to an entry.
        assertEquals(3, event.getRadius());

        // The love entry's radius is 0: its hearts show, then the TNT is removed before it explodes.
        Entity love = launch("love");
        server.log.clear();
        server.run("tick 80");
        assertTrue(printed("particle HEART x1 "));
        assertFalse(printed("explosion"));
        assertTrue(love.isDead());
        assertFalse(plugin().getTntLauncher().getEntityMapper().containsKey(love));
    }

    @Test
    void commandErrorsAnswerTheSender() {
        server.run("givetnt fire");
        // The console must name a player to give to.
        assertTrue(printed("[console] \u00a7cYou must be a player to send yourself TNTs"));
        server.run("givetnt fire Alex");
        assertTrue(printed("[console] \u00a7cThat player is not online"));
        server.run("givetnt fire Steve 0");
        assertTrue(printed("[console] \u00a7cYou must give at least one TNT items"));
        server.run("givetnt nope Steve");
        assertTrue(printed("[console] \u00a7cCouldn't find a TNT by that ID"));

        server.run("deop");
        server.run("/primetnt reload");
        assertTrue(printed("[Steve] \u00a7cYou do not have permission to do this"));
        assertFalse(printed("Reloading"));
    }

    @Test
    void randomObjectsPicksThatManyOfTheItemsIntoAnArrayOfTheirType() {
        // Three picks from two items means items repeat, and assigning the result to String[]
        // works only if the returned array's type is String[].
        String[] picks = Util.randomObjects(3, "a", "b");
        assertEquals(3, picks.length);
        assertTrue(Arrays.asList("a", "b").containsAll(Arrays.asList(picks)));
    }

    @Test
    void compatibilityResolvesLaterNamesAndFallsBackToTheEffectApi() {
        assertEquals(Material.GUNPOWDER, MaterialEnum.SULPHUR.bukkitMaterial());
        assertEquals(Material.WATER, MaterialEnum.STATIONARY_WATER.bukkitMaterial());
        assertEquals(Sound.BLOCK_NOTE_BLOCK_HARP, SoundEnum.NOTE_PIANO.bukkitSound());
        assertEquals(Material.BLAZE_POWDER, MaterialHelper.parse(" Blaze powder"));
        // The tests expect parse to trim, turn spaces into underscores and upper-case the name,
        // and to find legacy names, so sulphur gives LEGACY_SULPHUR.
        assertEquals(Material.LEGACY_SULPHUR, MaterialHelper.parse("sulphur"));
        // The server reports 1.16.5, which gives 1*10000 + 16*100 + 5 = 11605.
        assertEquals(11605, Version.getVersionNum());
        assertTrue(Version.gte(11300) && !Version.gte(11700) && Version.lte(11605));

        // EXTINGUISH is played through the older Effect API, as the effect line it logs shows.
        EffectEnum.EXTINGUISH.play(server.player.getLocation(), null, 3);
        assertTrue(printed("effect EXTINGUISH x3"));
    }
}
