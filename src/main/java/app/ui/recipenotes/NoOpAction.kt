/*
 * Shared callback that does nothing, for places where a handler is required.
 */
package app.ui.recipenotes

internal object NoOpAction : () -> Unit {
    override fun invoke() {
        // intentionally empty
    }
}
