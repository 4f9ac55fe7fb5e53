/*
 * Builds the recipe detail's step list with timer intervals and per-group progress pipes beside
 * it, and schedules local notifications for the selected timer group when the screen is paused.
 * ShowRecipeTimers places steps, intervals and pipes in one ConstraintLayout by layout id, so
 * every id used in the ConstraintSet must match a composable's layoutId. Each ShowTimerInterval
 * reports its measured height into a shared map, and ShowTimerGroup reads that map to weight its
 * progress bar by row height rather than by time alone. Notification scheduling lives in
 * ShowTimerNotifications, which ShowRecipeTimers calls on each composition.
 */
package app.recipe.detail

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.Lifecycle
import com.bratavia.aeromatic.R
import com.bratavia.aeromatic.model.Recipe
import com.bratavia.aeromatic.model.RecipeTimerGroup
import com.bratavia.aeromatic.model.RecipeTimerInterval
import app.alarm.NotificationType
import app.support.onLifecycleEvent
import app.ui.theme.ColorPalette
import app.ui.theme.timerTextColor
import app.util.toTimerText
import kotlin.math.min
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

@Composable
fun ShowTimerNotifications(viewModel: RecipeStepsViewModel) {
    // Strings are resolved here, during composition, because the lifecycle callback below runs
    // outside composition and cannot call stringResource.
    val sectionTimerTitle = stringResource(R.string.timer_section_complete_title)
    val nextTimerTitle = stringResource(R.string.timer_next_step_title)
    val doneTimerTitle = stringResource(R.string.timer_done_brewing_title)
    val doneTimerText = stringResource(R.string.timer_done_brewing_text)
    onLifecycleEvent { event ->
        when (event) {
            // Pending alarms are cleared both when the screen comes back and when it is destroyed,
            // so alarms only cover the time the screen is paused.
            Lifecycle.Event.ON_RESUME, Lifecycle.Event.ON_DESTROY -> {
                viewModel.localNotificationManager.cancelAll()
            }
            Lifecycle.Event.ON_PAUSE -> {
                // Nothing is scheduled when the timer is stopped or the background notifications
                // setting is off.
                if(!viewModel.isRunning || !viewModel.settings.backgroundNotifications) {
                    return@onLifecycleEvent
                }
                val steps = viewModel.stepItems
                // Schedule an alarm for each individual step
                viewModel.getSelectedTimerGroup()?.intervals?.forEach { interval ->
                    val delay = interval.startTime.seconds - viewModel.getElapsedTime()
                    if (delay > Duration.ZERO) {
                        viewModel.localNotificationManager.scheduleAlarm(
                            time = delay,
                            title = nextTimerTitle,
                            text = steps.value[interval.stepIndices.lower],
                            type = NotificationType.TIMER)
                    }
                }
                // A second alarm covers the end of the selected group's last interval.
                val lastInterval = viewModel.getSelectedTimerGroup()?.intervals?.lastOrNull()
                // Schedule an alarm when the recipe is done or at the end of a step section
                lastInterval?.let {
                    val delay = lastInterval.endTime.seconds - viewModel.getElapsedTime()
                    if (delay > Duration.ZERO) {
                        // The step after the group's last step supplies the text. If that index is
                        // past the end of the step list, the fixed done text is used instead.
                        val index = lastInterval.stepIndices.upper + 1
                        viewModel.localNotificationManager.scheduleAlarm(
                            time = delay,
                            title = when(viewModel.getSelectedTimerGroup()) {
                                // The done title is used only when the selected group is the last
                                // one in timerGroups; every other group gets the section title.
                                viewModel.timerGroups.lastOrNull() -> doneTimerTitle
                                else -> sectionTimerTitle
                            },
                            text = when { index < steps.value.count() -> steps.value[index]
                                else -> doneTimerText
                            },
                            type = NotificationType.GROUP)
                    }
                }
            }
            else -> Unit
        }
    }
}

