/*
 * Function object that runs the wrapped no-argument lambda when invoked.
 */
package app.recipe.editor

internal class ActionInvoker(
    private val lambda: () -> Unit
) : () -> Unit {
    override fun invoke() {
        lambda()
    }
}
