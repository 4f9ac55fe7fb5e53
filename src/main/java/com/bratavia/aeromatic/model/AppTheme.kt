package com.bratavia.aeromatic.model

import com.bratavia.aeromatic.R

/**
 * App theme choices, each mapped to a settings label string resource.
 */
enum class AppTheme {
    FOLLOW_SYSTEM, LIGHT, DARK;

    val stringResId: Int
        get() {
            // Because this when is exhaustive, a new constant won't compile until it gets a label.
            return when (this) {
                AppTheme.FOLLOW_SYSTEM -> R.string.settings_app_theme_follow_system
                AppTheme.LIGHT -> R.string.settings_app_theme_light
                AppTheme.DARK -> R.string.settings_app_theme_dark
            }
        }
}