@Composable
fun ShowRecipeTimers(viewModel: RecipeStepsViewModel, recipe: Recipe) {
    // Null until the flow emits, which makes every step's timerEdit false.
    val timerGroupCounts = viewModel.activeIntervalFlow.collectAsState(initial = null)
    // Interval id to measured row height in pixels, written by ShowTimerInterval callbacks and
    // read by ShowTimerGroup. It is remembered, so heights survive recomposition.
    val timerGroupStates = remember { mutableStateMapOf<String, Int>() }

    ShowTimerNotifications(viewModel)

    val timerGroups = viewModel.timerGroups
    val constraintSet = ConstraintSet {
        // Timers sit in a column as wide as the invisible sizer row, between the progress pipes and the steps
        val pipes = timerGroups.indices.map { createRefFor("recipe_progress_pipe_$it") }
        val sizer = createRefFor("recipe_sizer")
        constrain(sizer) {
            top.linkTo(parent.top)
            // The sizer starts after a barrier at the end of all pipes, so the interval column
            // begins right of the widest pipe.
            start.linkTo(this@ConstraintSet.createEndBarrier(*pipes.toTypedArray()))
        }
        recipe.steps.indices.forEach { index ->
            constrain(createRefFor("recipe_step_$index")) {
                // Steps form a vertical chain: step 0 is pinned to the parent top and each later
                // step to the bottom of the one before it.
                top.linkTo(if (index == 0) parent.top else this@ConstraintSet.createRefFor("recipe_step_${index - 1}").bottom)
                start.linkTo(sizer.end)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
            }
        }
        timerGroups.forEachIndexed { groupIndex, group ->
            group.intervals.forEach { interval ->
                constrain(createRefFor("recipe_timer_${interval.id}")) {
                    // An interval spans vertically from the top of its first step to the bottom of
                    // its last step, so its height follows the step text rather than its duration.
                    top.linkTo(this@ConstraintSet.createRefFor("recipe_step_${interval.stepIndices.lower}").top)
                    bottom.linkTo(this@ConstraintSet.createRefFor("recipe_step_${interval.stepIndices.upper}").bottom)
                    start.linkTo(sizer.start)
                    // Horizontally each interval fills exactly the sizer's span, giving all
                    // intervals the sizer's width.
                    end.linkTo(sizer.end)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }
            }
            constrain(pipes[groupIndex]) {
                // A pipe spans from its group's first interval to its last. first() and last()
                // require every group to have at least one interval.
                top.linkTo(this@ConstraintSet.createRefFor("recipe_timer_${group.intervals.first().id}").top)
                bottom.linkTo(this@ConstraintSet.createRefFor("recipe_timer_${group.intervals.last().id}").bottom)
                start.linkTo(parent.start)
                height = Dimension.fillToConstraints
            }
        }
    }

    ConstraintLayout(
        constraintSet = constraintSet,
        modifier = Modifier
            .fillMaxWidth()
            .offset(y = (-4).dp)) {
        // Composition order doesn't set position here; placement comes entirely from the layout
        // ids matched against the ConstraintSet.
        viewModel.stepItems.value.forEachIndexed { index, step ->
            ShowRecipeStep(
                index = index,
                stepCount = viewModel.stepItems.value.size,
                value = step,
                timerEdit = timerGroupCounts.value?.stepIndices?.contains(index) == true,
                modifier = Modifier.layoutId("recipe_step_$index"))
        }
        timerGroups.forEachIndexed { groupIndex, group ->
            group.intervals.forEachIndexed { intervalIndex, interval ->
                ShowTimerInterval(
                    duration = interval.endTime - interval.startTime,
                    isLast = intervalIndex == group.intervals.size - 1,
                    modifier = Modifier
                        .layoutId("recipe_timer_${interval.id}")
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null) {
                            viewModel.selectTimerGroup(group)
                        })
                {
                    // Each measured height is stored under the interval id so the group's progress
                    // can weight this row.
                    timerGroupStates[interval.id] = it
                }
            }

            ShowTimerGroup(
                group = group,
                timerCounts = timerGroupStates,
                isSelected = viewModel.getSelectedTimerGroup() == group,
                elapsedTime = viewModel.getElapsedTime(),
                tickInterval = viewModel.tickInterval,
                modifier = Modifier
                    .layoutId("recipe_progress_pipe_$groupIndex")
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null) {
                        viewModel.selectTimerGroup(group)
                    }
                    .padding(10.dp))
        }
        // This invisible interval is the "recipe_sizer" reference. Its intrinsic width, from its
        // rendered duration text, fixes how wide the interval column is.
        ShowTimerInterval(
            duration = 480.0,
            isLast = true,
            modifier = Modifier
                .alpha(0f)
                .width(IntrinsicSize.Max)
                .layoutId("recipe_sizer"))
    }
}

@Composable
fun ShowSectionDivider(
    backgroundColor: Color,
    modifier: Modifier
) {
    Box(
        modifier = modifier
            .size(7.dp)
            .clip(CircleShape)
            .background(backgroundColor)
    )
}

@Composable
fun ShowRecipeBackground(modifier: Modifier) {
    // A 1dp horizontal rule used as the top and bottom edges of an interval row.
    Divider(
        modifier = modifier
            .height(1.dp)
            .fillMaxWidth(),
        color = ColorPalette.swatch01)
}

