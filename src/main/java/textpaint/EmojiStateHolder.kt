package textpaint

/**
 * Holder for the shared EmojiCompat state.
 */
internal object EmojiStateHolder {
	/**
	 * There is one instance for all callers, built on first access. EmojiCompat must be configured
	 * before then.
	 */
	val emojiState = EmojiCompatState()
}
