/*
 * Renders a card for a recipe link and fills it from a RecipeLinkViewModel whose Compose states
 * the card both reads and writes. For each new link, a LaunchedEffect resets the title, sets the
 * host and any known thumbnail, then starts an Open Graph fetch on the view model's scope that
 * writes the title, image and loading flag back. Composition reads those states to choose between
 * a loading label, the fetched title or a type label. It also shows a web or play icon according
 * to the link type.
 */
package app.recipe.linkcard

import androidx.compose.foundation.background
import app.ui.theme.pickAccent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import app.composables.ItemCard
import app.ui.theme.ColorPalette
import com.bratavia.aeromatic.R
import com.bratavia.aeromatic.model.RecipeLink
import com.bratavia.aeromatic.model.RecipeLinkType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// "Filled.Web" icon, built once on first use.
private val WebIcon: ImageVector by lazy {
    // Path coordinates use the 24 by 24 viewport, which maps one to one onto the 24dp default
    // size.
    ImageVector.Builder(
        name = "Filled.Web",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
    ).path(fill = SolidColor(Color.Black)) {
        moveTo(20f, 4f)
        lineTo(4f, 4f)
        curveToRelative(-1.1f, 0f, -1.99f, 0.9f, -1.99f, 2f)
        lineTo(2f, 18f)
        curveToRelative(0f, 1.1f, 0.9f, 2f, 2f, 2f)
        horizontalLineToRelative(16f)
        curveToRelative(1.1f, 0f, 2f, -0.9f, 2f, -2f)
        lineTo(22f, 6f)
        curveToRelative(0f, -1.1f, -0.9f, -2f, -2f, -2f)
        close()
        moveTo(15f, 18f)
        lineTo(4f, 18f)
        verticalLineToRelative(-4f)
        horizontalLineToRelative(11f)
        verticalLineToRelative(4f)
        close()
        moveTo(15f, 13f)
        lineTo(4f, 13f)
        lineTo(4f, 9f)
        horizontalLineToRelative(11f)
        verticalLineToRelative(4f)
        close()
        moveTo(20f, 18f)
        horizontalLineToRelative(-4f)
        lineTo(16f, 9f)
        horizontalLineToRelative(4f)
        verticalLineToRelative(9f)
        close()
    }.build()
}

// Card for a recipe link: shows the fetched page title (or a type label) and the link's host.
@Composable
fun RecipeLinkCard(
    viewModel: RecipeLinkViewModel,
    link: RecipeLink,
    imageSize: DpSize,
    onClick: () -> Unit,
) {
    // While a fetch runs, the loading text wins; otherwise a non-empty fetched title is shown,
    // else a label by type, so after the reset to an empty title or a failed fetch a VIDEO link
    // reads as the video label and any other type as the web label.
    val titleFallback = if (viewModel.loading.value) {
        stringResource(R.string.link_loading)
    } else {
        viewModel.title.value?.takeIf { it.isNotEmpty() } ?: when (link.type) {
            RecipeLinkType.VIDEO -> stringResource(R.string.link_type_video)
            else -> stringResource(R.string.link_type_web)
        }
    }

    val thumb = viewModel.thumbnailUrl.value

    // The image is the thumbnail URL as text, or null when none is known; the placeholder shows
    // for as long as loading is true.
    ItemCard(
        imageUrl = thumb?.toString(),
        title = titleFallback,
        subtitle = viewModel.host.value,
        contentDescription = null,
        accentColor = MaterialTheme.colors.pickAccent,
        maxLines = 3,
        textSize = 14.sp,
        showPlaceholder = viewModel.loading.value,
        onClick = onClick,
        imageSize = imageSize,
        leadingContent = {
            if (link.type == RecipeLinkType.WEB) {
                // Only WEB links get a leading icon and only VIDEO links a trailing one, each half
                // the slot's width; other types get neither.
                LinkIcon(
                    icon = WebIcon,
                    contentDescription = stringResource(R.string.link_type_web),
                    modifier = Modifier.fillMaxWidth(0.5f),
                )
            }
        },
        trailingContent = {
            if (link.type == RecipeLinkType.VIDEO) {
                LinkIcon(
                    icon = Icons.Filled.PlayArrow,
                    contentDescription = stringResource(R.string.link_type_video),
                    modifier = Modifier.fillMaxWidth(0.5f),
                )
            }
        },
    )

    // Show the host and known thumbnail at once, then fetch the Open Graph tags in the background.
    val currentLink by rememberUpdatedState(link)
    // Keyed on link, so these resets run once per distinct link; the fetch runs in viewModelScope
    // rather than the effect's scope, so it outlives a link change, and currentLink lets it see
    // that it is stale.
    LaunchedEffect(link) {
        viewModel.title.value = ""
        viewModel.host.value = link.url.host?.removePrefix("www.") ?: ""
        viewModel.thumbnailUrl.value  = link.thumbnailURL

        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.setLoading(true)
            try {
                val og = viewModel.injectionsProvider.openGraphService.fetchTags(link.url)
                if (currentLink == link) {
                    viewModel.title.value = og.title
                    // A thumbnail supplied with the link takes precedence over the Open Graph
                    // image.
                    if (link.thumbnailURL == null) {
                        viewModel.thumbnailUrl.value = og.imageURL
                    }
                }
            } catch (e: Exception) {
                // On failure the title stays empty, so the type label is shown.
                e.printStackTrace()
            } finally {
                // An older fetch finishing after the link changed must not clear the loading flag
                // of the newer fetch.
                if (currentLink == link) viewModel.setLoading(false)
            }
        }
    }
}

@Composable
private fun LinkIcon(
    icon: ImageVector,
    contentDescription: String?,
    modifier: Modifier = Modifier,
) {
    // Square box with a circular background; the icon fills 60 percent of it, centered and tinted
    // gray.
    Box(
        modifier = modifier.aspectRatio(1f).background(ColorPalette.iconBackground, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            imageVector = icon,
            contentDescription = contentDescription,
            modifier = Modifier.fillMaxSize(0.6f),
            tint = Color.Gray,
        )
    }
}
