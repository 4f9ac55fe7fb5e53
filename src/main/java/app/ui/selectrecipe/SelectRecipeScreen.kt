/*
 * Shows a scrollable list of recipes for the user to pick one from, inside a scaffold with a title
 * bar. ShowSelectRecipe sends both the system back gesture and the title bar's back button to
 * onBack. SelectRecipeContent draws each recipe from the view model as a card, and a click on a
 * card passes that recipe to onSelect. Every card shares one remembered boolean state, which is
 * also handed to ResetModalClicked with the modal navigation controller.
 */
package app.ui.selectrecipe

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.composables.ScaffoldWrapper
import app.composables.TitleBar
import app.support.ResetModalClicked
import app.recipe.list.RecipeCard
import androidx.navigation.NavHostController
import com.bratavia.aeromatic.R
import com.bratavia.aeromatic.model.Recipe
import com.bratavia.aeromatic.ui.screens.modal.selectrecipe.SelectRecipeViewModel
import app.ui.theme.pickIcon

@Composable
fun ShowSelectRecipe(
    viewModel: SelectRecipeViewModel,
    modalNavController: NavHostController,
    onBack: () -> Unit,
    onSelect: (Recipe) -> Unit
) {
    BackHandler(onBack = onBack)
    ScaffoldWrapper.Scaffold(
        topBar = {
            TitleBar(
                title = stringResource(R.string.select_recipe),
                onBackClick = onBack
            )
        },
        content = {
            SelectRecipeContent(
                viewModel = viewModel,
                modalNavController = modalNavController,
                onSelect = onSelect
            )
        }
    )
}

@Composable
fun SelectRecipeContent(
    viewModel: SelectRecipeViewModel,
    modalNavController: NavHostController,
    onSelect: (Recipe) -> Unit
) {
    // This single flag is created once and kept across recompositions, and every card gets the
    // same instance rather than one of its own.
    val showDeleteDialog = remember { mutableStateOf(false) }
    ResetModalClicked(modalNavController, showDeleteDialog)

    LazyColumn {
        // Keying by recipe id lets each card keep its state when the list changes. Ids must be
        // unique, because LazyColumn throws on a duplicate key.
        items(
            items = viewModel.recipes.value,
            key = { recipe -> recipe.id },
            contentType = { null }
        ) {
            RecipeCard(
                recipe = it,
                selectedState = showDeleteDialog,
                modifier = Modifier
                    .fillParentMaxWidth()
                    .background(MaterialTheme.colors.pickIcon),
                onClick = { onSelect(it) }
            )
        }
    }
}
