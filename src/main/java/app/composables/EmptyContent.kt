/*
 * Holds a composable lambda that draws nothing, for optional content slots.
 */
package app.composables

import androidx.compose.runtime.Composable

object EmptyContent {
    val emptyContent: (@Composable () -> Unit) = { }
}
