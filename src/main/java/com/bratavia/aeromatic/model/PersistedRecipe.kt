/*
 * Bundles a recipe's facts with its steps, timers and links, each list defaulting to empty.
 */
package com.bratavia.aeromatic.model

data class PersistedRecipe(
    val facts: PersistedRecipeFacts,

    val steps: List<PersistedRecipeStep> = emptyList(),

    val timers: List<PersistedRecipeTimer> = emptyList(),

    val links: List<PersistedRecipeLink> = emptyList()
)
