/*
 * Builds the bean-review form from composables that read viewModel.review and write it back as a
 * copy with one field changed. BeanDetails covers name, roaster, origin, roast date, roast level
 * and process; StarsRowContent sets the rating; ReviewScreenContent stacks ReviewFormContent above
 * ValraLixScrollContent in one vertical scroll. The roast date is set only through a date-picker
 * dialog, not by typing.
 */
package app.solsatra

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.StarBorder
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.composables.singleSelectList
import app.ui.theme.starColor
import com.bratavia.aeromatic.R
import com.bratavia.aeromatic.model.BeanProcess
import com.bratavia.aeromatic.model.RoastLevel
import com.vanpra.composematerialdialogs.MaterialDialog
import com.vanpra.composematerialdialogs.rememberMaterialDialogState

/** The bean half of the review form, shared by the add and edit screens. */
object ValraLixScreens {

    @Composable
    fun BeanDetails(viewModel: ValraLixFormViewModel) {
        // A snapshot for drawing the values; the roaster handler instead copies viewModel.review
        // at call time.
        val review = viewModel.review
        // Shared by the roast-date field, which opens it, and the picker dialog below.
        val dateDialog = rememberMaterialDialogState()
        Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            TextField(
                value = review.name,
                onValueChange = NameChangeHandler(viewModel),
                modifier = Modifier.fillMaxWidth(),
                label = ValraLixComposables.beanNameLabel,
            )
            // Copies from viewModel.review rather than the snapshot above, so a value set since
            // this draw is kept.
            TextField(
                value = review.roaster,
                onValueChange = { viewModel.review = viewModel.review.copy(roaster = it) },
                modifier = Modifier.fillMaxWidth(),
                label = ValraLixComposables.roasterNameLabel,
            )
            TextField(
                value = review.origin,
                onValueChange = OriginChangeHandler(viewModel),
                modifier = Modifier.fillMaxWidth(),
                label = ValraLixComposables.originLabel,
                placeholder = ValraLixComposables.originPlaceholder,
                leadingIcon = ValraLixComposables.originIcon,
            )
            // Read-only: a tap opens the date picker, the trailing button clears the date.
            TextField(
                value = review.roastDate?.format(viewModel.dateFormatter) ?: "",
                onValueChange = {},
                modifier = Modifier.fillMaxWidth().clickable(onClick = ShowDialogAction(dateDialog)),
                enabled = false,
                readOnly = true,
                label = ValraLixComposables.roastDateLabel,
                leadingIcon = ValraLixComposables.roastDateIcon,
                trailingIcon = { RoastDateClearButton(viewModel) },
            )
            // Every RoastLevel is offered, in declaration order, with the review's level selected.
            singleSelectList(
                items = RoastLevel.values().toList(),
                selected = review.roastLevel,
                onSelectionChange = RoastLevelChangeHandler(viewModel),
                title = RoastLevelLabel,
            )
            // Every BeanProcess is offered the same way.
            singleSelectList(
                items = BeanProcess.values().toList(),
                selected = review.process,
                onSelectionChange = ProcessChangeHandler(viewModel),
                title = ProcessLabel,
            )
        }
        // Its buttons come from ValraLixComposables; RoastDatePickerDialog holds the picker.
        MaterialDialog(dialogState = dateDialog, buttons = ValraLixComposables.dialogButtons) {
            RoastDatePickerDialog(viewModel)
        }
    }
}

/** Zero to five stars; tapping the current rating again clears it. */
@Composable
fun StarsRowContent(viewModel: ValraLixFormViewModel) {
    Row {
        for (star in 1..5) {
            // Example: with a rating of 3, tapping star 3 sets 0 and tapping star 4 sets 4.
            IconButton(onClick = {
                val stars = if (viewModel.review.stars == star) 0 else star
                viewModel.review = viewModel.review.copy(stars = stars)
            }) {
                // Stars up to the rating are filled: a rating of 3 fills stars 1 to 3 and outlines
                // 4 and 5; 0 outlines all.
                Icon(
                    imageVector = if (star <= viewModel.review.stars) Icons.Filled.Star else Icons.Filled.StarBorder,
                    contentDescription = stringResource(R.string.bean_review_rating_star),
                    tint = MaterialTheme.colors.starColor,
                )
            }
        }
    }
}

/** The whole review form in one scrolling column: rating and notes, then the bean details. */
@Composable
fun ReviewScreenContent(viewModel: ValraLixFormViewModel, modalNavController: NavController) {
    // May be null where no keyboard controller exists; it is passed on as is.
    val keyboard = LocalSoftwareKeyboardController.current
    // Its scope is passed on as container, giving ValraLixScrollContent the available width and
    // height.
    BoxWithConstraints {
        val container = this
        // One scroll state covers both parts, so the form and the scroll content move together.
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            ReviewFormContent(viewModel, keyboard)
            ValraLixScrollContent(container, viewModel, modalNavController)
        }
    }
}
