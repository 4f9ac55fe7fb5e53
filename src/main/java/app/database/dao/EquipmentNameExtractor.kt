package app.database.dao

import com.bratavia.aeromatic.model.RecipeEquipment

/**
 * Yields the equipment's name; the declared return type is nullable, but this never returns null.
 */
object EquipmentNameExtractor : (RecipeEquipment) -> Any? {
    override fun invoke(equipment: RecipeEquipment): Any = equipment.name
}
