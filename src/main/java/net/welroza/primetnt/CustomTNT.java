/*
 * Describes one configured kind of special TNT. It builds and recognises the named TNT item and
 * its shapeless recipe, and launches primed TNT from an entity. A launch spawns the TNT one block
 * above the entity and runs the effect's launch hook. It then maps the spawned entity to this kind
 * in the launcher and, for a player, stamps the cooldown time; an explosion passed to
 * handleExplosion goes back to the same effect. Fuel settings start as copies of the launcher's
 * global values and may be overridden per kind: canChargePlayer only counts that fuel, and
 * chargePlayer takes it from the inventory.
 */
package net.welroza.primetnt;

import java.util.ArrayList;
import java.util.List;

import net.welroza.primetnt.compatibility.EntityTypeEnum;
import net.welroza.primetnt.compatibility.MaterialEnum;
import net.welroza.primetnt.tnteffects.BaseEffect;
import net.welroza.primetnt.tnteffects.CreeperEffect;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapelessRecipe;
import org.bukkit.inventory.meta.ItemMeta;

public class CustomTNT {

	private PrimeTNT primeTNT;
	private String id;
	private String name;
	private double velocity = 1;
	private double explosionRadius = 5;
	private boolean explosionFire = false;
	private Material material = null;
	private int amount = 0;
	private List<String> lore = new ArrayList<>();
	private Material fuelMaterial = MaterialEnum.SULPHUR.bukkitMaterial();
	private int fuelAmount = 5;
	private BaseEffect effect;

	/**
	 * Starts with the creeper effect and copies the launcher's current fuel settings, so the
	 * launcher must exist and already hold its global fuel values when a kind is built.
	 */
	public CustomTNT(PrimeTNT primeTNT) {
		this.primeTNT = primeTNT;
		this.setEffect(new CreeperEffect(primeTNT));
		this.setFuelAmount(primeTNT.getTntLauncher().getFuelAmount());
		this.setFuelMaterial(primeTNT.getTntLauncher().getFuelMaterial());
	}

	/**
	 * Only TNT items whose display name equals this kind's name exactly count; setName translates
	 * & codes, so the comparison is against the coloured name, and two kinds with the same name
	 * cannot be told apart.
	 */
	public boolean isItemstack(ItemStack itemStack) {
		return itemStack != null && // item exists
				itemStack.getType().equals(MaterialEnum.TNT.bukkitMaterial()) && // TNT
				itemStack.hasItemMeta() && // Has Meta
				this.getName().equals(itemStack.getItemMeta().getDisplayName()); // has name
	}

	public ItemStack createItemstack(int amount) {
		ItemStack is = new ItemStack(MaterialEnum.TNT.bukkitMaterial());
		is.setAmount(amount);
		ItemMeta im = is.getItemMeta();
		im.setDisplayName(this.getName());
		im.setLore(this.getLore());
		is.setItemMeta(im);
		return is;
	}

	public final void giveItemstack(Player player, int amount) {
		player.getInventory().addItem(createItemstack(amount));
	}

	public void launch(Entity entity) {
		// The clone keeps the entity's yaw and pitch, so getDirection below follows where the
		// entity faces, and the extra block lifts the spawn point above the feet.
		Location location = entity.getLocation().clone().add(0, 1, 0);
		Entity e = location.getWorld().spawnEntity(location, EntityTypeEnum.PRIMED_TNT.bukkitEntity());
		// The unit facing vector is scaled by this kind's velocity, e.g. a velocity of 2 doubles
		// its length.
		e.setVelocity(location.getDirection().multiply(this.getVelocity()));

		if (null != getEffect()) {
			getEffect().onLaunch(location, (TNTPrimed) e);
		}

		// Lets the spawned entity be looked up later to find which kind it was.
		getPrimeTNT().getTntLauncher().getEntityMapper().put(e, this);

		if (entity instanceof Player) {
			// Millisecond timestamp that TNTLauncher.playerCanLaunch compares against the
			// cooldown.
			getPrimeTNT().getTntLauncher().getPlayerCooldown().put((Player) entity, System.currentTimeMillis());
		}
	}

