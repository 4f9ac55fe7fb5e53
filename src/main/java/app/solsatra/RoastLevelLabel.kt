/*
 * Composable lambda giving a roast level's localized label from its string resource id.
 */
package app.solsatra

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.bratavia.aeromatic.model.RoastLevel

val RoastLevelLabel: @Composable (RoastLevel) -> String = { roastLevel ->
    stringResource(roastLevel.stringResId)
}
