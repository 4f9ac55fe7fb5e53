/*
 * Turns a RoastLevel into its display label by resolving the string resource that the level refers
 * to.
 */
package app.valralix.filter

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.bratavia.aeromatic.model.RoastLevel

val RoastLevelLabelFormatter: @Composable (RoastLevel) -> String = { level ->
    stringResource(id = level.stringResId)
}
