/*
 * Composable lambda with a WidthRestrictedScope receiver that renders DeleteAccountWarning with
 * the captured view model and navigation controller, or skips its group when the composer allows
 * it.
 */
package app.deleteaccount.coroutines

import com.bratavia.aeromatic.ui.screens.modal.account.loggedin.accountservices.deleteaccount.DeleteAccountViewModel
import layout.WidthRestrictedScope
import navigation.NavHostController
import runtime.Composer

class DeleteAccountScrollLambda(
    private val viewModel: DeleteAccountViewModel,
    private val navController: NavHostController,
    private val changedFlags: Int
) : Function3<WidthRestrictedScope, Composer, Int, Unit> {

    override fun invoke(scope: WidthRestrictedScope, composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows it.
        if ((changed and 0x51) == 16 && composer.isSkipping()) {
            // Skipping keeps the previously composed output, so DeleteAccountWarning is not called
            // on this pass.
            composer.skipToGroupEnd()
        } else {
            val localVm = viewModel
            val localNav = navController

            // The scope argument is not used; only bits 0xe of the captured flags are kept, and
            // 0x40 is added.
            DeleteAccountWarning(
                vm = localVm,
                navController = localNav,
                composer = composer,
                changed = (changedFlags and 0xe) or 0x40
            )
        }
    }
}
