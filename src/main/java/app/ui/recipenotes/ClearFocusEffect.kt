/*
 * Effect that, when run, requests input focus for the field bound to the given FocusRequester.
 */
package app.ui.recipenotes

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

internal class ClearFocusEffect(
    private val editorState: FocusRequester
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        editorState.requestFocus()
    }
}
