/*
 * Public function object that forwards each invoke call to the wrapped action.
 */
package app.recipe.editor

class CallbackForwarder(
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        action()
    }
}
