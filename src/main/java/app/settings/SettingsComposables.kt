package app.settings

import androidx.compose.runtime.Composable

/**
 * No-op Composable lambda used as the default trailing slot of [SettingsItem].
 */
object SettingsComposables {
    /**
     * A single shared instance that draws nothing; the default trailing slot reuses it.
     */
    val settingsLambda: @Composable () -> Unit = {}
}
