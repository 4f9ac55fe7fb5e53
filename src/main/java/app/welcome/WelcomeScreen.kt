/*
 * Shows a full-screen welcome dialog with two sections of equipment image cards, one for needed
 * items and one for recommended items, under a title bar with a close icon and above an OK button.
 * WelcomeDialog builds a single onClose lambda that reports StartupModal.WELCOME as completed to
 * the view model's startupModalManager and then calls onDismissRequest. The back gesture, the
 * title bar icon and the OK button all go through that lambda, so each of these exits records
 * completion before the dialog closes.
 */
package app.welcome

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.composables.ContentLayout
import app.composables.DisplayText
import app.composables.ImageCard
import app.composables.ScaffoldWrapper
import app.composables.TitleBar
import app.manager.StartupModal
import app.ui.theme.dividerColor
import com.bratavia.aeromatic.R
import com.bratavia.aeromatic.ui.screens.modal.welcome.WelcomeViewModel

@Composable
fun WelcomeDialog(
    viewModel: WelcomeViewModel,
    onDismissRequest: () -> Unit,
) {
    // Marks the welcome modal as seen before closing it
    val onClose = {
        viewModel.startupModalManager.onModalCompleted(StartupModal.WELCOME)
        onDismissRequest()
    }
    // While this is composed, system back is intercepted and sent to onClose, so backing out also
    // records completion rather than only dismissing.
    BackHandler(onBack = onClose)
    ScaffoldWrapper.Scaffold(
        topBar = {
            TitleBar(
                title = stringResource(R.string.welcome_title),
                icon = Icons.Filled.Close,
                onBackClick = onClose,
            )
        },
        enabled = false,
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // Modifier.weight(1f) makes the content take only the height left after the button is
            // measured, so the button stays pinned at the bottom while the content scrolls above
            // it.
            WelcomeContent(viewModel = viewModel, modifier = Modifier.weight(1f))
            // This receives onClose, not the raw onDismissRequest, so pressing OK also marks the
            // modal as completed.
            DismissableSurface(onDismissRequest = onClose)
        }
    }
}

@Composable
private fun DismissableSurface(
    onDismissRequest: () -> Unit,
) {
    ContentLayout(modifier = Modifier.fillMaxWidth()) {
        Button(onClick = onDismissRequest, modifier = Modifier.fillMaxWidth()) {
            // Uses the platform's own localized OK string, so no app resource is needed for the
            // label.
            StyledText(text = stringResource(android.R.string.ok))
        }
    }
}

/**
 * Bold, centered 15sp text in the theme's onPrimary color, so it contrasts with a primary-colored
 * surface such as the Button above.
 */
@Composable
internal fun StyledText(text: String) {
    Text(
        text = text,
        color = MaterialTheme.colors.onPrimary,
        fontSize = 15.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
    )
}

@Composable
private fun WelcomeContent(viewModel: WelcomeViewModel, modifier: Modifier = Modifier) {
    // Remembering the scroll state keeps the scroll position across recompositions.
    val scrollState = rememberScrollState()
    // The outer column fills the weighted area and scrolls when the sections are taller than it;
    // it also centers the width-capped inner column.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(scrollState),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // widthIn caps the sections at 500dp on wide screens, and spacedBy puts 32dp between each
        // section and the divider.
        Column(
            modifier = Modifier
                .widthIn(max = 500.dp)
                .padding(horizontal = 16.dp, vertical = 32.dp),
            verticalArrangement = Arrangement.spacedBy(32.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            EquipmentNeededSection(viewModel)
            Divider(color = MaterialTheme.colors.dividerColor)
            EquipmentRecommendedSection(viewModel)
        }
    }
}

@Composable
private fun EquipmentNeededSection(viewModel: WelcomeViewModel) {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        DisplayText(text = stringResource(R.string.welcome_equipment_needed))
            // IntrinsicSize.Min sizes the row to its children's intrinsic height, so the three
            // cards share one height. The equal 1f weights split the width left after the two 10dp
            // gaps; a 300dp row gives each card (300 - 20) / 3 ≈ 93.3dp.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                ImageCard(
                    modifier = Modifier.weight(1f),
                    OnboardingCards.groundCoffeeCard,
                    content = OnboardingCards.groundCoffeeLabel,
                )
                // Positional arguments after named ones compile only because each named argument
                // sits in its own slot, so reordering ImageCard's parameters would break these
                // calls. The weight argument belongs to ImageCard and is separate from the
                // Modifier.weight that splits the row.
                ImageCard(
                    modifier = Modifier.weight(1f),
                    OnboardingCards.hotWaterCard,
                    weight = 0.8f,
                    OnboardingCards.hotWaterLabel,
                )
                ImageCard(
                    modifier = Modifier.weight(1f),
                    OnboardingCards.grinderCard,
                    weight = 0.8f,
                    OnboardingCards.grinderLabel,
                )
            }
            Text(stringResource(R.string.welcome_equipment_needed_blurb), textAlign = TextAlign.Center)
    }
}

@Composable
private fun EquipmentRecommendedSection(viewModel: WelcomeViewModel) {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        DisplayText(text = stringResource(R.string.welcome_equipment_recommended))

        // Uses the same equal-height, equal-width three-card layout as the needed section.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            ImageCard(
                modifier = Modifier.weight(1f),
                OnboardingCards.aeropressCard,
                content = OnboardingCards.aeropressLabel,
            )
            ImageCard(
                modifier = Modifier.weight(1f),
                OnboardingCards.scaleCard,
                weight = 0.8f,
                OnboardingCards.scaleLabel,
            )
            // Unlike the other cards, this one passes 0.9f, while the first card in each row
            // leaves ImageCard's weight at its default.
            ImageCard(
                modifier = Modifier.weight(1f),
                OnboardingCards.thermometerCard,
                weight = 0.9f,
                OnboardingCards.thermometerLabel,
            )
        }
        Text(stringResource(R.string.welcome_equipment_recommended_blurb), textAlign = TextAlign.Center)
    }
}
