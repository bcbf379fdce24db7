// Stand-in for the Bukkit API: a player's 36 slots; slot 0 is the hand.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory {

    private final ItemStack[] contents = new ItemStack[36];

    public ItemStack[] getContents() {
        return contents;
    }

    public ItemStack getItem(int index) {
        return contents[index];
    }

    public void setItem(int index, ItemStack item) {
        contents[index] = item;
    }

    /** Adds to a stack of the same item, else to the first empty slot. */
    public void addItem(ItemStack item) {
        // No stack limit, and overflow is lost; Bukkit returns leftovers.
        for (ItemStack stack : contents) {
            if (item.isSimilar(stack)) {
                stack.setAmount(stack.getAmount() + item.getAmount());
                return;
            }
        }
        for (int i = 0; i < contents.length; i++) {
            if (contents[i] == null || contents[i].getType() == Material.AIR) {
                contents[i] = item;
                return;
            }
        }
    }
}
