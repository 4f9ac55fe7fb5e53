package app.recipe.detail

import androidx.compose.ui.layout.LayoutCoordinates

class ValueCallbackAdapter(
    private val onValueChange: (Int) -> Unit,
) : Function1<LayoutCoordinates, Unit> {
    override fun invoke(it: LayoutCoordinates) {
        // The callback sees the height of the laid-out node's size, in pixels.
        val intValue = it.size.height
        onValueChange(intValue)
    }
}
