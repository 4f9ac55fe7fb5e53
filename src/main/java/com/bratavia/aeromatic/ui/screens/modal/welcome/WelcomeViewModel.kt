/*
 * Exposes the startup modal controller to the welcome modal's UI.
 */
package com.bratavia.aeromatic.ui.screens.modal.welcome

import androidx.lifecycle.ViewModel
import app.manager.StartupModalController

class WelcomeViewModel(
    val startupModalManager: StartupModalController,
) : ViewModel()
