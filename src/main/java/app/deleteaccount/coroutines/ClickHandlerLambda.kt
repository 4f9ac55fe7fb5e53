/*
 * Adapts a Boolean-returning handler into a no-argument Unit callback and discards the handler's
 * result.
 */
package app.deleteaccount.coroutines

class ClickHandlerLambda(private val handler: (() -> Boolean)) : () -> Unit {
    override fun invoke() {
        handler.invoke()
    }
}
