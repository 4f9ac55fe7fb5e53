/*
 * Composable content lambda that renders DeleteAccountWarning with the captured view model and
 * navigation controller, passing the composer through.
 */
package app.deleteaccount.coroutines

import app.util.normalizeChangedFlags
import com.bratavia.aeromatic.ui.screens.modal.account.loggedin.accountservices.deleteaccount.DeleteAccountViewModel
import navigation.NavHostController
import runtime.Composer

class DeleteAccountContentLambda(
    private val viewModel: DeleteAccountViewModel,
    private val navController: NavHostController,
    private val changedFlags: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        val localVm = viewModel
        val localNav = navController

        // The incoming changed argument is not used; the flags captured at construction are used
        // instead, with bit 0x1 forced on before normalizeChangedFlags.
        DeleteAccountWarning(
            vm = localVm,
            navController = localNav,
            composer = composer,
            changed = normalizeChangedFlags(changedFlags or 0x1)
        )
    }
}
