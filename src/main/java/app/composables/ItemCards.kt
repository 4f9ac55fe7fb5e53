/*
 * Draws a clickable card with a remote thumbnail on top and a title line, plus an optional
 * subtitle row, beneath it. ItemCard wraps everything in a Card and hands the URL and two
 * composable slots to RemoteImage. It then passes the text and a third slot through IconLabel to
 * TitleWithSubtitle. RemoteImage picks between a spinner, the image and the slot content, based on
 * the Coil painter state and the showPlaceholder flag.
 */
package app.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import app.ui.theme.PlaceholderDark
import app.ui.theme.PlaceholderLight
import app.ui.theme.pickAccent
import app.ui.theme.subtleContentColor

/**
 * leadingContent is passed as RemoteImage's loading slot and trailingContent as its error slot, so
 * when each appears depends on RemoteImage's branches, not on these names.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ItemCard(
    imageUrl: String?,
    title: String,
    subtitle: String?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    accentColor: Color = MaterialTheme.colors.pickAccent,
    maxLines: Int = 1,
    textSize: TextUnit = 14.sp,
    showPlaceholder: Boolean = false,
    onClick: () -> Unit = {},
    imageSize: DpSize = DpSize(160.dp, 90.dp),
    leadingContent: @Composable () -> Unit = {},
    trailingContent: @Composable () -> Unit = {},
    extraContent: @Composable () -> Unit = {},
) {
    // The Int given to RoundedCornerShape is a percentage, so each corner radius is 4% of the
    // card's smaller side.
    Card(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(4),
        backgroundColor = accentColor,
    ) {
        // The column is fixed to the image width (160.dp by default), so the title ellipsizes at
        // that width even though the card spans the parent.
        Column(
            modifier = Modifier.width(imageSize.width)
        ) {
            // Thumbnail
            RemoteImage(
                url = imageUrl,
                imageSize = imageSize,
                contentDescription = contentDescription,
                showPlaceholder = showPlaceholder,
                loading = leadingContent,
                error = trailingContent
            )

            // Text section
            IconLabel(
                text = title,
                secondary = subtitle,
                maxLines = maxLines,
                textSize = textSize,
                content = extraContent,
            )
        }
    }
}

@Composable
fun TitleWithSubtitle(
    primary: String,
    secondary: String?,
    maxLines: Int,
    textSize: TextUnit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit = {},
) {
    // Padding comes before fillMaxWidth, so the 6.dp inset is taken out of the width given by the
    // caller.
    Column(
        modifier = modifier
            .padding(6.dp)
            .fillMaxWidth()
    ) {
        Text(
            text = primary,
            fontSize = textSize,
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLines,
        )
        // The subtitle and the extra content share one row, spaced 6.dp apart; with a null
        // secondary, only content is laid out.
        Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (secondary != null) {
                // The subtitle always uses 14.sp and one line, whatever textSize and maxLines the
                // title gets.
                Text(
                    text = secondary,
                    color = MaterialTheme.colors.subtleContentColor,
                    fontSize = 14.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
            content()
        }
    }
}

@Composable
fun RemoteImage(
    url: String?,
    imageSize: DpSize,
    contentDescription: String?,
    showPlaceholder: Boolean,
    loading: @Composable () -> Unit,
    error: @Composable () -> Unit,
) {
    // The box is tinted for the current theme so the image area is visible before anything loads.
    val placeholderColor = if (MaterialTheme.colors.isLight) PlaceholderLight else PlaceholderDark
    // The height is fixed to imageSize.height; fillMaxSize then takes the parent's width while
    // keeping that height.
    Box(
        modifier = Modifier
            .height(imageSize.height)
            .fillMaxSize()
            .background(placeholderColor)
    ) {
        if (url != null) {
            val request = ImageRequest.Builder(LocalContext.current)
                .data(url)
                .crossfade(300)
                .build()
            // The remembered painter keeps the load across recompositions, and its state drives
            // every branch below.
            val painter = rememberAsyncImagePainter(request)
            // showPlaceholder forces the spinner and suppresses the error slot even after the
            // image has loaded.
            val isLoading = showPlaceholder || painter.state is AsyncImagePainter.State.Loading
            // Spinner while loading; the fallback content when the image failed
            if (isLoading) {
                CircularProgressIndicator(color = MaterialTheme.colors.subtleContentColor)
            } else if (painter.state is AsyncImagePainter.State.Error) {
                // In the error state, the lambda named loading is drawn before the image.
                loading()
            }
            // Later Box children paint over earlier ones, so the image covers the spinner once
            // drawn; Crop fills the box and cuts the overflow.
            Image(
                painter = painter,
                contentDescription = contentDescription,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
            // When not loading, the error slot is drawn over the image in both the success and
            // error states.
            if (!isLoading) {
                error()
            }
        } else if (showPlaceholder) {
            // With no URL, showPlaceholder still gives a spinner, e.g. while the caller's data is
            // being fetched.
            CircularProgressIndicator(color = MaterialTheme.colors.subtleContentColor)
        } else {
            // With no URL and no placeholder, both slots are stacked on the bare background.
            loading()
            error()
        }
    }
}

/**
 * Forwards every argument unchanged, with text as the primary line.
 */
@Composable
fun IconLabel(
    text: String,
    secondary: String?,
    maxLines: Int,
    textSize: TextUnit,
    content: @Composable () -> Unit = {},
) {
    TitleWithSubtitle(
        primary = text,
        secondary = secondary,
        maxLines = maxLines,
        textSize = textSize,
        content = content,
    )
}
