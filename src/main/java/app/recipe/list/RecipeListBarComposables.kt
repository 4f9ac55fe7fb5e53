/*
 * Holds composable lambdas for the add-recipe button label and the filter badge icon, each
 * delegating to its content object.
 */
package app.recipe.list

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

object RecipeListBarComposables {
    val addRecipeButtonContent: @Composable () -> Unit = {
        AddRecipeLabelContent()
    }

    val filterBadgeContent: @Composable BoxScope.() -> Unit = {
        FilterBadgeIconContent(this)
    }
}
