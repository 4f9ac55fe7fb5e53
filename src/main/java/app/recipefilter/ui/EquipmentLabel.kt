/*
 * Maps equipment to its short localized label.
 */
package app.recipefilter.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.bratavia.aeromatic.model.RecipeEquipment

/**
 * Equipment without a short resource id gets an empty label.
 */
public val EquipmentLabel: @Composable (equipment: RecipeEquipment) -> String = { equipment ->
    equipment.shortStringResId?.let { stringResource(it) }.orEmpty()
}
