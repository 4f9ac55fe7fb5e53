package valralix

import androidx.compose.runtime.Composable

private class ValraLixFab(
    private val count: Int,
    private val onClick: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Delegates to FilterActionButton; count and click handler pass through unchanged.
        FilterActionButton(count = count, onClick = onClick)
    }
}
