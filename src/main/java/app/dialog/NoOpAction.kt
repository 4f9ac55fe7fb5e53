/*
 * Default callback with no arguments that does nothing when invoked.
 */
package app.dialog

object NoOpAction : () -> Unit {
    override fun invoke(): Unit = Unit
}
