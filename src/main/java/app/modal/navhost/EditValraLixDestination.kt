/*
 * Composable navigation destination for editing a ValraLix entry. It reads the valraLixUUID string
 * argument from the back-stack entry and shows EditValraLixScreen with a Hilt-provided view model,
 * the parsed UUID, the controller itself as exitScreen, and an EditValraLixIntentAction on the
 * same controller for intents. The AnimatedContentScope argument is unused, and every argument
 * lookup goes through the entry's arguments bundle.
 */
package app.modal.navhost

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui2.EditValraLixScreen
import com.bratavia.aeromatic.ui.screens.modal.valralix.editbeanreview.EditValraLixViewModel
import java.util.UUID

class EditValraLixDestination(val navController: NavHostController) :
    @Composable
    (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry,
    ) {
        // Renders nothing when valraLixUUID is absent. A present but malformed value makes
        // UUID.fromString throw IllegalArgumentException.
        p2.arguments?.getString("valraLixUUID")?.let { entryUUID ->
            EditValraLixScreen(
                editValraLixViewModel = hiltViewModel<EditValraLixViewModel>(),
                valraLixUUID = UUID.fromString(entryUUID),
                exitScreen = navController,
                onIntent = EditValraLixIntentAction(navController)
            )
        }
    }
}
