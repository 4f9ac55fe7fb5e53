package app.modal.navhost

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import app.alarmpermission.AlarmPermissionScreen
import app.animation.NavContentScope
import app.navigation.AccountNavigator
import app.navigation.RouteEntry
import com.bratavia.aeromatic.ui.screens.modal.alarmpermission.AlarmPermissionViewModel

class AlarmPermissionDestination(val navController: AccountNavigator) :
    @Composable
    (NavContentScope, RouteEntry) -> Unit {
    @Composable
    override fun invoke(
        p1: NavContentScope,
        p2: RouteEntry,
    ) {
        val vm: AlarmPermissionViewModel = hiltViewModel()
        // The route entry is ignored. Navigation requested by the screen goes up one level through
        // PopBackStackAction.
        AlarmPermissionScreen(
            alarmPermissionViewModel = vm,
            onNavigate = PopBackStackAction(navController),
        )
    }
}
