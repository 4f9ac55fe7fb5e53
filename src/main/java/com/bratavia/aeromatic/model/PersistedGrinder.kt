package com.bratavia.aeromatic.model

/**
 * A grinder as persisted: its facts, its units and its recipe grind settings.
 */
data class PersistedGrinder(val facts: PersistedGrinderFacts,
                            val units: List<PersistedGrinderUnit> = listOf(),
                            val recipeCalvaRel: List<PersistedRecipeGrindSetting> = listOf())
