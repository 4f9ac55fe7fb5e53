package app.modal.navhost

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import app.animation.NavContentScope
import app.navigation.AccountNavigator
import app.navigation.RouteEntry
import app.ui2.EditValraLixScreen
import com.bratavia.aeromatic.ui.screens.modal.valralix.editbeanreview.EditValraLixViewModel
import java.util.UUID

class EditValraLixDestination(val navController: AccountNavigator) :
    @Composable
    (NavContentScope, RouteEntry) -> Unit {
    @Composable
    override fun invoke(
        p1: NavContentScope,
        p2: RouteEntry,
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
