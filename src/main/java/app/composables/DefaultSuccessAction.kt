/*
 * A no-op callback used as the success dialog's default dismiss action.
 */
package app.composables

object DefaultSuccessAction : () -> Unit {
    override fun invoke() {}
}
