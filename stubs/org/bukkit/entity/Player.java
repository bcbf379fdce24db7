// Stand-in for the Bukkit API: an online player; an operator has every permission, others none.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * Here an operator holds every permission and others none, and the hand is always slot 0; Bukkit
 * follows each permission's default and the held hotbar slot.
 */
public class Player extends Entity implements CommandSender, OfflinePlayer {

    private final String name;
    private final PlayerInventory inventory = new PlayerInventory();
    private boolean op;

    public Player(String name, Location location) {
        super(EntityType.PLAYER, location);
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public void updateInventory() {
    }

    /** The item in hand is the first slot. */
    public ItemStack getItemInHand() {
        return inventory.getItem(0);
    }

    public void setItemInHand(ItemStack item) {
        inventory.setItem(0, item);
    }

    public boolean isOnline() {
        return true;
    }

    public boolean isOp() {
        return op;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    public boolean hasPermission(String name) {
        return op;
    }

    public void sendMessage(String message) {
        Bukkit.getServer().print("[" + name + "] " + message);
    }
}
