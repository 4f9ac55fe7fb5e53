/*
 * Converts grinders in both directions between the stored form and the model form used elsewhere.
 * The stored form is split into facts, units and per-recipe settings. Range bounds and per-recipe
 * settings are stored as strings and parsed back with GrinderSetting.fromString, and unit labels
 * are stored as enum names. toPersistedGrinder writes each unit's list position as sortOrder,
 * while toGrinder keeps units in whatever order the stored list already holds.
 */
package app.grinder

import com.bratavia.aeromatic.model.CharacterMode
import com.bratavia.aeromatic.model.Grinder
import com.bratavia.aeromatic.model.GrinderRange
import com.bratavia.aeromatic.model.GrinderSetting
import com.bratavia.aeromatic.model.GrinderUnit
import com.bratavia.aeromatic.model.GrinderUnitLabel
import com.bratavia.aeromatic.model.GrinderUnitRange
import com.bratavia.aeromatic.model.PersistedGrinder
import com.bratavia.aeromatic.model.PersistedGrinderFacts
import com.bratavia.aeromatic.model.PersistedGrinderUnit
import com.bratavia.aeromatic.model.PersistedRecipeGrindSetting

fun PersistedGrinder.toGrinder(): Grinder {
    // An unknown label name makes GrinderUnitLabel.valueOf throw, so stored labels must be names
    // written by toPersistedGrinder. A missing character mode falls back to FULL.
    val units = this.units.map { unit ->
        GrinderUnit(
            label = unit.label?.let { GrinderUnitLabel.valueOf(it) },
            minimum = unit.minimum,
            maximum = unit.maximum,
            characters = unit.characters,
            characterMode = unit.characterMode ?: CharacterMode.FULL,
        )
    }

    // A value that fromString cannot parse drops only that recipe's entry, not the whole grinder.
    // If two rows share a recipeID, toMap keeps the later one.
    val recipeCalvaRel = this.recipeCalvaRel.mapNotNull { setting ->
        GrinderSetting.fromString(setting.value)?.let { setting.recipeID to it }
    }.toMap()

    // A missing separator becomes "." and unparsable range bounds become GrinderSetting.empty, so
    // bad stored range text does not stop the grinder from loading.
    return Grinder(
        id = facts.id,
        creationDate = facts.creationDate,
        modificationDate = facts.modificationDate,
        make = facts.make,
        model = facts.model,
        isBuiltIn = facts.isBuiltIn,
        isUserModified = facts.isUserModified,
        units = units,
        unitSeparator = facts.unitSeparator ?: ".",
        range = GrinderRange(
            grinder = GrinderUnitRange(
                start = GrinderSetting.fromString(facts.grinderRangeStart) ?: GrinderSetting.empty,
                end = GrinderSetting.fromString(facts.grinderRangeEnd) ?: GrinderSetting.empty,
            ),
            aeropress = GrinderUnitRange(
                start = GrinderSetting.fromString(facts.aeropressRangeStart) ?: GrinderSetting.empty,
                end = GrinderSetting.fromString(facts.aeropressRangeEnd) ?: GrinderSetting.empty,
            ),
        ),
        recipeCalvaRel = recipeCalvaRel,
    )
}

fun Grinder.toPersistedGrinder(): PersistedGrinder {
    val facts = PersistedGrinderFacts(
        id = id,
        creationDate = creationDate,
        modificationDate = modificationDate,
        make = make,
        model = model,
        isBuiltIn = isBuiltIn,
        isUserModified = isUserModified,
        grinderRangeStart = range.grinder.start.toString(),
        grinderRangeEnd = range.grinder.end.toString(),
        aeropressRangeStart = range.aeropress.start.toString(),
        aeropressRangeEnd = range.aeropress.end.toString(),
        unitSeparator = unitSeparator,
    )

    // sortOrder records each unit's list position so the stored units can be put back in order.
    // This mapper leaves row ids as 0.
    val units = this.units.mapIndexed { index, unit ->
        PersistedGrinderUnit(
            id = 0,
            grinderID = id,
            sortOrder = index,
            label = unit.label?.name,
            minimum = unit.minimum,
            maximum = unit.maximum,
            characters = unit.characters,
            characterMode = unit.characterMode,
        )
    }

    val recipeCalvaRel = recipeCalvaRel.map { (recipeID, setting) ->
        PersistedRecipeGrindSetting(
            id = 0,
            grinderID = id,
            recipeID = recipeID,
            value = setting.toString(),
        )
    }

    return PersistedGrinder(facts, units, recipeCalvaRel)
}
