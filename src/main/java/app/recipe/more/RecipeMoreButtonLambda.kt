/*
 * Keeps an icon, a label and a click handler. When invoked from a composable, it emits a MenuItem
 * built from those three.
 */
package app.recipe.more

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import com.bratavia.aeromatic.ui.screens.modal.recipe.actions.more.MenuItem

class RecipeMoreButtonLambda(private val icon:ImageVector, private val label:String, private val onClick: () -> Unit) {
    @Composable
    operator fun invoke() = MenuItem(
        icon,
        label,
        onClick
    )


}
