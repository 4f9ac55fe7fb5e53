/*
 * Provides a shared no-op function object wherever a () -> Unit is required.
 */
package app.composables

internal object EmptyAction : () -> Unit {
    override fun invoke() {}
}
