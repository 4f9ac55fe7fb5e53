/*
 * Draws a horizontal grinder scale in Compose: labelled and unlabelled tick lines, an Aeropress
 * band, optional grind-size bars and labels, a target marker and a draggable knob for the current
 * setting. SubcomposeGrinderLayout first measures placeholder labels as wide as each unit's
 * largest value and passes those sizes into GrinderScreen. GrinderScreen pads the scale by half a
 * primary label and records the canvas size once it is laid out. That size drives buildTickRows
 * and every x position, which all go through stepFraction and fractionToX, so the range start sits
 * at the right edge and the end at the left. Dragging maps the pointer x back to a step, reports
 * each new setting once through onUpdateGrinderSetting, and calls onDismiss when the drag ends or
 * is cancelled; the Compact, Jumbo and ReadOnly wrappers only fix the flags and settings passed to
 * SubcomposeGrinderLayout.
 */
package app.grinder.ui2

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Adjust
import androidx.compose.material.icons.filled.SwapHoriz
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.zIndex
import app.autosize.AutoResizeText
import app.composables.FontSizeRange
import app.grinder.formatSetting
import app.grinder.normalizeSetting
import app.grinder.positionOf
import app.grinder.settingForScale
import app.grinder.settingFromSteps
import app.grinder.weights
import app.ui.theme.ColorPalette
import app.ui.theme.secondaryContent
import app.ui.theme.targetMarker
import com.bratavia.aeromatic.R
import com.bratavia.aeromatic.model.GrindSize
import com.bratavia.aeromatic.model.Grinder
import com.bratavia.aeromatic.model.GrinderSetting
import com.bratavia.aeromatic.model.GrinderUnit
import com.bratavia.aeromatic.model.GrinderUnitRange
import java.util.Locale
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Text row under the scale: either one cell per grind size or a coarser label at the start and a
 * finer one at the end. The grind-size row's top padding is 50dp minus edgePadding plus 4dp, so
 * its labels sit just under the bar ends, which GrindSizeBars draws 50dp minus edgePadding below
 * the canvas bottom.
 */
@Composable
fun ScaleLabels(showGrindSizes: Boolean, showTarget: Boolean) {
        if (showGrindSizes) {
                Row(
                        modifier = Modifier.fillMaxWidth()
                                .padding(top = 50.dp - edgePadding(showTarget) + 4.dp),
                        verticalAlignment = Alignment.Top,
                ) {
                        // Grind sizes are taken in reverse of their declaration order, and each
                        // cell has weight 1f, so cells share the width equally whatever the text
                        // length; Locale.ROOT keeps the capitalisation independent of the device
                        // locale.
                        GrindSize.values().reversed().forEach { grindSize ->
                                Text(
                                        text = stringResource(grindSize.stringResId).replaceFirstChar { it.uppercase(Locale.ROOT) },
                                        modifier = Modifier.weight(1f),
                                        color = MaterialTheme.colors.onBackground,
                                        textAlign = TextAlign.Center,
                                        style = MaterialTheme.typography.caption,
                                )
                        }
                }
        } else {
                Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.Bottom,
                ) {
                        Text(
                                text = stringResource(R.string.grinder_scale_label_coarser),
                                color = MaterialTheme.colors.secondaryContent,
                                textAlign = TextAlign.Start,
                                style = MaterialTheme.typography.caption.copy(fontSize = 12.sp),
                        )
                        // The weighted Spacer takes all free width, pushing the second label
                        // against the end edge.
                        Spacer(modifier = Modifier.weight(1f))
                        Text(
                                text = stringResource(R.string.grinder_scale_label_finer),
                                color = MaterialTheme.colors.secondaryContent,
                                textAlign = TextAlign.End,
                                style = MaterialTheme.typography.caption.copy(fontSize = 12.sp),
                        )
                }
        }
}

/**
 * Draws one vertical bar per grind size at the step that settingForScale gives for its scale
 * factor, springing each x to its new place when the grinder or canvas changes. When show is false
 * nothing is drawn and no animation state is created.
 */
@Composable
fun GrindSizeBars(grinder: Grinder, canvasSize: Size, show: Boolean, showTarget: Boolean) {
        if (show) {
                val density = LocalDensity.current
                val bottomPadding = with(density) { edgePadding(showTarget).toPx() }
                val labelGap = with(density) { 8.dp.toPx() }
                val labelsTop = with(density) { 50.dp.toPx() }
                val barColor = MaterialTheme.colors.onBackground
                // animateFloatAsState is called once per GrindSize inside map; the list length is
                // fixed, so while show is true the calls keep the same order across
                // recompositions.
                val positions = GrindSize.values().map { grindSize ->
                        animateFloatAsState(
                                targetValue = fractionToX(
                                        stepFraction(grinder.positionOf(settingForScale(grinder, grindSize.scaleFactor), true), grinder),
                                        canvasSize,
                                ),
                                animationSpec = spring(stiffness = 200f),
                        )
                }
                Canvas(modifier = Modifier.fillMaxSize()) {
                        positions.forEach { position ->
                                val x = position.value
                                // Bars run from 8dp to 50dp below the bottom-padding line, so with
                                // edgePadding 20dp they span from 12dp above the canvas bottom to
                                // 30dp past it; Canvas does not clip, so they reach into the
                                // ScaleLabels row.
                                drawLine(
                                        barColor,
                                        Offset(x, canvasSize.height - bottomPadding + labelGap),
                                        Offset(x, canvasSize.height - bottomPadding + labelsTop),
                                )
                        }
                }
        }
}

