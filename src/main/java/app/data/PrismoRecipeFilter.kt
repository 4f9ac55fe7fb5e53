/*
 * Keeps only curated recipes that list the PRISMO equipment.
 */
package app.data

import app.grinder.isCurated
import com.bratavia.aeromatic.model.Recipe
import com.bratavia.aeromatic.model.RecipeEquipment

val PrismoRecipeFilter: (Recipe) -> Boolean = { recipe ->
    recipe.isCurated && recipe.equipment.contains(RecipeEquipment.PRISMO)
}
