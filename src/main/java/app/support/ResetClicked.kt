package app.support

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter

@Composable
fun ResetModalClicked(modalNavController: NavController, isClicked: MutableState<Boolean>) {
    // Reset the click state once the modal navigation is back on the "none" route.
    LaunchedEffect(Unit) {
        modalNavController.currentBackStackEntryFlow
            .filter { it.destination.route == "none" }
            .collect { isClicked.value = false }
    }

    // Reset the click state a second after it changes.
    LaunchedEffect(isClicked.value) {
        // Keyed on the value, so each change cancels any pending delay and restarts it; the reset
        // to false relaunches this effect once more, harmlessly.
        delay(1000L)
        isClicked.value = false
    }
}
