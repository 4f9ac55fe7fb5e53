package app.recipe.editor

import androidx.compose.runtime.Composable
import layout.RowContentScope
import lists.ItemScope

internal object AddStepLambdas {
    /**
     * Receivers are unused by the bodies; they are typed to fit their item and row slots.
     */
    val spacerLambda: @Composable ItemScope.() -> Unit = { SpacerItem.invoke() }
    val addButtonLambda: @Composable RowContentScope.() -> Unit = { AddStepButton.invoke() }
}
