/*
 * A no-op callback used as the error dialog's default dismiss action.
 */
package app.composables

object DefaultErrorAction : () -> Unit {
    override fun invoke() {}
}
