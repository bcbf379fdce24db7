/*
 * Plugin entry point. Enabling loads the config into a fresh TNTLauncher, registers the interact
 * and explosion listeners and two commands, then starts a repeating tracking task. Each reload
 * first clears the old launcher's kinds and removes its mapped primed entities, then rebuilds the
 * launcher and its kinds from the config's tnts list. Disabling does the same cleanup and cancels
 * the tracking task.
 */
package net.welroza.primetnt;

import java.util.List;
import java.util.Map;

import net.welroza.bukkit.Metrics;
import net.welroza.primetnt.commands.GiveTNTCommand;
import net.welroza.primetnt.commands.PrimeTNTCommand;
import net.welroza.primetnt.compatibility.MaterialEnum;
import net.welroza.primetnt.compatibility.MaterialHelper;
import net.welroza.primetnt.events.ExplosionPrimeEvent;
import net.welroza.primetnt.events.PlayerInteractEvent;
import net.welroza.primetnt.tasks.TNTTrack;
import net.welroza.primetnt.tnteffects.BaseEffect;
import net.welroza.primetnt.tnteffects.CreeperEffect;
import net.welroza.primetnt.tnteffects.FireEffect;
import net.welroza.primetnt.tnteffects.FireworkEffect;
import net.welroza.primetnt.tnteffects.LoveEffect;
import net.welroza.primetnt.tnteffects.MusicEffect;
import net.welroza.primetnt.tnteffects.RainbowEffect;
import net.welroza.primetnt.tnteffects.WaterEffect;

import org.bukkit.entity.Entity;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class PrimeTNT extends JavaPlugin {

	private TNTLauncher tntLauncher;
	private PluginManager pluginManager;
	
	private TNTTrack tntTrack;
	private Metrics metrics;

	@Override
	public void onEnable() {
		// Load Configuration
		reload();

		// Metrics run unless the config sets metrics to false.
		if (getConfig().getBoolean("metrics", true)) {
			metrics = new Metrics(this);
		}

		// Plugin manager
		pluginManager = getServer().getPluginManager();
		pluginManager.registerEvents(new PlayerInteractEvent(this), this);
		pluginManager.registerEvents(new ExplosionPrimeEvent(this), this);

		// Commands
		getCommand("givetnt").setExecutor(new GiveTNTCommand(this));
		getCommand("primetnt").setExecutor(new PrimeTNTCommand(this));

		// TNTTrack
		tntTrack = new TNTTrack(this);
		// The task first runs after 20 ticks and then every tick; its id is kept so onDisable can
		// cancel it.
		tntTrack.taskId = getServer().getScheduler().runTaskTimer(this, getTntTrack(), 20, 1).getTaskId();
	}

	@Override
	public void onDisable() {
		cleanup();

		if (null != getTntTrack()) {
			getServer().getScheduler().cancelTask(getTntTrack().taskId);
			tntTrack = null;
		}
	}

	/**
	 * Cleanup must run before tntLauncher is replaced, because it reaches the old kinds and
	 * entities through that field. saveDefaultConfig writes the bundled file only when none
	 * exists, and reloadConfig then rereads it from disk.
	 */
	public void reload() {
		System.out.println("[PrimeTNT] Loading configuration");
		cleanup();
		tntLauncher = new TNTLauncher(this);
		saveDefaultConfig();
		reloadConfig();
		loadConfig();
	}

	public final void cleanup() {
		if (tntLauncher != null) {
			tntLauncher.getTnts().clear();

			for (Entity e : tntLauncher.getEntityMapper().keySet()) {
				e.remove();
			}
		}
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private void loadConfig() {
		// Stored as the tick count that playerCanLaunch multiplies by 50 ms; a missing key reads
		// as 0.
		tntLauncher.setCooldown(getConfig().getDouble("cooldown"));

		tntLauncher.setFuelAmount(getConfig().getInt("fuel.amount"));
		try {
			// A parse failure falls back to sulphur. This global value must be set before the
			// loop, because each new CustomTNT copies it in its constructor.
			tntLauncher.setFuelMaterial(MaterialHelper.parse(getConfig().getString("fuel.material")));
		} catch (Exception ex) {
			ex.printStackTrace();
			tntLauncher.setFuelMaterial(MaterialEnum.SULPHUR.bukkitMaterial());
		}

		for (Map<?, ?> c : getConfig().getMapList("tnts")) {
			CustomTNT ct = new CustomTNT(this);

			// Entries lacking either id or effect are skipped entirely and get no kind or recipe.
			if (!(c.containsKey("id") && c.containsKey("effect"))) {
				continue;
			}

			ct.setId(c.get("id") + "");
			ct.setName(c.get("name") + "");

			BaseEffect be;
			// The effect name is matched after trimming and lower-casing, so "Fire " picks fire;
			// several aliases share one effect, and unknown names fall back to fire.
			switch (c.get("effect").toString().trim().toLowerCase()) {
				case "creeper":
					be = new CreeperEffect(this);
					break;
				case "fire":
					be = new FireEffect(this);
					break;
				case "firework":
					be = new FireworkEffect(this);
					break;
				case "love":
				case "hearts":
					be = new LoveEffect(this);
					break;
				case "music":
				case "notes":
				case "noteblock":
				case "sound":
					be = new MusicEffect(this);
					break;
				case "rainbow":
					be = new RainbowEffect(this);
					break;
				case "water":
					be = new WaterEffect(this);
					break;
				default:
					be = new FireEffect(this);
			}
			ct.setEffect(be);

			if (c.containsKey("lore")) {
				ct.setLore((List<String>) c.get("lore"));
			}

			if (c.containsKey("explosion")) {
				Map<?, ?> m = (Map<?, ?>) c.get("explosion");

				if (m.containsKey("radius")) {
					// The value is parsed from its text form, so both 4 and "4" give a radius of
					// 4.0.
					ct.setExplosionRadius(Double.parseDouble(m.get("radius") + ""));
				}

				if (m.containsKey("fire")) {
					// The fire value must be a YAML boolean for this cast to work.
					ct.setExplosionFire((Boolean) m.get("fire"));
				}
			}

			if (c.containsKey("fuel")) {
				Map<?, ?> m = (Map<?, ?>) c.get("fuel");

				if (m.containsKey("material")) {
					// A fuel section here overrides the global fuel copied in by the constructor,
					// for this kind only.
					ct.setFuelMaterial(MaterialHelper.parse(m.get("material") + ""));
				}

				if (m.containsKey("amount")) {
					ct.setFuelAmount(Integer.parseInt(m.get("amount") + ""));
				}
			}

			if (c.containsKey("velocity")) {
				ct.setVelocity(Double.parseDouble(c.get("velocity") + ""));
			}

			if (c.containsKey("crafting")) {
				Map<?, ?> m = (Map<?, ?>) c.get("crafting");

				if (m.containsKey("material")) {
					ct.setMaterial(MaterialHelper.parse(m.get("material") + ""));
				}

				if (m.containsKey("amount")) {
					ct.setAmount(Integer.parseInt(m.get("amount") + ""));
				}
			}

			getTntLauncher().addTNT(ct);

			// A recipe is registered only when enableCrafting is on and the kind has a crafting
			// material; the kind itself is added to the launcher either way.
			if (getConfig().getBoolean("enableCrafting") && ct.getMaterial() != null) {
				getServer().addRecipe(ct.createRecipe());
			}
		}
	}

	public TNTLauncher getTntLauncher() {
		return tntLauncher;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public TNTTrack getTntTrack() {
		return tntTrack;
	}

	public Metrics getMetrics() {
		return metrics;
	}
}
