package app.database.dao

import com.bratavia.aeromatic.model.RecipeEquipment

/**
 * Yields the equipment's name, the text stored for it in its list column.
 */
object EquipmentNameExtractor : (RecipeEquipment) -> CharSequence {
    override fun invoke(equipment: RecipeEquipment): CharSequence = equipment.name
}
