/*
 * Builds the rows of the grinder picker's lazy list in a fixed order: a "my grinders" header, the
 * custom grinders, a spacer and an optional second header, then the built-in grinders, then a
 * bottom inset row. The custom block appears only when customGrinders is non-empty, so with no
 * custom grinders the built-in rows have no header above them. The class is a function of
 * LazyListScope, so an instance can be passed where list content is expected. Each row reads the
 * current choice from model.selectedGrinder and changes it through model.select, so highlights
 * follow the model.
 */
package app.grinder.selection

import android.os.Bundle
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.ui.components.BasicListCell
import app.ui.components.GrinderCard
import com.bratavia.aeromatic.ui.screens.modal.grinder.selectgrinder.SelectGrinderViewModel
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

// When `selected` is set, tapping a custom grinder hands its id to onSelect
// instead of changing the selection, and the built-in list is hidden.
class GrinderLazyListContent(
    private val model: SelectGrinderViewModel,
    private val selected: Boolean,
    private val selectedState: MutableState<Boolean>,
    private val onSelect: (String) -> Unit,
) : (LazyListScope) -> Unit {

    /**
     * Both lists are read from their state values each time the content is built, not kept between
     * builds.
     */
    override fun invoke(scope: LazyListScope) {
        if (model.customGrinders.value.isNotEmpty()) {
            scope.item(
                key = null,
                contentType = null,
                content = SelectGrinderComposables.myGrindersHeader
            )
            // Taking the list once makes count, keys and row content index the same snapshot, so
            // every index that items passes back is in range for it.
            val item1 = model.customGrinders.value
            // Rows are keyed by grinder id so each row's state stays with its grinder when the
            // list changes; Compose requires keys to be unique across the whole list, custom and
            // built-in rows included.
            val key1: (Int) -> Any = { index ->
                item1.get(index).id
            }
            // Returns null for every index, so all grinder rows share one content type.
            val contentType1: (Int) -> Any? = { index ->
                item1.get(index)
                null
            }
            // The local selected shadows the class field, which is why the field is reached
            // through this@GrinderLazyListContent; in onSelect mode no custom row is drawn as
            // selected.
            val item2: @Composable LazyItemScope.(Int) -> Unit = { index ->
                val grinder = item1.get(index)
                val selected = this@GrinderLazyListContent.selected == false &&
                        grinder.id == this@GrinderLazyListContent.model.selectedGrinder.value?.id
                val topIcon: MutableState<Boolean>? = if (this@GrinderLazyListContent.selected != false) this@GrinderLazyListContent.selectedState else null
                val action: () -> Unit = {
                    if (this@GrinderLazyListContent.selected != false) {
                        // In this mode the model's selection is left as it is and no analytics
                        // event is logged.
                        this@GrinderLazyListContent.onSelect(grinder.id)
                    } else if (selected) {
                        // Tapping the grinder that is already chosen clears the choice; this event
                        // carries no parameters.
                        Firebase.analytics.logEvent(
                            "grinder_unselect",
                            Bundle()
                        )
                        this@GrinderLazyListContent.model.select(null)
                    } else {
                        Firebase.analytics.logEvent(
                            "grinder_select",
                            Bundle().apply {
                                putString("grinder_id", grinder.id)
                            }
                        )
                        this@GrinderLazyListContent.model.select(grinder)
                    }
                }
                BasicListCell(
                    content = { GrinderCard(grinder, selected) },
                    enabled = topIcon,
                    onClick = action
                )
            }
            scope.items(
                count = item1.size,
                key = key1,
                contentType = contentType1,
                itemContent = item2
            )
            scope.item(
                key = null,
                contentType = null,
                content = SelectGrinderComposables.spacer
            )
            // The second header separates the two blocks, so it is added only when the built-in
            // rows follow.
            if (selected == false) {
                scope.item(
                    key = null,
                    contentType = null,
                    content = SelectGrinderComposables.grindersHeader
                )
            }
        }
        // Built-in rows toggle without analytics: with "x" selected, tapping "x" calls
        // select(null) and tapping any other row selects that row.
        if (selected == false) {
            val item1 = model.builtInGrinders.value
            val key1: (Int) -> Any = { index ->
                item1.get(index).id
            }
            val contentType1: (Int) -> Any? = { index ->
                item1.get(index)
                null
            }
            val item2: @Composable LazyItemScope.(Int) -> Unit = { index ->
                val grinder = item1.get(index)
                val selected = grinder.id == model.selectedGrinder.value?.id
                val action: () -> Unit = {
                    model.select(if (selected == true) null else grinder)
                }
                BasicListCell(
                    content = { GrinderCard(grinder, selected) },
                    onClick = action
                )
            }
            scope.items(
                count = item1.size,
                key = key1,
                contentType = contentType1,
                itemContent = item2
            )
        }
        // The inset row is added in every case, even when both lists are empty.
        scope.item(
            key = null,
            contentType = null,
            content = SelectGrinderComposables.insets
        )
    }
}
