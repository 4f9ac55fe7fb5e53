/*
 * Maps a temperature unit to its localized display label from string resources.
 */
package app.settings.units

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.bratavia.aeromatic.model.TemperatureUnit

val TemperatureUnitLabel: @Composable (TemperatureUnit) -> String =
    { unit -> stringResource(id = unit.stringResId) }
