/*
 * Marks a navigation argument as nullable, so a null value may be passed.
 */
package app.recipe.nav

import androidx.navigation.NavArgumentBuilder

object NullableArgumentConfig : (NavArgumentBuilder) -> Unit {

    override fun invoke(argumentBuilder: NavArgumentBuilder) {
        argumentBuilder.nullable = true
    }
}
