// Bukkit API stand-in.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.Material;

public class ShapelessRecipe {
    final ItemStack result;
    final List<Material> ingredients = new ArrayList<Material>();

    public ShapelessRecipe(ItemStack result) { this.result = result; }
    public ItemStack getResult() { return result; }
    public List<Material> getIngredientList() { return ingredients; }

    public ShapelessRecipe addIngredient(int count, Material ingredient)
    {
        // There is no cap here; Bukkit rejects more than nine ingredients.
        ingredients.addAll(Collections.nCopies(count, ingredient));
        return this;
    }
}