/**
 * Preset that always shows the target marker and never the grind-size labels; showSetting and
 * interactive together decide whether the knob can be dragged.
 */
@Composable
fun CompactGrinderComposable(
        grinder: Grinder,
        setting: GrinderSetting,
        target: GrinderSetting,
        showSetting: Boolean = true,
        interactive: Boolean = true,
        onUpdateGrinderSetting: (GrinderSetting) -> Unit,
        onDismiss: () -> Unit = {},
) {
        SubcomposeGrinderLayout(
                grinder = grinder,
                setting = setting,
                target = target,
                showSetting = showSetting,
                showTarget = true,
                showGrindSizes = false,
                interactive = interactive,
                onUpdateGrinderSetting = onUpdateGrinderSetting,
                onDismiss = onDismiss,
        )
}

/**
 * Preset with a draggable knob and no target; the target is GrinderSetting.empty and is never
 * drawn because showTarget is false.
 */
@Composable
fun JumboGrinderComposable(
        grinder: Grinder,
        setting: GrinderSetting,
        onUpdateGrinderSetting: (GrinderSetting) -> Unit,
        onDismiss: () -> Unit = {},
) {
        SubcomposeGrinderLayout(
                grinder = grinder,
                setting = setting,
                target = GrinderSetting.empty,
                showSetting = true,
                showTarget = false,
                showGrindSizes = false,
                interactive = true,
                onUpdateGrinderSetting = onUpdateGrinderSetting,
                onDismiss = onDismiss,
        )
}

/**
 * Preset with no knob and no target. interactive is true, but dragging stays off because
 * GrinderScreen enables it only when showSetting is also true, and both callbacks are empty.
 */
@Composable
fun ReadOnlyGrinderComposable(
        grinder: Grinder,
        showGrindSizes: Boolean = false,
) {
        SubcomposeGrinderLayout(
                grinder = grinder,
                setting = GrinderSetting.empty,
                target = GrinderSetting.empty,
                showSetting = false,
                showTarget = false,
                showGrindSizes = showGrindSizes,
                interactive = true,
                onUpdateGrinderSetting = {},
                onDismiss = {},
        )
}

/**
 * Two-pass layout: the placeholder labels must be measured before GrinderScreen is composed,
 * because their sizes set the scale's horizontal padding and its tick spacing.
 */
@Composable
fun SubcomposeGrinderLayout(
        grinder: Grinder,
        setting: GrinderSetting,
        target: GrinderSetting,
        showSetting: Boolean,
        showTarget: Boolean,
        showGrindSizes: Boolean,
        interactive: Boolean,
        onUpdateGrinderSetting: (GrinderSetting) -> Unit,
        onDismiss: () -> Unit,
) {
        SubcomposeLayout { constraints ->
                // The widest possible tick labels are measured first so the scale can reserve room for them.
                val primaryLabel = subcompose("primaryTickLabel") {
                        // Empty Constraints() are unbounded, so each placeholder reports its
                        // natural width and height rather than a size squeezed by the parent; [0]
                        // takes the single Text that UnitMaximumLabel emits.
                        UnitMaximumLabel(grinder = grinder, primary = true)
                }[0].measure(Constraints())
                val secondaryLabel = subcompose("secondaryTickLabel") {
                        UnitMaximumLabel(grinder = grinder, primary = false)
                }[0].measure(Constraints())
                // Only the content is placed; the two label measurements are kept just for their
                // sizes and are never drawn.
                val content = subcompose("content") {
                        GrinderScreen(
                                grinder = grinder,
                                setting = setting,
                                target = target,
                                showSetting = showSetting,
                                showTarget = showTarget,
                                showGrindSizes = showGrindSizes,
                                interactive = interactive,
                                primaryLabelSize = Size(primaryLabel.width.toFloat(), primaryLabel.height.toFloat()),
                                secondaryLabelSize = Size(secondaryLabel.width.toFloat(), secondaryLabel.height.toFloat()),
                                onUpdateGrinderSetting = onUpdateGrinderSetting,
                                onDismiss = onDismiss,
                        )
                }[0].measure(constraints)
                // The layout takes exactly the content's measured size, which the incoming
                // constraints already bound.
                layout(content.width, content.height) {
                        content.placeRelative(0, 0)
                }
        }
}

