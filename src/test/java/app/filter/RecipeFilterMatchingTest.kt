/*
 * Checks countActiveFilters and matchesFilter against the default filter and against copies of it
 * that choose grind sizes, AeroPress orientations and equipment for one fine-ground, inverted,
 * Prismo recipe.
 */
package app.filter

import app.flow.RecipeFilterDefaults
import com.bratavia.aeromatic.model.AeropressOrientation
import com.bratavia.aeromatic.model.BrewMethod
import com.bratavia.aeromatic.model.BrewMethodType
import com.bratavia.aeromatic.model.GrindSize
import com.bratavia.aeromatic.model.Recipe
import com.bratavia.aeromatic.model.RecipeEquipment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class RecipeFilterMatchingTest {
    private val recipe = Recipe(
        "r",
        grindSize = GrindSize.FINE,
        equipment = listOf(RecipeEquipment.PRISMO),
        brewMethod = BrewMethod(BrewMethodType.AEROPRESS, AeropressOrientation.INVERTED),
    )
    /**
     * Counts 0 active filters and matches every recipe, so each test copies it and changes one
     * set.
     */
    private val none = RecipeFilterDefaults.defaultFilter

    @Test
    fun countsEveryChosenValue() {
        assertEquals(0, countActiveFilters(none))
        val filter = none.copy(grindSizes = setOf(GrindSize.FINE, GrindSize.COARSE), equipment = setOf(RecipeEquipment.NONE))
        // Values are counted, not sets: two grind sizes plus one equipment value give 3.
        assertEquals(3, countActiveFilters(filter))
    }

    @Test
    fun emptySetsPassAndChosenSetsMustHoldTheRecipesValue() {
        assertTrue(matchesFilter(recipe, none))
        assertTrue(matchesFilter(recipe, none.copy(grindSizes = setOf(GrindSize.FINE, GrindSize.MEDIUM))))
        assertFalse(matchesFilter(recipe, none.copy(grindSizes = setOf(GrindSize.MEDIUM))))
        // The recipe is brewed INVERTED, so a set holding only UPRIGHT rejects it.
        assertFalse(matchesFilter(recipe, none.copy(aeropressOrientations = setOf(AeropressOrientation.UPRIGHT))))
        // A chosen set holding PRISMO passes the recipe even with NONE beside it.
        assertTrue(matchesFilter(recipe, none.copy(equipment = setOf(RecipeEquipment.PRISMO, RecipeEquipment.NONE))))
        assertFalse(matchesFilter(recipe, none.copy(equipment = setOf(RecipeEquipment.METAL_FILTER))))
    }
}
