/*
 * Backs the grinder picker by keeping Compose state in step with the grinder repository. Three
 * coroutines started in init in viewModelScope carry the repository's data to the collectors. The
 * grinder list goes through GrinderListCollector into builtInGrinders and customGrinders, and the
 * selected grinder goes through SelectedGrinderCollector. Repository events pass UserEventFilter
 * before reaching RepositoryEventCollector. The collectors write this view model's public fields
 * and repository directly.
 */
package com.bratavia.aeromatic.ui.screens.modal.grinder.selectgrinder

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.grinder.selection.UserEventFilter
import app.recipe.repository.GrinderRepository
import com.bratavia.aeromatic.model.Grinder
import kotlinx.coroutines.launch

class SelectGrinderViewModel(
    val grinderRepository: GrinderRepository
) : ViewModel() {

    val customGrinders = mutableStateOf<List<Grinder>>(emptyList())

    val builtInGrinders = mutableStateOf<List<Grinder>>(emptyList())

    val selectedGrinder = mutableStateOf<Grinder?>(null)

    init {
        // Each collect suspends for as long as its flow runs, so every flow needs its own launch
        // for the others to start.
        viewModelScope.launch {
            grinderRepository.grinderListFlow.collect(GrinderListCollector(this@SelectGrinderViewModel))
        }
        viewModelScope.launch {
            grinderRepository.getSelectedGrinder().collect(SelectedGrinderCollector(this@SelectGrinderViewModel))
        }
        viewModelScope.launch {
            grinderRepository.grinderEventsFlow.collect(
                UserEventFilter(RepositoryEventCollector(this@SelectGrinderViewModel))
            )
        }
    }

    /**
     * Does not set selectedGrinder itself; that state changes only when SelectedGrinderCollector
     * receives a value.
     */
    fun select(g: Grinder?) {
        viewModelScope.launch {
            grinderRepository.selectGrinder(g)
        }
    }
}
