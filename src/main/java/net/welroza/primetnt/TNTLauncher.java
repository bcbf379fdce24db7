/*
 * Holds shared launch state: the configured TNT kinds, a global fuel cost that each new kind
 * copies, each player's last launch time, and a map from spawned primed TNT to its kind. Kinds are
 * looked up from items in list order, and the cooldown check compares the stored time against the
 * cooldown converted from ticks to milliseconds.
 */
package net.welroza.primetnt;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import net.welroza.primetnt.compatibility.MaterialEnum;

import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class TNTLauncher {

	public PrimeTNT primeTNT;
	private List<CustomTNT> tnts = new ArrayList<>();
	public double cooldown = 50.0;
	/**
	 * Keyed by player, each value is System.currentTimeMillis() taken at that player's last
	 * launch.
	 */
	private ConcurrentHashMap<OfflinePlayer, Long> playerCooldown;
	private ConcurrentHashMap<Entity, CustomTNT> entityMapper = new ConcurrentHashMap<Entity, CustomTNT>();
	private Material fuelMaterial = MaterialEnum.SULPHUR.bukkitMaterial();
	private int fuelAmount = 5;

	public TNTLauncher(PrimeTNT primeTNT) {
		this.primeTNT = primeTNT;
		playerCooldown = new ConcurrentHashMap<OfflinePlayer, Long>();
	}

	public final void addTNT(CustomTNT tnt) {
		getTnts().add(tnt);
	}

	/**
	 * The first kind whose isItemstack matches wins, so with duplicate names the earlier config
	 * entry is returned; null means no kind matches.
	 */
	public CustomTNT getTNT(ItemStack itemStack) {
		for (CustomTNT tnt : getTnts()) {
			if (tnt.isItemstack(itemStack)) {
				return tnt;
			}
		}

		return null;
	}

	/**
	 * The cooldown counts 50 ms ticks, so the default 50 requires 2500 ms after the last launch;
	 * the bypass permission or having no recorded launch allows it at once.
	 */
	public boolean playerCanLaunch(Player player) {
		return player.hasPermission("primetnt.bypass.cooldown")
				|| !playerCooldown.containsKey(player)
				|| playerCooldown.get(player) + (cooldown * 50) < System.currentTimeMillis();
	}

	public PrimeTNT getPrimeTNT() {
		return primeTNT;
	}

	public List<CustomTNT> getTnts() {
		return tnts;
	}

	public double getCooldown() {
		return cooldown;
	}

	public void setCooldown(double cooldown) {
		this.cooldown = cooldown;
	}

	public ConcurrentHashMap<OfflinePlayer, Long> getPlayerCooldown() {
		return playerCooldown;
	}

	public ConcurrentHashMap<Entity, CustomTNT> getEntityMapper() {
		return entityMapper;
	}

	public Material getFuelMaterial() {
		return fuelMaterial;
	}

	public void setFuelMaterial(Material fuelMaterial) {
		this.fuelMaterial = fuelMaterial;
	}

	public int getFuelAmount() {
		return fuelAmount;
	}

	public void setFuelAmount(int fuelAmount) {
		this.fuelAmount = fuelAmount;
	}

}
