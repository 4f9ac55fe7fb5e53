/*
 * Gives the alarm permission view model access to the startup modal controller, with no logic of
 * its own.
 */
package com.bratavia.aeromatic.ui.screens.modal.alarmpermission

import androidx.lifecycle.ViewModel
import app.manager.StartupModalController

class AlarmPermissionViewModel (
    val startupModalManager: StartupModalController
) : ViewModel()
