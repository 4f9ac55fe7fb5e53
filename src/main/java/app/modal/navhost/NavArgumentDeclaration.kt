/*
 * Sets a navigation argument's type to string; ModalNavHost applies it to the recipeID of
 * duplicate_recipe.
 */
package app.modal.navhost

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object NavArgumentDeclaration : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
    }
}
