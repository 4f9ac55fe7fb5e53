/*
 * Builds the stopwatch bar: a reset button, the elapsed time, and a start/pause button inside a
 * gradient bar. Running state and formatted time are collected from the view model's flows. The
 * same isRunning state object feeds both the toggle action and its icon, so the action's branch
 * and the shown icon agree.
 */
package app.stopwatch.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import app.support.onLifecycleEvent
import app.composables.GradientBar
import app.ui.theme.pickOutline
import kotlin.time.DurationUnit

@Composable
fun StopwatchContent(viewModel: TimerBarViewModel, modifier: Modifier = Modifier) {

    // Starts false until the flow emits, so the play icon and the start branch apply on the first
    // frame.
    val isRunning = viewModel.running.collectAsState(initial = false)
    // Placeholder text shown until the first formatted value arrives.
    val formattedTime by viewModel.formattedTime.collectAsState(initial = "0:00.0")
    val haptic = LocalHapticFeedback.current

    // On resume, a stopwatch showing 30 minutes or more is reset.
    onLifecycleEvent { event ->
        when (event) {
           Lifecycle.Event.ON_RESUME -> {
                val elapsed = viewModel.stopwatch.getElapsedTime()
                // Whole seconds are compared, so 29:59.9 (1799 s) is kept while 30:00.0 (1800 s)
                // resets.
                if (elapsed.toLong(DurationUnit.SECONDS) >= 30 * 60) {
                    viewModel.stopwatch.reset()
                }
            }
            else -> {}
        }
    }
    GradientBar(modifier = modifier) {
        // Actions and button contents are rebuilt on each recomposition; they keep no state of
        // their own and read the view model when clicked or drawn.
        CircularButton(
            onClick = StopwatchResetAction(haptic, viewModel),
            content = { StopwatchButtonContent(viewModel)() },
        )
        // weight(1f) gives the time all width left between the two buttons.
        Text(
            formattedTime,
            modifier = Modifier.weight(1f),
            fontSize = 36.sp,
            color = MaterialTheme.colors.pickOutline,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
        )
        CircularButton(
            onClick = StopwatchToggleAction(haptic, viewModel, isRunning),
            content = { StopwatchPauseStartContent(isRunning)() },
        )
    }
}

/**
 * Round button 56dp high, made square by aspectRatio, with 16dp outer padding and 4dp inner
 * padding for the icon or short label.
 */
@Composable
fun CircularButton(
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit
) {
    Button(
        modifier = Modifier
            .padding(16.dp)
            .height(56.dp)
            .aspectRatio(1f),
        elevation = ButtonDefaults.elevation(
            defaultElevation = 6.dp,
            pressedElevation = 12.dp,
            hoveredElevation = 8.dp,
            focusedElevation = 8.dp,
        ),
        onClick = onClick,
        shape = CircleShape,
        contentPadding = PaddingValues(4.dp),
        content = content,
    )
}
