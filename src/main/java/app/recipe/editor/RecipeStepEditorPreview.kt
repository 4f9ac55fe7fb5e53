/*
 * Composable that shows only a StepNumberBadge for the given number.
 */
package app.recipe.editor

import androidx.compose.runtime.Composable

@Composable
internal fun RecipeStepEditorPreview(
	number: Int,
) {
	StepNumberBadge(number)
}
