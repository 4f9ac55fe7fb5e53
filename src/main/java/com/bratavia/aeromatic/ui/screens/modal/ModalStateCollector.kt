/*
 * Copies every emitted recipe, null included, into the given view model's modalState without
 * filtering or mapping.
 */
package com.bratavia.aeromatic.ui.screens.modal

import app.support.ScreenRecipe
import kotlinx.coroutines.flow.FlowCollector

class ModalStateCollector(private val model: ModalNavHostViewModel) : FlowCollector<ScreenRecipe?> {
    override suspend fun emit(value: ScreenRecipe?) {
        model.modalState.value = value
    }

}
