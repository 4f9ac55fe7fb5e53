/*
 * Lays out the review form: a rating label, the star row in a bordered surface, and two multi-line
 * text fields for tasting notes and other notes. Every field reads viewModel.review, which is
 * backed by Compose state, so each edit replaces the whole review with a copy and triggers
 * recomposition. The Done key on both fields hides the software keyboard through the passed
 * controller.
 */
package app.solsatra

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp

import app.composables.DisplayText

import app.ui.theme.borderColor

import com.bratavia.aeromatic.R

/**
 * A null toolbarCallback turns both Done actions into no-ops.
 */
@Composable
fun ReviewFormContent(viewModel: ValraLixFormViewModel, toolbarCallback: SoftwareKeyboardController?) {
    Column(
        modifier = Modifier.padding(20.dp).fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        DisplayText(stringResource(R.string.bean_review_rating), Modifier, false)
        // Bordered surface framing the star rating row; the border colour comes from the theme's
        // borderColor extension.
        Surface(
            shape = RoundedCornerShape(4.dp),
            color = MaterialTheme.colors.surface,
            border = BorderStroke(1.dp, MaterialTheme.colors.borderColor)
        ) {
            StarsRowContent(viewModel)
        }
        // Writes through an inline lambda that makes the same copy as TastingNotesChangeHandler;
        // the Done action is remembered per controller, so a new lambda is built only when
        // toolbarCallback changes.
        TextField(
            value = viewModel.review.tastingNotes,
            onValueChange = { value -> viewModel.review = viewModel.review.copy(tastingNotes = value) },
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp).height(100.dp),
            label = ValraLixComposables.tastingNotesLabel,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = remember<KeyboardActionScope.() -> Unit>(toolbarCallback) { { toolbarCallback?.hide() } }
            )
        )
        // NotesChangeHandler is created anew on each recomposition, while the Done action is a
        // ToolbarResetAction remembered against the controller.
        TextField(
            value = viewModel.review.notes,
            onValueChange = NotesChangeHandler(viewModel),
            modifier = Modifier.fillMaxWidth().height(100.dp),
            label = ValraLixComposables.otherNotesLabel,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = remember(toolbarCallback) { ToolbarResetAction(toolbarCallback) }
            )
        )
    }
}
