/*
 * Draws the top bar save button; it stays disabled while the editor is null or its save-enabled
 * state is false.
 */
package app.recipe.edit

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import app.recipe.form.RecipeFormViewModel

@Composable
fun RowScope.TopAppBarContent(editor: RecipeFormViewModel?) {
    TextButton(
        onClick = SaveRecipeAction(editor),
        enabled = editor?.saveEnabledState?.value ?: false,
        content = EditRecipeComposables.saveButtonSlot
    )
}
