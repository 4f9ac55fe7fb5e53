/*
 * Builds Compose rows of selectable chips. multiSelectToggles draws one equal-width bordered box
 * per item and turns each tap into a new set with that item added or removed. It holds no state,
 * so the caller must pass the updated set back as selection. singleSelectList narrows that
 * set-based callback to one item or null. singleSelectChips and singleSelectRows wrap it so that
 * tapping the current chip reports that item again instead of null, while twoRowChips stacks two
 * single-select rows that share one selected value.
 */
package app.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.ColorPalette

/**
 * Multi-select row of tinted togglable boxes
 */
@Composable
fun <Item> multiSelectToggles(
    list: List<Item>,
    selection: Set<Item>,
    onSelectionChange: (Set<Item>) -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable (Item, Modifier) -> Unit,
) = Row(
    modifier = modifier.fillMaxWidth().height(IntrinsicSize.Min),
    horizontalArrangement = Arrangement.spacedBy(4.dp),
) {
    // One shape is shared by clip and border so the outline follows the same rounded corners.
    val shape = RoundedCornerShape(4.dp)
    for (item in list) {
        val selected = item in selection
        val borderColor = if (selected) {
            ColorPalette.swatch01
        } else {
            // Unselected boxes get a swatch02 outline, and selected boxes get a swatch01 outline
            // with a 15% alpha swatch01 fill.
            MaterialTheme.colors.run { ColorPalette.swatch02 }
        }
        val backgroundColor = if (selected) ColorPalette.swatch01.copy(alpha = 0.15f) else Color.Unspecified
        // weight(1f) splits the row width equally among items, and fillMaxHeight together with the
        // row's IntrinsicSize.Min height makes every box as tall as the tallest content. The
        // toggle callback ignores the value it is given and derives the new set from selected,
        // removing the item if present and adding it otherwise.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .background(backgroundColor)
                .clip(shape)
                .border(1.dp, borderColor, shape)
                .toggleable(
                    value = selected,
                    onValueChange = {
                        onSelectionChange(if (selected) selection - item else selection + item)
                    },
                ),
            contentAlignment = Alignment.Center,
        ) {
            // The content lambda receives the 8dp padding as a modifier and must apply it itself.
            content(item, Modifier.padding(8.dp))
        }
    }
}

/**
 * Multi-select row of toggling chips
 */
@Composable
fun <Item> multiSelectChips(
    items: List<Item>,
    selection: Set<Item>,
    onSelectionChange: (Set<Item>) -> Unit,
    modifier: Modifier = Modifier,
    leadingContent: @Composable (Item) -> Unit = {},
    trailingContent: @Composable (Item) -> Unit = {},
    title: @Composable (Item) -> String,
) = multiSelectToggles(
    list = items,
    selection = selection,
    onSelectionChange = onSelectionChange,
    modifier = modifier,
) { item, selectionModifier ->
    titledToggleRow(
        leadingContent = { leadingContent(item) },
        trailingContent = { trailingContent(item) },
        title = title(item),
        selected = selection.contains(item),
        modifier = selectionModifier,
    )
}

/**
 * Single select row of toggling chips in 1 or 2 lines
 */
@Composable
fun <Item> singleSelectRows(
    line1Items: List<Item>,
    line2Items: List<Item>,
    selected: Item,
    onSelectionChange: (Item) -> Unit,
    modifier: Modifier = Modifier,
    leadingContent: @Composable (Item) -> Unit = {},
    trailingContent: @Composable (Item) -> Unit = {},
    title: @Composable (Item) -> String,
) = twoRowChips(
    line1Items,
    line2Items,
    selected,
    remember { mutableStateOf(selected) }.let { staleItem: MutableState<Item> ->
        staleItem.value = selected
        // The wrapper is keyed on staleItem and onSelectionChange, so the same lambda instance is
        // passed down on each recomposition until the caller's callback changes.
        remember(staleItem, onSelectionChange) {
            // A null arrives when the user taps the chip that is already selected. It is replaced
            // by staleItem.value, which mirrors selected, so the current item is reported again
            // and the choice can never be cleared.
            val onStaleSelectionChange: (Item?) -> Unit = { newSelection ->
                if (newSelection != null) {
                    // Only non-null picks are recorded, so staleItem always holds an item.
                    staleItem.value = newSelection
                }
                onSelectionChange(newSelection ?: staleItem.value)
            }
            onStaleSelectionChange
        }
    },
    modifier,
    leadingContent,
    trailingContent,
    title
)

