/*
 * Semantics lambda that sets no properties, for callers that need an empty semantics block.
 */
package app.recipe.detail

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

object ClearSemanticsLambda : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
    }
}
