/*
 * Looks up a unit label's string resource through settingFromLabel and upper-cases only its first
 * character, using Locale.ROOT; an empty string is returned unchanged.
 */
package app.grinder.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.bratavia.aeromatic.model.GrinderUnitLabel
import app.grinder.settingFromLabel
import java.util.Locale

val GrinderUnitLabelName: @Composable (GrinderUnitLabel) -> String = {
    val string = stringResource(id = settingFromLabel(it))
    if (string.isNotEmpty()) string[0].toString().uppercase(Locale.ROOT) + string.substring(1) else string
}
