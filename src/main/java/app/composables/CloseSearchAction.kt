package app.composables

import kotlin.jvm.functions.Function0

/**
 * Closes the search field in the title bar by passing `false` to [onSearchToggled].
 */
internal class CloseSearchAction(
    val onSearchToggled: (Boolean) -> Unit,
) : Function0<Unit> {
    /**
     * Always passes false, so this action only closes search, never opens it.
     */
    override fun invoke() = this.onSearchToggled(false)
}
