/*
 * Holds the current settings and a Compose state slot for a duplicate-recipe screen. settings
 * starts from a direct read, and then each value the settings flow emits in viewModelScope
 * replaces it.
 */
package com.bratavia.aeromatic.ui.screens.modal.recipe.duplicate

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.flow.SettingsEditor
import kotlinx.coroutines.launch
import app.recipe.repository.RecipeRepository
import app.support.UnitFormatter
import app.sync.ClockSource

class DuplicateRecipeViewModel(
    val recipeRepository: RecipeRepository,
    private val settingsFlow: SettingsEditor,
    val timeProvider: ClockSource,
    val unitFormatter: UnitFormatter,
    application: Application
) : AndroidViewModel(application) {
    /**
     * A var so the collector in init can overwrite it; until the first emission it holds the
     * direct read.
     */
    var settings = settingsFlow.getSettings()

    /**
     * Starts null, and no code here assigns it.
     */
    val state = mutableStateOf<DuplicateRecipeState?>(null)

    init {
        viewModelScope.launch {
            settingsFlow.getSettingsFlow().collect {
                settings = it
            }
        }
    }
}
