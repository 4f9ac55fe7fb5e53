package app.account.mode

/**
 * Adapts the mode callback into a no-argument action that requests sign-in.
 */
class SignInAction(
    /** The callback that will be invoked when the [SignInAction] is invoked by the caller. */
    private val callback: (mode: AccountMode) -> Unit,
) : () -> Unit {

    /** Invokes this [callback] with [AccountMode.SIGN_IN]. */
    override fun invoke() = callback.invoke(AccountMode.SIGN_IN)
}
