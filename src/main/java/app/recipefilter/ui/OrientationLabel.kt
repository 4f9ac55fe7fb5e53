/*
 * Maps an orientation to its localized name.
 */
package app.recipefilter.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.bratavia.aeromatic.model.AeropressOrientation

/**
 * Unlike the grind size label, the text is shown without capitalization.
 */
public val OrientationLabel: @Composable (AeropressOrientation) -> String = { value ->
    stringResource(value.stringResId)
}
