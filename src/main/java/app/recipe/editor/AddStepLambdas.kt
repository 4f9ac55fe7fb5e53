/*
 * Holds composable lambdas built once: one lets a list item draw SpacerItem, the other lets a row
 * draw AddStepButton.
 */
package app.recipe.editor

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope

internal object AddStepLambdas {
    val spacerLambda: @Composable LazyItemScope.() -> Unit = { SpacerItem.invoke() }
    val addButtonLambda: @Composable RowScope.() -> Unit = { AddStepButton.invoke() }
}
