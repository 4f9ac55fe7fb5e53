/*
 * Lays out one recipe row, with the title and optional creator stacked on the left and a heart
 * icon on the right for favourites, and routes taps through a shared selection flag.
 */
package app.recipe.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.grinder.composeTitle
import com.bratavia.aeromatic.model.Recipe

/**
 * A row with the recipe's title and creator. A tap sets selectedState, which blocks further taps
 * until the caller clears it (once the modal host is back on "none").
 */
@Composable
fun RecipeCard(
    recipe: Recipe,
    selectedState: MutableState<Boolean>,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(enabled = !selectedState.value) {
                // The flag is set before onClick runs, so once the row recomposes clickable is
                // disabled and a quick second tap cannot open a second screen.
                selectedState.value = true
                onClick()
            }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column all the width left after the heart icon, which keeps
        // the icon at the row's end.
        Column(modifier = Modifier.weight(1f)) {
            Text(recipe.composeTitle(), fontWeight = FontWeight.SemiBold)
            // A null creator adds no second line, so the row holds just the title.
            recipe.creator?.let { Text(it, style = MaterialTheme.typography.body2) }
        }
        if (recipe.isFavorite) {
            FavoriteIndicator(recipe)
        }
    }
}

@Composable
fun FavoriteIndicator(recipe: Recipe) {
    Icon(Icons.Default.Favorite, null)
}
