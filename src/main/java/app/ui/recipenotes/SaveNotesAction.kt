/*
 * Title bar back action: saves the notes and finishes, the same as system back.
 */
package app.ui.recipenotes

internal class SaveNotesAction(
    private val viewModel: RecipeNotesViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.save(true)
    }
}