	public final void setName(String name) {
		this.name = ChatColor.translateAlternateColorCodes('&', name);
	}

	/**
	 * With no effect set the explosion gets no extra handling here.
	 */
	public void handleExplosion(Location location, TNTPrimed entity, float radius) {
		if (null == this.getEffect()) {
			return;
		}

		this.getEffect().onExplode(location, entity, radius);
	}

	public ShapelessRecipe createRecipe() {
		ShapelessRecipe sr = new ShapelessRecipe(this.createItemstack(1));
		sr.addIngredient(1, MaterialEnum.TNT.bukkitMaterial());
		// The recipe is one TNT plus amount of the crafting material; the material must be
		// non-null, which loadConfig checks before registering the recipe.
		sr.addIngredient(this.getAmount(), this.getMaterial());
		return sr;
	}

	/**
	 * Counts down the fuel still owed across stacks of the fuel material without changing them;
	 * AIR as fuel, or an amount of zero or less, makes launching free. E.g. fuel 5 with stacks of
	 * 2 and 3 reaches 0 on the second stack and returns true.
	 */
	public boolean canChargePlayer(Player player) {
		int balance = this.getFuelAmount();

		if (this.getFuelMaterial().equals(MaterialEnum.AIR.bukkitMaterial()) || balance <= 0) {
			return true;
		}

		for (ItemStack is : player.getInventory().getContents()) {
			if (null == is) {
				continue;
			}

			if (is.getType().equals(this.getFuelMaterial())) {
				balance -= is.getAmount();

				if (is.getAmount() > this.getFuelAmount()) {
					return true;
				}
			}

			if (balance <= 0) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Takes fuel slot by slot: a stack larger than what is still owed is shrunk and ends the
	 * search, otherwise it is emptied (set to AIR) and its count is subtracted. E.g. fuel 5 with
	 * stacks of 3 then 4: the 3 is cleared leaving 2 owed, the 4 becomes 2, and it returns true.
	 */
	public boolean chargePlayer(Player player) {
		int balance = this.getFuelAmount();

		if (this.getFuelMaterial().equals(MaterialEnum.AIR.bukkitMaterial()) || balance <= 0) {
			return true;
		}

		// Walks slot indexes so that emptied stacks can be written back with setItem.
		for (int i = 0; i < player.getInventory().getContents().length; i++) {
			ItemStack is = player.getInventory().getItem(i);

			if (null == is) {
				continue;
			}

			if (is.getType().equals(this.getFuelMaterial())) {
				int amount = is.getAmount();

				if (amount > balance) {
					is.setAmount(amount - balance);
					player.updateInventory();
					return true;
				}

				is.setType(MaterialEnum.AIR.bukkitMaterial());
				player.getInventory().setItem(i, is);
				player.updateInventory();

				balance -= amount;
			}

			if (balance <= 0) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Translates & codes in each entry of the caller's own list in place, then keeps that same
	 * list, so later changes to it show in the lore.
	 */
	public void setLore(List<String> lore) {
		int i = 0;
		for (String line : lore) {
			lore.set(i, Util.colour(line));
			i++;
		}

		this.lore = lore;
	}

	public PrimeTNT getPrimeTNT() {
		return primeTNT;
	}

	public void setPrimeTNT(PrimeTNT primeTNT) {
		this.primeTNT = primeTNT;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public double getVelocity() {
		return velocity;
	}

	public void setVelocity(double velocity) {
		this.velocity = velocity;
	}

	public double getExplosionRadius() {
		return explosionRadius;
	}

	public void setExplosionRadius(double explosionRadius) {
		this.explosionRadius = explosionRadius;
	}

	public boolean isExplosionFire() {
		return explosionFire;
	}

	public void setExplosionFire(boolean explosionFire) {
		this.explosionFire = explosionFire;
	}

	public Material getMaterial() {
		return material;
	}

	public void setMaterial(Material material) {
		this.material = material;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public List<String> getLore() {
		return lore;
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

	public BaseEffect getEffect() {
		return effect;
	}

	public void setEffect(BaseEffect effect) {
		this.effect = effect;
	}

}
