/*
 * Exposes EmojiCompat's loading status as Compose State. emojiLoaded is null if EmojiCompat was
 * not configured at construction, and constant true if loading had already succeeded. Otherwise it
 * is a false state that the registered callback updates.
 */
package textpaint

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.emoji2.text.EmojiCompat

internal class EmojiCompatState {

	var emojiLoaded: State<Boolean>? =
		if (EmojiCompat.isConfigured()) {
			createEmojiLoadedState()
		} else {
			null
		}

	fun createEmojiLoadedState(): State<Boolean> = with(EmojiCompat.get()) {
		when (loadState) {
			EmojiCompat.LOAD_STATE_SUCCEEDED -> ConstantState(true)
			else -> {
				val state = mutableStateOf(false)
				registerInitCallback(EmojiInitCallback(state, this@EmojiCompatState))
				state
			}
		}
	}

	private class EmojiInitCallback(
		private val state: MutableState<Boolean>,
		private val holder: EmojiCompatState,
	) : EmojiCompat.InitCallback() {

		override fun onFailed(throwable: Throwable?) {
			holder.emojiLoaded = ah.t_2.C
		}

		override fun onInitialized() {
			// Flipping the shared state first recomposes readers that already hold it; later
			// readers then get a constant state.
			state.value = true
			holder.emojiLoaded = ConstantState(true)
		}
	}
}