/**
 * Shaded band over the Aeropress part of the grinder range, labelled in full, in short or not at
 * all depending on its width. Its width is the gap between the fractions of the band's start and
 * end times the canvas width, clamped to 0..canvas width; fractions 0.2 and 0.35 on a 400px canvas
 * give 60px.
 */
@Composable
fun AeropressIndicator(
        grinder: Grinder,
        canvasSize: Size,
        showSetting: Boolean,
        showTarget: Boolean,
) {
        val aeropress: GrinderUnitRange = grinder.range.aeropress
        val widthPx = min(
                max(
                        0f,
                        (abs(
                                stepFraction(grinder.positionOf(aeropress.start, true), grinder) -
                                        stepFraction(grinder.positionOf(aeropress.end, true), grinder)
                        ) * canvasSize.width).toFloat(),
                ),
                canvasSize.width,
        )
        // The band is offset to the x of aeropress.end and extends rightward by its width, which
        // covers the range when the end lies at a higher step than the start, since fractionToX
        // puts higher steps further left.
        val endX = fractionToX(stepFraction(grinder.positionOf(grinder.range.aeropress.end, true), grinder), canvasSize)
        val density = LocalDensity.current
        // The 2dp minimum keeps a zero-width or very narrow band visible as a thin line.
        val minWidth = 2.dp
        val width = with(density) { max(minWidth.toPx(), widthPx).toDp() }
        // A band held at the 2dp minimum is moved 1dp left so it is centred on its point instead
        // of starting at it.
        val widthCorrection = if (width <= minWidth) 1.dp else 0.dp
        val offsetX = with(density) { endX.toDp() } - widthCorrection

        // animate starts false so the first composition places the band directly;
        // LaunchedEffect(Unit) sets it after that composition, and only later width or offset
        // changes spring.
        var animate by remember { mutableStateOf(false) }
        LaunchedEffect(Unit) {
                animate = true
        }
        val animationSpec: FiniteAnimationSpec<Dp> = if (animate) {
                spring(stiffness = 200f)
        } else {
                tween(durationMillis = 0)
        }
        // Both animations run even while animate is false, with a zero-length tween, so they
        // already hold the current target and spring from there once animate turns true.
        val animatedWidth by animateDpAsState(width, animationSpec)
        val animatedOffsetX by animateDpAsState(offsetX, animationSpec)

        // Top padding is the knob row (20dp with a setting, 8dp without) plus 8dp; bottom padding
        // is edgePadding plus 8dp.
        Column(
                modifier = Modifier
                        .padding(top = (if (showSetting) 20.dp else 8.dp) + 8.dp, bottom = edgePadding(showTarget) + 8.dp)
                        .fillMaxSize(),
        ) {
                val background = if (MaterialTheme.colors.isLight) {
                        ColorPalette.AeropressBackgroundLight
                } else {
                        ColorPalette.AeropressBackgroundDark
                }
                Box(
                        modifier = Modifier
                                .width(if (animate) animatedWidth else width)
                                .height(28.dp)
                                .offset(x = if (animate) animatedOffsetX else offsetX)
                                .background(background)
                                .padding(top = 3.dp, bottom = 4.dp),
                        contentAlignment = Alignment.Center,
                ) {
                        // The label is chosen from the unanimated width: 75dp or more gets the
                        // full name, 30dp up to 75dp the short one, and narrower bands get an
                        // empty string.
                        val label = if (width >= 75.dp) {
                                stringResource(R.string.aeropress)
                        } else if (width >= 30.dp) {
                                stringResource(R.string.aeropress_short)
                        } else {
                                ""
                        }
                        Text(
                                text = label,
                                color = if (MaterialTheme.colors.isLight) ColorPalette.AeropressTextLight else Color.White,
                                textAlign = TextAlign.Center,
                                maxLines = 1,
                                style = MaterialTheme.typography.caption.copy(fontWeight = FontWeight.Bold),
                        )
                }
        }
}

/**
 * Vertical line with a round knob below it at the target's step. The Column is offset from the
 * centre of the TopCenter-aligned canvas box, so x minus half the canvas width moves it onto the
 * target; on a 400px canvas a target at x 100 gives an offset of -100px.
 */
