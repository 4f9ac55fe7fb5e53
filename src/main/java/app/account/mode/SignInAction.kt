package app.account.mode

/**
 * Adapts the mode callback into a no-argument action that requests sign-in.
 */
class SignInAction(
    /** The callback that will be invoked when the [SignInAction] is invoked by the caller. */
    private val callback: (mode: AuthMode) -> Unit,
) : () -> Unit {

    /** Invokes this [callback] with [AuthMode.SIGN_IN]. */
    override fun invoke() = callback.invoke(AuthMode.SIGN_IN)
}
