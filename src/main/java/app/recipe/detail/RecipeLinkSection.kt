/*
 * Lays out recipe links as a grid of fixed-size cards whose column count is derived from the
 * available width. Rows are filled left to right from one running index, so the links keep their
 * list order. Each card gets its own view model from the current ViewModelStoreOwner, keyed by the
 * link URL. That view model is built by a factory wrapping a Hilt-provided injections holder. Each
 * card also gets an opener bound to the link and the composition's Context.
 */
package app.recipe.detail

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.bratavia.aeromatic.model.RecipeLink
import com.bratavia.aeromatic.ui.screens.modal.recipe.section.linkcard.RecipeLinkViewModelInjectionsProvider
import app.recipe.linkcard.RecipeLinkCard
import app.recipe.linkcard.RecipeLinkViewModel
import app.recipe.linkcard.RecipeLinkViewModelFactory
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.roundToInt

object RecipeLinkSection {

    @Composable
    fun showLinks(links: List<RecipeLink>) {
        // Read once and handed to every card's opener.
        val current: Context = LocalContext.current
        BoxWithConstraints(modifier = Modifier.fillMaxWidth(1.0f)) {
            val cardWidth = 172.dp
            val spacing = 8.dp
            // Cards per row: every card takes its width plus one gap, and the last card needs no trailing gap.
            val columns: Int = floor((maxWidth + spacing) / (cardWidth + spacing)).roundToInt().coerceAtLeast(1)
            // Rows are rounded up so a partial last row still appears; for example, 5 links in 2
            // columns give ceil(2.5) = 3 rows, and an empty list gives 0 rows, so nothing is
            // drawn.
            val rows: Int = ceil(links.size.toDouble() / columns).roundToInt()
            // Declared outside the row loop so each row continues where the previous one stopped,
            // rather than restarting at the first link.
            var index: Int = 0
            Column(
                verticalArrangement = Arrangement.spacedBy(spacing)
            ) {
                var row: Int = 0
                while (row < rows) {
                    row++
                    Row(
                        modifier = Modifier.height(IntrinsicSize.Min),
                        horizontalArrangement = Arrangement.spacedBy(spacing),
                        verticalAlignment = Alignment.Top
                    ) {
                        var column: Int = 0
                        // Both limits are needed because the last row may hold fewer cards than
                        // columns; with 5 links and 2 columns, the third row ends after one card.
                        while (column < columns && index < links.size) {
                            column++
                            val link: RecipeLink = links.get(index = index)
                            index++
                            val linkKey: String = link.url.toString()
                            val owner: ViewModelStoreOwner =
                                LocalViewModelStoreOwner.current
                                    ?: error(message = "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                            // The injections holder is scoped to the same owner as the card view
                            // models, so it is created once per owner and reused across cards and
                            // recompositions.
                            val injections: RecipeLinkViewModelInjectionsProvider =
                                hiltViewModel(viewModelStoreOwner = owner)
                            val factory: RecipeLinkViewModelFactory =
                                RecipeLinkViewModelFactory(provider = injections)
                            val owner2: ViewModelStoreOwner =
                                LocalViewModelStoreOwner.current
                                    ?: error(message = "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                            val model: RecipeLinkViewModel = viewModel(
                                viewModelStoreOwner = owner2,
                                key = linkKey,
                                factory = factory
                            )
                            // Every card has the same fixed size (172 by 96 dp), which keeps the
                            // column formula above correct.
                            RecipeLinkCard(
                                model,
                                link,
                                DpSize(width = cardWidth, height = 96.dp),
                                RecipeLinkOpener(link, current)
                            )
                        }
                    }
                }
            }
        }
    }
}
