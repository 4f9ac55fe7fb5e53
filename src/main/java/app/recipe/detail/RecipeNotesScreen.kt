package app.recipe.detail

import androidx.compose.foundation.background
import app.ui.theme.pickDisabled
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.bratavia.aeromatic.R
import app.analytics.AnalyticsClient
import app.common.EventParams
import app.ui.icons.EditNotesIcon
import app.ui.theme.ColorPalette

object RecipeNotesScreen {

    @Composable
    fun notesContent(modalNavController: NavController, notes: String) {
        val colorScheme = MaterialTheme.colors
        // The tile colour follows the light or dark palette.
        val tileColor = if (colorScheme.isLight) ColorPalette.swatch26 else ColorPalette.swatch20
        // The whole full-width tile is the tap target.
        val clickModifier = Modifier.Companion
            .background(color = tileColor, shape = RoundedCornerShape(4.dp))
            .fillMaxWidth()
            .clickable(
                onClick = {
                    AnalyticsClient.get().logEvent(
                        EventParams(3).bundle,
                        "edit_recipe_notes"
                    )
                    modalNavController.navigate(route = "recipe_notes")
                })
        Box(
            modifier = clickModifier
        ) {
            Row(
                modifier = Modifier.padding(12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Companion.Top
            ) {
                // The icon takes 18dp including 3dp of vertical padding. Top alignment keeps it at
                // the top when notes wrap.
                Icon(
                    imageVector = EditNotesIcon,
                    contentDescription = stringResource(id = R.string.edit_notes),
                    modifier = Modifier
                        .size(18.dp)
                        .padding(vertical = 3.dp),
                    tint = colorScheme.pickDisabled
                )
                // Empty notes show the placeholder in the disabled colour.
                if (notes.length == 0) {
                    Text(
                        text = stringResource(id = R.string.notes_placeholder),
                        modifier = Modifier.weight(1f),
                        color = colorScheme.pickDisabled,
                        fontSize = 16.sp
                    )
                } else {
                    // Long notes are cut at 10 lines with an ellipsis.
                    Text(
                        text = notes,
                        modifier = Modifier.weight(1f),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 10,
                        style = MaterialTheme.typography.body1
                    )
                }
            }
        }
    }
}
