/*
 * Sets the given navigation argument builder's type to string, so the route argument is parsed as
 * text.
 */
package com.bratavia.aeromatic.ui.screens.modal.recipeimport

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object ImportRouteArgument: (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
    }
}
