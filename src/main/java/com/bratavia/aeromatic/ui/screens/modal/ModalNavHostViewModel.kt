/*
 * Mirrors the selection store's current screen recipe into Compose state; collection starts when
 * the view model is created and stops when viewModelScope is cancelled.
 */
package com.bratavia.aeromatic.ui.screens.modal

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.flow.SelectionStateStore
import app.support.ScreenRecipe
import kotlinx.coroutines.launch

class ModalNavHostViewModel(val universalLinkFlow: SelectionStateStore) : ViewModel() {

    /**
     * Holds null until the store emits its first value.
     */
    val modalState = mutableStateOf<ScreenRecipe?>(null)

    init {
        viewModelScope.launch {
            universalLinkFlow.getSelection().collect(ModalStateCollector(this@ModalNavHostViewModel))
        }
    }

}
