/*
 * Sealed hierarchy of screen requests, whose single case carries webRecipeID.
 */
package app.support

sealed class ScreenRecipe {
    data class ViewRecipe(val webRecipeID: String): ScreenRecipe()
}
