/*
 * Maps a grind size to its localized name for display.
 */
package app.recipefilter.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.bratavia.aeromatic.model.GrindSize

/**
 * Only the first character is uppercased, so a text such as "medium fine" becomes "Medium fine".
 */
public val GrindSizeLabel: @Composable (GrindSize) -> String = { grindSize ->
    stringResource(grindSize.stringResId).replaceFirstChar { it.uppercase() }
}
