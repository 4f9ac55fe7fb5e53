/*
 * Shows a two-tab recipe form bound to a RecipeFormViewModel. Every field reads the current recipe
 * from editor.getRecipe() and writes back a copy with one property changed through setRecipe, so
 * each edit replaces the whole recipe. The steps tab hands its lists to StepsAndTimersUpdater; the
 * details tab shows unit sliders only for unit options that have loaded.
 */
package app.recipe.form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.FilterChip
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.composables.DisplayText
import app.recipe.editor.StepListEditor
import com.bratavia.aeromatic.R
import com.bratavia.aeromatic.model.AeropressOrientation
import com.bratavia.aeromatic.model.GrindSize

/**
 * The recipe form in two tabs: the details (title, orientation, amounts, grind size and grinder)
 * and the step editor. A free user out of free recipes is offered the upgrade for a new one.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun RecipeEditorTabs(
    editor: RecipeFormViewModel,
    onSelectSubscription: () -> Unit,
    onSelectGrinder: () -> Unit,
) {
    // Saved across recreation so the form reopens on the same tab; 0 is the details tab and 1 the
    // steps tab.
    var selectedTab by rememberSaveable { mutableStateOf(0) }
    // Read on every recomposition, so each lambda below copies the recipe as it was when the row
    // was drawn.
    val recipe = editor.getRecipe()
    Column(Modifier.fillMaxSize()) {
        TabRow(selectedTabIndex = selectedTab) {
            Tab(selected = selectedTab == 0, onClick = { selectedTab = 0 }, text = { Text(stringResource(R.string.edit_recipe)) })
            Tab(selected = selectedTab == 1, onClick = { selectedTab = 1 }, text = { Text(stringResource(R.string.recipe_section_steps)) })
        }
        if (selectedTab == 1) {
            // The lists are copied with toList so the saved recipe does not hold the editor's live
            // SnapshotStateLists.
            StepListEditor(recipe.steps, recipe.timers) { steps, timers ->
                StepsAndTimersUpdater(editor).updateStepsAndTimers(steps.toList(), timers.toList())
            }
            // Leaves the column early, so the details are not drawn under the step editor.
            return@Column
        }
        Column(
            Modifier.verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Shown only for a new recipe of a non-premium user with no free slots left: with
            // freeSlotsState 0 it appears, with 1 it does not, and editing an existing recipe
            // never shows it.
            if (editor.isNew && !editor.premiumState.value && editor.freeSlotsState.value == 0) {
                TextButton(onClick = onSelectSubscription) { Text(stringResource(R.string.subscription_feature_add_recipes)) }
            }
            // Each title edit also enables Save for a non-empty title and disables it for an empty
            // one.
            OutlinedTextField(
                value = recipe.title,
                onValueChange = {
                    editor.setRecipe(recipe.copy(title = it))
                    editor.saveEnabledState.value = it.isNotEmpty()
                },
                label = RecipeFormComposables.editTitleContent,
                modifier = Modifier.fillMaxWidth(),
            )
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Only these two orientations are offered; a tap copies brewMethod with the new
                // orientation and keeps its other fields.
                for (orientation in listOf(AeropressOrientation.UPRIGHT, AeropressOrientation.INVERTED)) {
                    FilterChip(
                        selected = recipe.brewMethod.orientation == orientation,
                        onClick = { editor.setRecipe(recipe.copy(brewMethod = recipe.brewMethod.copy(orientation = orientation))) },
                    ) { RecipeFormComposables.orientationContent(orientation) }
                }
            }
            // Each slider section appears only once its unit options are non-null; the section is
            // built with those options and then invoked.
            editor.coffeeUnitOptions.value?.let {
                DisplayText(stringResource(R.string.recipe_fact_coffee_beans))
                CoffeeSliderSection(editor, it)()
            }
            editor.waterUnitOptions.value?.let {
                DisplayText(stringResource(R.string.recipe_fact_water))
                WaterSliderSection(editor, it)()
            }
            editor.temperatureUnitOptions.value?.let {
                DisplayText(stringResource(R.string.settings_unit_temperature))
                TemperatureSliderSection(editor, it)()
            }
            DisplayText(stringResource(R.string.edit_recipe_grind_size))
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                // One chip per GrindSize constant, in declaration order.
                for (grindSize in GrindSize.entries) {
                    FilterChip(
                        selected = recipe.grindSize == grindSize,
                        onClick = { editor.setRecipe(recipe.copy(grindSize = grindSize)) },
                    ) { Text(stringResource(grindSize.stringResId)) }
                }
            }
            // Shown only when a grinder is chosen, as make then model.
            editor.grinderState.value?.let { Text("${it.make} ${it.model}") }
            TextButton(onClick = onSelectGrinder, content = RecipeFormComposables.grinderSelectContent)
        }
    }
}
