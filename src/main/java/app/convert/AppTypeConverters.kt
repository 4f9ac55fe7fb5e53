/*
 * Room type converters that rebuild dates, AeroPress brew methods and pipe-separated enum lists
 * from stored column values, and turn dates back into longs. Each function is static and
 * stateless, so Room can call them in any order. Parsers return null for null input and fall back
 * instead of throwing on unknown enum names.
 */
package app.convert

import android.util.Log
import androidx.room.TypeConverter
import com.bratavia.aeromatic.model.AeropressOrientation
import com.bratavia.aeromatic.model.BrewMethod
import com.bratavia.aeromatic.model.BrewMethodType
import com.bratavia.aeromatic.model.RecipeEquipment
import com.bratavia.aeromatic.model.RecipeTag
import java.util.Date

object AppTypeConverters {
    @TypeConverter
    @JvmStatic
    public fun toDate(dateLong: Long?): Date? = dateLong?.let { Date(it) }

    @TypeConverter
    @JvmStatic
    public fun fromDate(date: Date?): Long? = date?.time

    /**
     * Converts a brew method string (from DB) to a nullable BrewMethod. Returns null for a null string; if the string
     * does not map to a known orientation, falls back to an upright AeroPress.
     */
    @TypeConverter
    @JvmStatic
    public fun parseBrewMethod(brewMethodStr: String?): BrewMethod? = try {
        brewMethodStr?.let { str ->
            BrewMethod(type = BrewMethodType.AEROPRESS, orientation = AeropressOrientation.valueOf(str))
        }
    } catch (e: IllegalArgumentException) {
        Log.d("AppTypeConverters", "Illegal brew method: $brewMethodStr")
        BrewMethod(type = BrewMethodType.AEROPRESS, orientation = AeropressOrientation.UPRIGHT)
    }

    @TypeConverter
    @JvmStatic
    public fun parseRecipeEquipmentList(dbString: String?): List<RecipeEquipment>? {
        if(dbString == null) return null
        try{
            // Empty pieces are dropped, so "A||B|" yields two entries and "" yields an empty list.
            return dbString.split('|').filter { it.isNotEmpty() }.map { RecipeEquipment.valueOf(it) }
        }  catch (e: IllegalArgumentException) {
            Log.d("AppTypeConverters", "Illegal recipe equipment: $dbString")
            // One unknown name discards the whole list, not just that entry.
            return emptyList()
        }
    }

    @TypeConverter
    @JvmStatic
    public fun parseRecipeTagList(dbString: String?): List<RecipeTag>? {
        if(dbString == null) return null
        try{
            return dbString.split('|').filter { it.isNotEmpty() }.map { RecipeTag.valueOf(it) }
        }  catch (e: IllegalArgumentException) {
            Log.d("AppTypeConverters", "Illegal recipe tags: $dbString")
            return emptyList()
        }
    }
}
