/*
 * Composable navigation destination that ignores both of its arguments, obtains an
 * AlarmPermissionViewModel through hiltViewModel and shows AlarmPermissionScreen with it. The
 * screen's onNavigate is a fresh PopBackStackAction on the same controller, so navigating from the
 * screen moves that controller up.
 */
package app.modal.navhost

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import app.alarmpermission.AlarmPermissionScreen
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.bratavia.aeromatic.ui.screens.modal.alarmpermission.AlarmPermissionViewModel

class AlarmPermissionDestination(val navController: NavHostController) :
    @Composable
    (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry,
    ) {
        val vm: AlarmPermissionViewModel = hiltViewModel()
        AlarmPermissionScreen(
            alarmPermissionViewModel = vm,
            onNavigate = PopBackStackAction(navController),
        )
    }
}
