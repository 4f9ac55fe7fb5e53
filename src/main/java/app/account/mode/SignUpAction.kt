package app.account.mode

/**
 * Adapts the mode callback into a no-argument action that requests sign-up.
 */
class SignUpAction(
    /** The callback that will be invoked when the [SignUpAction] is invoked by the caller. */
    private val callback: (mode: AuthMode) -> Unit,
) : () -> Unit {

    /** Invokes this [callback] with [AuthMode.SIGN_UP]. */
    override fun invoke() = callback.invoke(AuthMode.SIGN_UP)
}
