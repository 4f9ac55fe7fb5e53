/*
 * Exposes the current startup modal, null when none, and accepts completion reports.
 */
package app.manager

import kotlinx.coroutines.flow.StateFlow

interface StartupModalController {
    val modalStateFlow : StateFlow<StartupModal?>
    fun onModalCompleted(modalCompleted: StartupModal)
}
