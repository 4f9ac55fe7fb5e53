package com.bratavia.aeromatic.model

/**
 * A unit construct is a level at which a grinder can be adjusted.
 *
 * The [label] indicates what kind of unit construct it is.
 * The [minimum] and [maximum] constitute the range of units available at the level.
 * The [characters] and [characterMode] indicate which characters
 * can be used at the level.
 */
data class GrinderUnit(val label: GrinderUnitLabel? = null,
                       val minimum: Int = 0,
                       val maximum: Int? = null,
                       val characters: String? = null,
                       val characterMode: CharacterMode? = null)