/**
 * Single select toggling chips in two lines, one line per item list
 */
@Composable
fun <Item> twoRowChips(
    line1Items: List<Item>,
    line2Items: List<Item>,
    selected: Item,
    onSelectionChange: (Item?) -> Unit,
    modifier: Modifier = Modifier,
    leadingContent: @Composable (Item) -> Unit = {},
    trailingContent: @Composable (Item) -> Unit = {},
    title: @Composable (Item) -> String,
) = Column(
    verticalArrangement = Arrangement.spacedBy(4.dp),
) {
    // Both rows receive the same selected value and callback, so at most one chip across the two
    // lines is highlighted. A tap in either row replaces it. The callback is forwarded unwrapped,
    // so direct callers of twoRowChips may receive null.
    singleSelectList(
        line1Items,
        selected,
        onSelectionChange,
        modifier,
        leadingContent,
        trailingContent,
        title
    )
    // modifier is applied to each row separately, not to the Column.
    singleSelectList(
        line2Items,
        selected,
        onSelectionChange,
        modifier,
        leadingContent,
        trailingContent,
        title
    )
}

/**
 * Single select row of toggling chips
 */
@Composable
fun <Item> singleSelectChips(
    items: List<Item>,
    selected: Item,
    onSelectionChange: (Item?) -> Unit,
    modifier: Modifier = Modifier,
    leadingContent: @Composable (Item) -> Unit = {},
    trailingContent: @Composable (Item) -> Unit = {},
    title: @Composable (Item) -> String,
) = remember { mutableStateOf(selected) }.let { staleItem: MutableState<Item> ->
    staleItem.value = selected
    // This is the same null-to-current-item wrapper as in singleSelectRows, remembered per
    // staleItem and callback.
    val onStaleSelectionChange = remember(staleItem, onSelectionChange) {
        { newSelection: Item? ->
            if (newSelection != null) {
                staleItem.value = newSelection
            }
            onSelectionChange(newSelection ?: staleItem.value)
        }
    }
    singleSelectList(
        items,
        selected,
        onStaleSelectionChange,
        modifier,
        leadingContent,
        trailingContent,
        title
    )
}

/**
 * Single select row of toggling chips built on the multi-select toggles
 */
@Composable
fun <Item> singleSelectList(
    items: List<Item>,
    selected: Item?,
    onSelectionChange: (Item?) -> Unit,
    modifier: Modifier = Modifier,
    leadingContent: @Composable (Item) -> Unit = {},
    trailingContent: @Composable (Item) -> Unit = {},
    title: @Composable (Item) -> String,
) = multiSelectToggles(
    items,
    if (selected != null) setOf(selected) else emptySet(),
    { selection ->
        if (selection.isEmpty()) {
            // The set is empty only when the single selected item was tapped off, and this is
            // reported as null.
            onSelectionChange(null)
        } else if (selection.size > 1) {
            // More than one entry means a new item was tapped while another was selected. For
            // example, with B selected, tapping A gives {B, A}, and firstOrNull { it != B }
            // returns A.
            if (selected != null && selected in selection) {
                onSelectionChange(selection.firstOrNull { it != selected })
            } else {
                onSelectionChange(selection.first())
            }
        } else {
            // With nothing selected, tapping A yields {A}, and A is reported.
            onSelectionChange(selection.first())
        }
    },
    modifier,
) { item, selectionModifier ->
    titledToggleRow(
        leadingContent = { leadingContent(item) },
        trailingContent = { trailingContent(item) },
        title = title(item),
        selected = selected == item,
        modifier = selectionModifier,
    )
}

/**
 * A row with leading content, a title and trailing content
 */
@Composable
fun titledToggleRow(
    leadingContent: @Composable () -> Unit,
    trailingContent: @Composable () -> Unit,
    title: String,
    selected: Boolean,
    modifier: Modifier = Modifier,
) = Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.spacedBy(6.dp),
    verticalAlignment = Alignment.CenterVertically,
) {
    leadingContent()
    // The title stays on one line, is cut with an ellipsis when too long, and is tinted swatch01
    // when selected to match the box border.
    Text(
        text = title,
        color = if (selected) ColorPalette.swatch01 else Color.Unspecified,
        fontSize = 14.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
    // Trailing content sits after the title with the same 6dp spacing as the leading content.
    trailingContent()
}
