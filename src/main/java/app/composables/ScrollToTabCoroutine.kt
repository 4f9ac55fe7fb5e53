package app.composables

import androidx.compose.foundation.gestures.animateScrollBy

internal suspend fun scrollToTabCoroutine(
    owner: ScrollTabData,
    targetIndex: Int
) {
    val scrollState = owner.scrollState
    val spec = TabRow.scrollAnimationSpec
    // Example: at scroll value 120 with targetIndex 300 it scrolls by 180. A smaller target gives
    // a negative delta and scrolls back.
    val value = scrollState.value
    // Scrolls by the distance between the current position and the target
    scrollState.animateScrollBy(
        (targetIndex - value).toFloat(),
        spec
    )
}