@Composable
fun ShowRecipeStep(
    index: Int,
    stepCount: Int,
    value: String,
    timerEdit: Boolean,
    modifier: Modifier
) {
    Row(
        modifier = modifier.padding(vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top) {
        // Min intrinsic height lets the vertical divider's fillMaxHeight match the number's text
        // height.
        Row(
            modifier = Modifier.height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically) {
            Box(contentAlignment = Alignment.Center) {
                // Invisible placeholder keeps the number column as wide as the largest step number
                Text(
                    text = stepCount.toString().dropLast(1) + "8",
                    modifier = Modifier
                        .alpha(0f)
                        .clearAndSetSemantics { },
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.body1)
                Text(
                    text = "${index + 1}",
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.body1)
            }
            Divider(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(2.dp),
                color = ColorPalette.StepDividerColor)
        }
        Text(
            text = value,
            color = if (timerEdit) MaterialTheme.colors.primary else MaterialTheme.colors.onSurface,
            style = MaterialTheme.typography.body1)
    }
}

@Composable
fun ShowTimerGroup(
    group: RecipeTimerGroup,
    timerCounts: Map<String, Int>,
    isSelected: Boolean,
    elapsedTime: Duration,
    tickInterval: Duration,
    modifier: Modifier = Modifier) {
    // A grey track with a dot at each end is always drawn; the progress overlay is added only for
    // the selected group.
    Box(modifier = modifier
        .fillMaxHeight()
        .width(7.dp)) {
        ShowSectionDivider(ColorPalette.swatch01, Modifier.align(Alignment.TopCenter))
        Divider(
            modifier = Modifier
                .width(3.dp)
                .fillMaxHeight()
                .align(Alignment.TopCenter),
            color = ColorPalette.swatch01)
        ShowSectionDivider(ColorPalette.swatch01, Modifier.align(Alignment.BottomCenter))
        if (isSelected) {
            // Zero or negative elapsed time counts as not running, which leaves progress at 0.
            val isRunning = elapsedTime.isPositive()
            var progress = 0.0
            if (isRunning) {
                // Progress is weighted by the measured height of each interval row
                val totalHeight = group.intervals.map { it.id }.sumOf { timerCounts[it] ?: 0 }.toDouble()
                if (totalHeight > 0.0) {
                    progress = 1.0
                    var intervalStart = Duration.ZERO
                    var previousHeight = 0
                    // The loop walks intervals until it finds the first one not yet ended.
                    // Progress is then the fraction through that interval times its height, plus
                    // the heights before it, over the total height. For example, take heights 100
                    // and 50 with intervals 0–30s and 30–90s at 45s elapsed. The first interval
                    // has ended, so previousHeight becomes 100 and intervalStart becomes 30s. Then
                    // (15/60·50+100)/150 = 0.75. If every interval has ended, progress stays 1.0.
                    for (interval in group.intervals) {
                        val height = timerCounts[interval.id] ?: 0
                        val duration = interval.endTime - interval.startTime
                        if (elapsedTime < interval.endTime.seconds) {
                            progress = min(1.0,
                                ((elapsedTime - intervalStart) / duration.seconds * height + previousHeight) / totalHeight)
                            break
                        }
                        previousHeight += height
                        // intervalStart accumulates durations, not each interval's startTime, so
                        // it matches only when intervals run back to back from zero.
                        intervalStart += duration.seconds
                    }
                }
            }
            // While running, each tween lasts one tick interval with linear easing, so the bar
            // moves steadily between ticks instead of jumping. Otherwise it takes 300ms to settle,
            // for example back to 0.
            val animatedProgress by animateFloatAsState(
                targetValue = progress.toFloat(),
                animationSpec = tween(
                    durationMillis = if (isRunning) tickInterval.inWholeMilliseconds.toInt() else 300,
                    easing = if (isRunning) LinearEasing else FastOutLinearInEasing))
            // A group counts as complete within 0.5s of its last end time. The bottom dot then
            // grows in over 500ms, and shrinks over 100ms if the group is no longer complete.
            val isComplete = group.intervals.last().endTime.seconds - elapsedTime <= 0.5.seconds
            val completeScale by animateFloatAsState(
                targetValue = if (isComplete) 1f else 0f,
                animationSpec = tween(
                    durationMillis = if (isComplete) 500 else 100,
                    easing = FastOutLinearInEasing))
            ShowSectionDivider(ColorPalette.ProgressColor, Modifier.align(Alignment.TopCenter))
            Divider(
                modifier = Modifier
                    .width(3.dp)
                    .padding(top = 6.dp, bottom = 3.5.dp)
                    .fillMaxHeight(animatedProgress)
                    .align(Alignment.TopCenter),
                color = ColorPalette.ProgressColor)
            ShowSectionDivider(
                ColorPalette.ProgressColor,
                Modifier
                    .align(Alignment.BottomCenter)
                    .scale(completeScale))
        }
    }
}

@Composable
fun ShowTimerInterval(
    duration: Double,
    isLast: Boolean,
    modifier: Modifier = Modifier,
    onHeightMeasured: (Int) -> Unit = {}) {
    Row(
        modifier = modifier.height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically) {
        // This 16dp box fills the row's height, so its measured height is the interval row's
        // height in pixels.
        Box(modifier = Modifier
            .fillMaxHeight()
            .width(16.dp)
            .onGloballyPositioned(remember(onHeightMeasured) {
                { coordinates: LayoutCoordinates -> onHeightMeasured(coordinates.size.height) }
            })) {
            ShowRecipeBackground(Modifier.align(Alignment.TopStart))

            // Only the last interval draws a bottom rule, so the rules close the column at its
            // end.
            if(isLast) {
                ShowRecipeBackground(Modifier.align(Alignment.BottomStart))
            }
        }
        Text(
            text = duration.toTimerText(),
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colors.timerTextColor,
            fontSize = 15.sp)
    }
}
