// Stand-in for the Bukkit API: a crafting recipe whose ingredients may lie in any order.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;

public class ShapelessRecipe {

    private final ItemStack result;
    private final List<ItemStack> ingredients = new ArrayList<>();

    public ShapelessRecipe(ItemStack result) {
        this.result = result;
    }

    public ShapelessRecipe addIngredient(int count, Material ingredient) {
        // No nine-ingredient limit; Bukkit throws past nine.
        ingredients.add(new ItemStack(ingredient, count));
        return this;
    }

    @Override
    public String toString() {
        return result + " <- " + ingredients;
    }
}