@Composable
fun TargetMarker(
        target: GrinderSetting,
        showSetting: Boolean,
        grinder: Grinder,
        canvasSize: Size,
) {
        val density = LocalDensity.current
        Column(
                modifier = Modifier.offset(
                        x = with(density) {
                                (fractionToX(stepFraction(grinder.positionOf(target, true), grinder), canvasSize) - canvasSize.width / 2f).toDp()
                        },
                        y = if (showSetting) 20.dp else 8.dp,
                ),
                verticalArrangement = Arrangement.spacedBy(0.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
        ) {
                // The line height is canvas height minus the top offset minus 20dp plus 2dp,
                // clamped at zero for short canvases; edgePadding(true) is fixed because
                // GrinderScreen composes this marker only when showTarget is true.
                val lineHeight = with(density) { canvasSize.height.toDp() } - (if (showSetting) 20.dp else 8.dp) - edgePadding(true) + 2.dp
                Box(
                        modifier = Modifier
                                .background(MaterialTheme.colors.targetMarker, RectangleShape)
                                .width(2.dp)
                                .height(if (lineHeight >= 0.dp) lineHeight else 0.dp),
                )
                // 4dp padding around the 12dp icon makes a 20dp knob, the same height edgePadding
                // reserves when a target is shown.
                Box(
                        modifier = Modifier
                                .background(MaterialTheme.colors.targetMarker, CircleShape)
                                .padding(4.dp),
                        contentAlignment = Alignment.Center,
                ) {
                        Icon(
                                imageVector = Icons.Filled.Adjust,
                                contentDescription = null,
                                modifier = Modifier.size(12.dp),
                                tint = Color.White,
                        )
                }
        }
}

/**
 * One centred Box per tick row, each label offset from the centre to its tick's x and given width
 * (canvas width + label width) / tick count, so neighbouring labels share space evenly and
 * AutoResizeText can shrink text down to 6sp to fit. A 300px canvas, a 30px primary label and 11
 * ticks give each label 30px.
 */
@Composable
fun UnitLabels(
        tickRows: List<TickRow>,
        grinder: Grinder,
        canvasSize: Size,
        primaryLabelSize: Size,
        secondaryLabelSize: Size,
) {
        Column(modifier = Modifier.fillMaxWidth()) {
                // Before the canvas is measured no rows are laid out; the single-space Text at
                // 13sp keeps the column from collapsing to zero height until ticks appear.
                if (canvasSize.width > 0f) {
                        for (row in tickRows) {
                                Box(
                                        modifier = Modifier.fillMaxWidth(),
                                        contentAlignment = Alignment.Center,
                                ) {
                                        for (tick in row.ticks) {
                                                val density = LocalDensity.current
                                                val offsetX = with(density) {
                                                        (fractionToX(stepFraction(tick.step, grinder), canvasSize) - canvasSize.width / 2).toDp()
                                                }
                                                val labelWidth = if (row.isPrimary) primaryLabelSize.width else secondaryLabelSize.width
                                                val width = with(density) { ((canvasSize.width + labelWidth) / row.ticks.size).toDp() }
                                                // Primary labels are bold and up to 13sp only on
                                                // grinders with three or more units; otherwise every
                                                // row uses normal weight up to 12sp.
                                                val emphasized = row.isPrimary && grinder.units.size >= 3
                                                AutoResizeText(
                                                        text = tick.label,
                                                        fontSizeRange = FontSizeRange(6.sp, if (emphasized) 13.sp else 12.sp),
                                                        modifier = Modifier.offset(x = offsetX).width(width),
                                                        color = MaterialTheme.colors.secondaryContent,
                                                        fontWeight = if (emphasized) FontWeight.Bold else FontWeight.Normal,
                                                        textAlign = TextAlign.Center,
                                                        overflow = TextOverflow.Clip,
                                                        maxLines = 1,
                                                )
                                        }
                                }
                        }
                } else {
                        Text(text = " ", fontSize = 13.sp)
                }
        }
}

/**
 * Draws every tick into one Path with one drawPath call: labelled ticks first at full length, then
 * shorter lines on steps between them.
 */
@Composable
fun GrinderTickLines(
        tickRows: List<TickRow>,
        grinder: Grinder,
        canvasSize: Size,
        secondaryLabelSize: Size,
        showSetting: Boolean,
        showTarget: Boolean,
) {
        val lineColor = MaterialTheme.colors.secondaryContent
        val density = LocalDensity.current
        val minorTop = with(density) { (if (showSetting) 20.dp else 8.dp).toPx() }
        val bottomPadding = with(density) { edgePadding(showTarget).toPx() }
        Canvas(modifier = Modifier.fillMaxSize()) {
                val path = Path()
                if (!(canvasSize.width <= 0f)) {
                        val startStep = grinder.positionOf(grinder.range.grinder.start, true)
                        val endStep = grinder.positionOf(grinder.range.grinder.end, true)
                        // Every step drawn as a labelled tick is collected here so the minor-line
                        // pass below skips it.
                        val labeledSteps = LinkedHashSet<Int>()
                        for (row in tickRows) {
                                for (tick in row.ticks) {
                                        val isEdge = tick.step == startStep || tick.step == endStep
                                        val x = fractionToX(stepFraction(tick.step, grinder), canvasSize)
                                        // With two rows, primary ticks start
                                        // secondaryLabelSize.height above the canvas top, reaching
                                        // up through the secondary label row that UnitLabels
                                        // places next to the canvas.
                                        val top = if (row.isPrimary && tickRows.size > 1) -secondaryLabelSize.height else 0f
                                        var bottom = canvasSize.height
                                        // Only the first and last steps of the range run to the
                                        // canvas bottom; other ticks stop at the bottom padding.
                                        if (!isEdge) {
                                                bottom -= bottomPadding
                                        }
                                        path.moveTo(x, top)
                                        path.lineTo(x, bottom)
                                        labeledSteps.add(tick.step)
                                }
                        }

                        // Steps without a label get a shorter tick line.
                        var unlabeledSteps: Set<Int> = emptySet()
                        // Ranges under 100 steps get a minor line on every unlabelled step; start
                        // 0, end 40 and labels every 10 steps leave 36 minor lines.
                        if (endStep - startStep < 100) {
                                unlabeledSteps = (startStep..endStep).toSet() - labeledSteps
                        } else {
                                // Larger ranges use the tickSpacings grid of the primary unit,
                                // starting from its first whole value. If every step on that grid
                                // already has a label and a second unit exists, the finer
                                // second-unit grid is used instead.
                                val spacings = grinder.tickSpacings()
                                if (spacings.isNotEmpty()) {
                                        val firstStep = grinder.positionOf(grinder.carryOverSetting(grinder.range.grinder.start, 0), true)
                                        val lastStep = grinder.positionOf(grinder.range.grinder.end, true)
                                        unlabeledSteps = (firstStep..lastStep step spacings[0]).toSet() - labeledSteps
                                        if (unlabeledSteps.isEmpty() && spacings.size >= 2) {
                                                val secondStep = grinder.positionOf(grinder.carryOverSetting(grinder.range.grinder.start, 1), true)
                                                unlabeledSteps = (secondStep..lastStep step spacings[1]).toSet() - labeledSteps
                                        }
                                }
                        }
                        for (step in unlabeledSteps) {
                                val isEdge = step == startStep || step == endStep
                                val x = fractionToX(stepFraction(step, grinder), canvasSize)
                                // Minor lines start at minorTop, below the knob row, instead of at
                                // the top, which is what makes them shorter than labelled ticks.
                                path.moveTo(x, minorTop)
                                path.lineTo(x, if (isEdge) canvasSize.height else canvasSize.height - bottomPadding)
                        }
                }
                // A zero stroke width draws a hairline, one pixel wide at any density.
                drawPath(path, lineColor, style = Stroke(width = 0.dp.toPx()))
        }
}

/**
 * Knob with a line hanging below it. While dragging, x comes straight from the raw drag fraction,
 * so the knob follows the finger smoothly instead of snapping to steps; otherwise it sits at the
 * setting's step.
 */
@Composable
fun GrinderSettingMarker(
        setting: GrinderSetting,
        dragging: Boolean,
        dragPosition: Double?,
        showTarget: Boolean,
        grinder: Grinder,
        canvasSize: Size,
        animate: Boolean,
) {
        val density = LocalDensity.current
        val x = if (dragPosition != null) {
                fractionToX(dragPosition, canvasSize)
        } else {
                fractionToX(stepFraction(grinder.positionOf(setting, true), grinder), canvasSize)
        }
        val offsetX = with(density) { (x - canvasSize.width / 2f).toDp() }
        // When animate is false the offset is applied directly and the zero-length tween keeps the
        // animated value current, so later springs start from the right place; GrinderScreen turns
        // animate off during drags and for the first frame after a grinder change.
        val animatedOffsetX by animateDpAsState(offsetX, if (animate) spring<Dp>() else tween<Dp>(durationMillis = 0))
        // While dragged the knob grows to 1.15x, turns white with a primary-coloured border and
        // icon.
        val scale by animateFloatAsState(if (dragging) 1.15f else 1f, spring(stiffness = 200f))
        Column(
                modifier = Modifier.offset(x = if (animate) animatedOffsetX else offsetX, y = -2.dp),
                verticalArrangement = Arrangement.spacedBy(0.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
        ) {
                Box(
                        modifier = Modifier
                                .scale(scale)
                                .background(if (dragging) Color.White else MaterialTheme.colors.primary, CircleShape)
                                .border(1.5.dp, if (dragging) MaterialTheme.colors.primary else Color.Transparent, CircleShape)
                                .padding(4.dp)
                                .zIndex(1f),
                        contentAlignment = Alignment.Center,
                ) {
                        Icon(
                                imageVector = Icons.Filled.SwapHoriz,
                                contentDescription = null,
                                modifier = Modifier.size(12.dp),
                                tint = if (dragging) MaterialTheme.colors.primary else Color.White,
                        )
                }
                // The line height is canvas height minus the 20dp knob minus edgePadding plus 2dp,
                // clamped to zero when the canvas is shorter than that.
                val lineHeight = with(density) { canvasSize.height.toDp() } - 20.dp - edgePadding(showTarget) + 2.dp
                Box(
                        modifier = Modifier
                                .background(MaterialTheme.colors.primary, RectangleShape)
                                .width(2.dp)
                                .height(if (lineHeight < 0.dp) 0.dp else lineHeight),
                )
        }
}

/**
 * State holder for the scale. canvasSize is written by onSizeChanged on the inner Box and read by
 * every layer, and tickRows are rebuilt from it. dragPosition is a 0..1 fraction during a drag and
 * null otherwise, so it both flags the drag and places the knob. lastDraggedSetting stops repeated
 * callbacks for the same setting within one drag.
 */
@Composable
fun GrinderScreen(
        grinder: Grinder,
        setting: GrinderSetting,
        target: GrinderSetting,
        showSetting: Boolean,
        showTarget: Boolean,
        showGrindSizes: Boolean,
        interactive: Boolean,
        primaryLabelSize: Size,
        secondaryLabelSize: Size,
        onUpdateGrinderSetting: (GrinderSetting) -> Unit,
        onDismiss: () -> Unit,
) {
        var canvasSize by remember { mutableStateOf(Size.Zero) }
        var tickRows by remember { mutableStateOf<List<TickRow>>(emptyList()) }
        var lastDraggedSetting by remember { mutableStateOf<GrinderSetting?>(null) }
        var dragPosition by remember { mutableStateOf<Double?>(null) }
        var animate by remember { mutableStateOf(false) }
        // The gesture block restarts only when grinder changes, so it keeps the onDrag from when
        // it started; reading setting through rememberUpdatedState lets that lambda compare
        // against the latest setting.
        val currentSetting by rememberUpdatedState(setting)
        val isDragging = dragPosition != null
        val density = LocalDensity.current
        val minLabelSpacing = with(density) { 5.dp.toPx() }

        // Tick rows depend on the canvas size and on the grinder's range and units, so a change to
        // any of them rebuilds the rows; buildTickRows gives an empty list until the canvas has a
        // width.
        LaunchedEffect(canvasSize, grinder.range.grinder, grinder.units) {
                tickRows = buildTickRows(grinder, canvasSize, primaryLabelSize, secondaryLabelSize, minLabelSpacing)
        }
        // For each new grinder id, animate is cleared, one frame is awaited, and animate is set
        // again. The knob therefore jumps to the new grinder's position instead of sliding there,
        // while later setting changes still animate.
        LaunchedEffect(grinder.id) {
                animate = false
                withFrameNanos { }
                animate = true
        }

        // A null position ends the drag.
        val onDrag: (Float?) -> Unit = { x ->
                if (x == null) {
                        // Ending the drag clears the last reported setting as well, so the next
                        // drag reports its first setting even if it matches one sent before.
                        dragPosition = null
                        lastDraggedSetting = null
                        onDismiss()
                } else if (canvasSize.width > 0f) {
                        // Inverse of fractionToX: x at the right edge gives 0 and at the left edge
                        // 1, clamped for pointers outside the canvas. On a 300px canvas x 75 gives
                        // 0.75, and with steps 0 to 40 that rounds to step 30, which
                        // settingFromSteps turns into a clamped setting.
                        val fraction = ((canvasSize.width - x) / canvasSize.width).coerceIn(0f, 1f).toDouble()
                        dragPosition = fraction
                        val startStep = grinder.positionOf(grinder.range.grinder.start, true)
                        val endStep = grinder.positionOf(grinder.range.grinder.end, true)
                        val newSetting = grinder.settingFromSteps(startStep + ((endStep - startStep) * fraction).roundToInt(), clamp = true)
                        // A setting is reported only when it differs from both the last one sent
                        // in this drag and the current one, so movement within one step sends
                        // nothing.
                        if (newSetting != lastDraggedSetting && newSetting != currentSetting) {
                                lastDraggedSetting = newSetting
                                onUpdateGrinderSetting(newSetting)
                        }
                }
        }
        // Dragging moves the knob, so a scale without showSetting never takes gestures even when
        // interactive is true.
        val dragEnabled = interactive && showSetting

        // Half a primary label of padding on each side leaves room for the centred labels of the
        // first and last ticks. The chain ends with alpha 0 until the canvas has a width, so the
        // first frame, which has no ticks yet, is invisible.
        val modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = with(density) { (primaryLabelSize.width / 2f).toDp() })
                .composed {
                        // composed lets the chain choose between a gesture modifier and a plain
                        // Modifier; pointerInput is keyed on grinder, so the detector restarts for
                        // a new grinder.
                        if (dragEnabled) {
                                Modifier.pointerInput(grinder) {
                                        detectHorizontalDragGestures(
                                                onDragEnd = { onDrag(null) },
                                                onDragCancel = { onDrag(null) },
                                        ) { change, _ ->
                                                onDrag(change.position.x)
                                        }
                                }
                        } else {
                                Modifier
                        }
                }
                .alpha(if (!(canvasSize.width > 0f)) 0f else 1f)

        Column(
                modifier = modifier,
                verticalArrangement = Arrangement.spacedBy(2.dp),
        ) {
                UnitLabels(
                        tickRows = tickRows,
                        grinder = grinder,
                        canvasSize = canvasSize,
                        primaryLabelSize = primaryLabelSize,
                        secondaryLabelSize = secondaryLabelSize,
                )
                // This Box is the canvas: its measured size feeds canvasSize, and its children are
                // stacked in order, tick lines first and the setting knob last so the knob draws
                // on top.
                Box(
                        modifier = Modifier
                                .fillMaxSize()
                                .onSizeChanged { canvasSize = it.toSize() },
                        contentAlignment = Alignment.TopCenter,
                ) {
                        GrinderTickLines(
                                tickRows = tickRows,
                                grinder = grinder,
                                canvasSize = canvasSize,
                                secondaryLabelSize = secondaryLabelSize,
                                showSetting = showSetting,
                                showTarget = showTarget,
                        )
                        GrindSizeBars(grinder = grinder, canvasSize = canvasSize, show = showGrindSizes, showTarget = showTarget)
                        AeropressIndicator(grinder = grinder, canvasSize = canvasSize, showSetting = showSetting, showTarget = showTarget)
                        if (showTarget) {
                                TargetMarker(target = target, showSetting = showSetting, grinder = grinder, canvasSize = canvasSize)
                        }
                        if (showSetting) {
                                GrinderSettingMarker(
                                        setting = setting,
                                        dragging = isDragging,
                                        dragPosition = dragPosition,
                                        showTarget = showTarget,
                                        grinder = grinder,
                                        canvasSize = canvasSize,
                                        animate = animate && !isDragging,
                                )
                        }
                }
                // The labels come after the canvas in the Column, so grind-size bars that overflow
                // the canvas bottom reach into this row.
                ScaleLabels(showGrindSizes = showGrindSizes, showTarget = showTarget)
        }
}

/**
 * Measuring-only text with one character per digit of the unit's maximum, all '8' except a leading
 * digit taken from the maximum when it has two or more digits. 39 gives "38", 120 gives "188" and
 * 7 gives "8"; a missing maximum counts as 10, giving "18".
 */
@Composable
fun UnitMaximumLabel(
        grinder: Grinder,
        primary: Boolean,
) {
        // The primary unit falls back to the first value of the range end when it has no maximum;
        // a secondary maximum exists only on grinders with two or more units.
        val maximum: Int? = if (primary) {
                grinder.units.firstOrNull()?.maximum ?: grinder.range.grinder.end.values.firstOrNull()
        } else if (grinder.units.size >= 2) {
                grinder.units[1].maximum
        } else {
                null
        }
        val maximumText = (maximum ?: 10).toString()
        // Placeholder as wide as the widest label of this unit.
        val placeholder = "8".repeat(maximumText.length).replaceFirstChar {
                if (maximumText.length >= 2) maximumText.firstOrNull() ?: '1' else '8'
        }
        Text(
                text = placeholder,
                fontSize = if (primary) 13.sp else 12.sp,
                fontWeight = if (primary) FontWeight.Bold else FontWeight.Normal,
        )
}

/**
 * 20dp equals TargetMarker's knob, a 12dp icon plus 4dp padding on each side; the knob, tick
 * lines, bands and bars all subtract the same value so their bottoms line up.
 */
fun edgePadding(showKnob: Boolean): Dp = if (showKnob) {
        // Leave room below the scale for the target knob.
        20.dp
} else {
        8.dp
}

/**
 * Rounds value up to a whole multiple of step. When that multiple is above one and the unit's
 * value count is known, it tries the multiple and the next three for one that divides the count
 * evenly, keeping the rounded value if none does. Value 2.3, step 1 and a unit from 0 to 9 give
 * multiple 3; 10 values divide by neither 3 nor 4 but do by 5, so the spacing is 5.
 */
fun alignedTickSpacing(value: Double, step: Int, grinder: Grinder, unit: GrinderUnit): Int {
        val stepValue = step.toDouble()
        val rounded = (ceil(value / stepValue) * stepValue).roundToInt()
        val multiple = rounded / step
        if (multiple > 1) {
                // A unit without a maximum is bounded only when it is the first unit, by the first
                // value of the range end minus one; otherwise no adjustment is tried.
                val maximum = unit.maximum ?: if (unit == grinder.units.firstOrNull()) {
                        (grinder.range.grinder.end.values.firstOrNull() ?: 1) - 1
                } else {
                        null
                }
                if (maximum != null) {
                        val count = maximum - unit.minimum + 1
                        // Prefer a spacing that divides the unit's value count evenly.
                        if (count % multiple != 0) {
                                for (extra in 0 until 4) {
                                        val candidate = multiple + extra
                                        if (count % candidate == 0) {
                                                return candidate * step
                                        }
                                }
                        }
                }
        }
        // Reached when the multiple is 1, the count is unknown or no candidate divides it; value 7
        // with step 10 returns 10.
        return rounded
}

/**
 * Steps between the ticks of each unit, most significant unit first: a whole number of the unit's
 * increments, widened so the grinder range holds at most [MAX_TICKS] ticks of that unit.
 */
fun Grinder.tickSpacings(): List<Int> {
        // The target spacing is the step span divided by MAX_TICKS, so a 2000-step range aims for
        // 20 steps before aligning to each unit's weight.
        val steps = positionOf(range.grinder.end, true) - positionOf(range.grinder.start, true)
        // zip stops at the shorter of units and weights, so the result has one spacing per unit
        // only when both lists have the same length.
        return units.zip(weights).map { (unit, weight) ->
                alignedTickSpacing(steps / MAX_TICKS.toDouble(), weight, this, unit)
        }
}

/**
 * Target count of ticks of one unit across the whole range, used by tickSpacings to widen spacing
 * on long ranges.
 */
const val MAX_TICKS = 100

/**
 * The labelled ticks of the primary unit and, on a grinder with two or more units, of the
 * secondary unit. Each row's labels are spaced at least one label width plus [minSpacingPx]
 * apart; a secondary row keeps only steps the primary row leaves free and is left out when none
 * remain. No rows before the canvas has a width.
 */
fun buildTickRows(
        grinder: Grinder,
        size: Size,
        primaryLabelSize: Size,
        secondaryLabelSize: Size,
        minSpacingPx: Float,
): List<TickRow> {
        val startStep = grinder.positionOf(grinder.range.grinder.start, true)
        val endStep = grinder.positionOf(grinder.range.grinder.end, true)
        // An empty or inverted step range also gives no rows, which keeps pixelsPerStep finite and
        // positive below.
        if (size.width <= 0f || endStep <= startStep) return emptyList()
        val pixelsPerStep = size.width / (endStep - startStep)
        val rows = mutableListOf<TickRow>()
        val takenSteps = mutableSetOf<Int>()
        for (index in 0 until min(2, grinder.units.size)) {
                val unit = grinder.units[index]
                val labelWidth = if (index == 0) primaryLabelSize.width else secondaryLabelSize.width
                // The room one label needs in pixels, divided by pixels per step, gives the
                // minimum spacing in steps. A 30px label plus 10px spacing on a 400px canvas
                // spanning 40 steps (10px per step) needs 4 steps, then rounded up to the unit's
                // weight.
                val spacing = alignedTickSpacing(
                        ((labelWidth + minSpacingPx) / pixelsPerStep).toDouble(),
                        grinder.weights[index],
                        grinder,
                        unit,
                )
                // Ticks start at the first setting at or after the range start whose lower units
                // are at their minimums, so each tick lands on a whole value of this unit.
                val firstStep = grinder.positionOf(grinder.carryOverSetting(grinder.range.grinder.start, index), true)
                // Steps the primary row already labels are skipped, so the secondary row never
                // prints over it.
                val ticks = (firstStep..endStep step spacing)
                        .filter { it !in takenSteps }
                        .map { step ->
                                val value = grinder.settingFromSteps(step, clamp = true).values[index]
                                GrinderVisualizationLabel(step, GrinderSetting(listOf(value)).formatSetting(listOf(unit), ""))
                        }
                // A row left with no ticks is dropped, so a two-unit grinder can still end up with
                // a single row.
                if (ticks.isNotEmpty()) {
                        rows.add(TickRow(id = index, ticks = ticks, unit = unit, isPrimary = index == 0))
                        takenSteps.addAll(ticks.map { it.step })
                }
        }
        return rows
}

/**
 * Position of a step as a fraction of the grinder range: 0 at the start, 1 at the end, outside
 * 0..1 beyond it. Start 10, end 50 and step 30 give 0.5.
 */
fun stepFraction(step: Int, grinder: Grinder): Double {
        val startStep = grinder.positionOf(grinder.range.grinder.start, true)
        return (step - startStep).toDouble() / (grinder.positionOf(grinder.range.grinder.end, true) - startStep)
}

/**
 * Rounds a setting up to the next whole value of the unit at unitIndex: lower units are reset to
 * their minimums, and if any of them differed from its minimum that unit's value goes up by one.
 * With two units whose minimums are 0, (2, 5) at index 0 becomes (3, 0) and (2, 0) stays (2, 0).
 * For the last unit, or when the normalized setting's value count differs from the unit count, the
 * setting is returned as given.
 */
fun Grinder.carryOverSetting(setting: GrinderSetting, unitIndex: Int): GrinderSetting {
        val values = normalizeSetting(setting).values.toMutableList()
        if (values.size == units.size) {
                if (unitIndex + 1 < units.size) {
                        var carried = false
                        for (index in unitIndex + 1 until units.size) {
                                if (values[index] != units[index].minimum) {
                                        carried = true
                                }
                                values[index] = units[index].minimum
                        }
                        if (carried) {
                                values[unitIndex] = values[unitIndex] + 1
                        }
                        return GrinderSetting(values)
                }
        }
        return setting
}

/**
 * Mirrors the fraction horizontally: 0 maps to the right edge and 1 to the left, so on a 300px
 * canvas 0.25 gives 225px.
 */
fun fractionToX(fraction: Double, size: Size): Float {
        return size.width - size.width * fraction.toFloat()
}
