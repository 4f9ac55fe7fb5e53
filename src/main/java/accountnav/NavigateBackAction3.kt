package accountnav

import m4.o0_2

/**
 * Wraps the navigator call as a plain () -> Unit callback.
 */
class NavigateBackAction3(
    private val navigator: o0_2
) : () -> Unit {
    override fun invoke() {
        navigator.l()
    }
}
