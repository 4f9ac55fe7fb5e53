/*
 * Renders text whose bracketed spans become underlined links. All brackets are stripped from the
 * shown text, and each span's range is mapped onto the stripped text. That range is then tagged
 * with a "url" annotation, so a tap on a tagged character opens that URL.
 */
package app.composables

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow

// Each "[...]" span in the text is linked, in order, to the matching entry of urls.
@Composable
fun linkify(text: String, urls: List<String>, modifier: Modifier = Modifier, style: TextStyle = TextStyle.Default) {
    val uriHandler: UriHandler = LocalUriHandler.current

    val annotatedString: AnnotatedString = buildAnnotatedString {
        // Every bracket is removed, even an unmatched one, so the offsets below subtract two for
        // each earlier pair.
        append(text.replace("[", "").replace("]", ""))

        var startPositionOfLinkedText: Int
        var endPositionOfLinkedText: Int
        var removedBracketCount = 0
        var lastIndex = 0

        for (url in urls) {
            // Example: in "a [b] c [de]" the second "[" is at 8, minus 2 for the first pair,
            // giving 6 in "a b c de". The exclusive end is 11 - 2 - 1 = 8, where the extra 1 drops
            // the current "[". The range 6 to 8 is "de".
            startPositionOfLinkedText      = text.indexOf("[", lastIndex) - (removedBracketCount * 2)
            endPositionOfLinkedText        = text.indexOf("]", lastIndex) - (removedBracketCount * 2) - 1
            lastIndex                      = text.indexOf("]", lastIndex) + 1
            removedBracketCount++

            if ((startPositionOfLinkedText >= 0) && (endPositionOfLinkedText >= 0) && (endPositionOfLinkedText > startPositionOfLinkedText)) {
                // Reached only for a valid range. When brackets run out, indexOf gives -1 and the
                // positions go negative, and an empty "[]" gives an end equal to its start.
                addStyle(
                    style = SpanStyle(textDecoration = TextDecoration.Underline),
                    start = startPositionOfLinkedText,
                    end   = endPositionOfLinkedText
                )

                addStringAnnotation(
                    tag   = "url",
                    annotation = url,
                    start = startPositionOfLinkedText,
                    end   = endPositionOfLinkedText
                )
            }
        }
    }

    // On a tap, the handler looks up annotations over the single tapped offset to find the link
    // covering that character, then opens its URL through the platform URI handler.
    ClickableText(text = annotatedString, modifier = modifier, style = style,
        overflow = TextOverflow.Ellipsis,
        onClick = { offset ->
            annotatedString.getStringAnnotations("url", offset, offset).firstOrNull()?.let { annotation: AnnotatedString.Range<String> ->
                uriHandler.openUri(annotation.item)
            }
        }
    )
}
