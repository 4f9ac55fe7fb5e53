/*
 * Shows the grinder selection screen: a title bar, an add button, and either a loading screen or
 * the grinder list. A saveable edit-mode flag drives the title, the close-or-back icon and whether
 * the edit action appears. The system back button and the title bar's back icon share one handler,
 * which clears edit mode before it leaves the screen. Edit mode is switched off whenever the
 * custom grinder list becomes empty. The content composable passes one reset-modal flag to both
 * ResetModalClicked and the list content, so the two share that state.
 */
package app.grinder.selection

import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import app.composables.LoadingScreen
import app.composables.ScaffoldWrapper
import app.composables.TitleBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import app.support.ResetModalClicked
import com.bratavia.aeromatic.R
import com.bratavia.aeromatic.ui.screens.modal.grinder.selectgrinder.SelectGrinderViewModel
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent

@Composable
fun SelectGrinderScreen(
    viewModel: SelectGrinderViewModel,
    navController: NavHostController,
    onAddGrinder: () -> Unit,
    onEditGrinder: (String) -> Unit,
    onBack: () -> Unit
) {
    // rememberSaveable keeps the Boolean state across configuration changes, so an open edit mode
    // is not lost on rotation.
    val isEditMode = rememberSaveable { EditModeInitializer() }
    // Back leaves edit mode first; only outside edit mode does it leave the screen
    val handleBack = remember(isEditMode, onBack) {
        {
            if (isEditMode.isEditMode()) {
                isEditMode.value = false
            } else {
                onBack()
            }
        }
    }

    // The Unit key makes this log the screen event once each time the screen enters composition,
    // not on every recomposition.
    LaunchedEffect(Unit) {
        Firebase.analytics.logEvent("grinder_list") {}
    }

    // Keyed on the list size, so this reruns when custom grinders are added or removed; for
    // example, deleting the last custom grinder while editing drops edit mode, because size 0
    // means the list is empty.
    LaunchedEffect(viewModel.customGrinders.value.size) {
        if (viewModel.customGrinders.value.isEmpty()) {
            isEditMode.value = false
        }
    }

    // While this screen is in composition, system back goes through handleBack, so it matches the
    // title bar's icon.
    BackHandler(onBack = handleBack)

    ScaffoldWrapper.Scaffold(
        topBar = {
            TitleBar(
                title = if (isEditMode.isEditMode()) {
                    stringResource(R.string.edit)
                } else {
                    stringResource(R.string.grinder_select_title)
                },
                actions = {
                    if (!isEditMode.isEditMode() && viewModel.customGrinders.value.isNotEmpty()) {
                        IconButton(onClick = { isEditMode.value = true }) {
                            SelectGrinderComposables.editTitle()
                        }
                    }
                },
                icon = if (isEditMode.isEditMode()) {
                    Icons.Filled.Close
                } else {
                    Icons.Filled.ArrowBack
                },
                onBackClick = handleBack
            )
        },
        floatingActionButton = {
            FloatingActionButton(onClick = onAddGrinder, modifier = Modifier.navigationBarsPadding()) {
                SelectGrinderComposables.addTitle()
            }
        }
    ) {
        // An empty built-in list counts as still loading, so the list is shown only once built-in
        // grinders have arrived.
        if (viewModel.builtInGrinders.value.isEmpty()) {
            LoadingScreen()
        } else {
            // Passes the flag's current value, so the list recomposes when edit mode is toggled.
            SelectGrinderContent(viewModel, navController, onEditGrinder, isEditMode.isEditMode())
        }
    }
}

@Composable
fun SelectGrinderContent(
    viewModel: SelectGrinderViewModel,
    navController: NavHostController,
    onEditGrinder: (String) -> Unit,
    isEditMode: Boolean
) {
    // Plain remember, so the flag resets on recreation. One instance goes to both
    // ResetModalClicked and the list.
    val resetModalClicked = remember { mutableStateOf(false) }

    ResetModalClicked(
        modalNavController = navController,
        isClicked = resetModalClicked
    )

    LazyColumn(
        content = GrinderLazyListContent(
            model = viewModel,
            selected = isEditMode,
            selectedState = resetModalClicked,
            onSelect = onEditGrinder
        )
    )
}

/**
 * Reads the state's value; a read inside composition subscribes the caller to later changes.
 */
fun MutableState<Boolean>.isEditMode(): Boolean {
    return value
}
