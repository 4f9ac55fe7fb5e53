/*
 * Stores one lambda that draws PlaceholderTextLambda, for use as a composable slot.
 */
package app.recipe.editor

import androidx.compose.runtime.Composable

internal object StepDialogLambdas {
    val placeholderLambda: @Composable () -> Unit = { PlaceholderTextLambda() }
}
