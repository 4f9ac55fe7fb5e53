/*
 * Shows a greeting screen with a photo that the user can twist with a rotation gesture, above a
 * signed message. The angle is stored in scaleState. RotationUpdater computes each new angle and
 * FloatStateUpdater writes it into that state. RotatableBox reads the angle to draw the photo
 * turned. On tap, FeatureFlagOverrideAction reads it and navigates only near a quarter turn while
 * developer mode is on.
 */
package developer.greeting

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.rememberTransformableState
import androidx.compose.foundation.gestures.transformable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.composables.TitleBar
import com.bratavia.aeromatic.ui.screens.settings.about.developer.DeveloperGreetingViewModel
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun DeveloperGreetingScreen(
    viewModel: DeveloperGreetingViewModel,
    navController: NavController,
    onBack: () -> Unit
) {
    // Sends the system back gesture to the same onBack callback that the title bar's back button
    // uses.
    BackHandler(onBack = onBack)

    // Keyed on Unit, so the analytics event is logged once when the screen enters composition and
    // not on every recomposition.
    LaunchedEffect(Unit) {
        Firebase.analytics.logEvent("developer_greeting") {}
    }

    val rotatableBoxContent = PhotoBoxHolder.photoBoxContent

    Scaffold(
        topBar = {
            TitleBar(
                title = "Developer Greeting",
                onBackClick = onBack
            )
        }
    ) { innerPadding ->
        Box(
            modifier = Modifier.fillMaxSize().padding(innerPadding),
            contentAlignment = Alignment.Center
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(36.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Despite its name, this holds the rotation angle in degrees, starting at 0. The
                // tap action shares this state, so a click reads the current angle.
                val scaleState = remember { mutableFloatStateOf(0f) }
                val scale = scaleState.value
                // Remembered against the state, so the same updater instance is passed down across
                // recompositions.
                val onScaleChanged = remember(scaleState) { FloatStateUpdater(scaleState) }

                val interactionSource = remember { MutableInteractionSource() }

                // Tapping after turning the photo to between 80 and 100 degrees, with developer
                // mode on, opens the feature flag override screen. A null indication suppresses
                // the press ripple, and a long press does nothing.
                RotatableBox(
                    scale = scale,
                    onRotationChanged = onScaleChanged,
                    modifier = Modifier.clip(CircleShape).combinedClickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = FeatureFlagOverrideAction(viewModel, navController, snapshotState = scaleState),
                        onLongClick = NoOpAction
                    ),
                    content = rotatableBoxContent
                )
                Column(
                    modifier = Modifier.width(250.dp),
                    verticalArrangement = Arrangement.spacedBy(24.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = "Thanks for visiting! I hope you've been enjoying" +
                            " the app.\n\nBest regards,",
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis
                    )
                    Text(
                        text = "Alex Morgan",
                        fontSize = 28.sp,
                        fontFamily = FontFamily.Cursive
                    )
                }
            }
        }
    }
}

/**
 * Draws content rotated by the given angle and reports each new angle from a rotation gesture
 * through onRotationChanged. The caller owns the angle state.
 */
@Composable
fun RotatableBox(
    scale: Float,
    onRotationChanged: (Float) -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit
) {
    val rotatableBoxContent = content

    // Rebuilt whenever the angle changes, so each gesture delta is added to the latest angle
    // rather than to the angle from the first composition.
    val onTransformation = remember(scale, onRotationChanged) { RotationUpdater(scale, onRotationChanged) }
    val state = rememberTransformableState(onTransformation = onTransformation)

    // Rotation is applied in the graphics layer, so it changes drawing only and not layout size.
    // RotationUpdater ignores the zoom and pan deltas that transformable reports.
    Box(
        modifier = modifier
            .graphicsLayer(rotationZ = scale)
            .transformable(
                state = state,
                lockRotationOnZoomPan = false
            )
    ) {
        rotatableBoxContent()
    }
}
