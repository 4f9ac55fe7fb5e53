package textpaint

import androidx.compose.runtime.State

/**
 * Chain of resolved states; it has changed once any state in it no longer holds its first value.
 */
internal class ResolveChain(
	val resolveResult: State<Any?>,
	private val parent: ResolveChain?,
) {
	val initialValue = resolveResult.value

	/**
	 * The comparison is by identity, so an equal but new value still counts as changed. Every
	 * parent is checked.
	 */
	fun isChanged(): Boolean =
		resolveResult.value !== initialValue || ((parent != null) && parent.isChanged())
}
