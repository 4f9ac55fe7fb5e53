/*
 * Marks a navigation argument as nullable on the given builder, so it accepts null values.
 */
package com.bratavia.aeromatic.ui.screens.modal.recipeimport

import androidx.navigation.NavArgumentBuilder

object NullableArgumentBuilder: (NavArgumentBuilder) -> Unit  {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.nullable = true
    }
}
