/*
 * Maps a water amount unit to its localized display label from string resources.
 */
package app.settings.units

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.bratavia.aeromatic.model.WaterAmountUnit

val WaterUnitLabel: @Composable (WaterAmountUnit) -> String =
    { unit -> stringResource(id = unit.stringResId) }
