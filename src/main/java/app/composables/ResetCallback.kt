/*
 * Clears the message and marks the target visible when invoked as a plain function.
 */
package app.composables

class ResetCallback(
    val onVisibilityChanged: (Boolean) -> Unit,
    val onMessageChanged: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        onVisibilityChanged(true)
        onMessageChanged("")
    }
}
