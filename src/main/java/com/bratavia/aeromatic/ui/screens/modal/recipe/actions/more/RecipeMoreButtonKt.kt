/*
 * Shows a recipe's overflow menu: an icon button opens a dropdown of share, edit, duplicate and
 * delete actions. RecipeMoreButton copies the incoming recipe into the view model's recipeState,
 * reads the current recipe back through getRecipe, and uses LaunchedEffects to react to view-model
 * state. A Shared result opens the system share chooser, an Error result opens an error dialog,
 * and loading turning true calls onDelete. Sharing runs ShareRecipeCoroutine on the IO dispatcher
 * inside viewModelScope, and each new share cancels the previous job. Deleting goes through a
 * confirm dialog whose positive button runs DeleteRecipeAction; RecipeMoreMenu and MenuItem only
 * render from the flags and callbacks they are given.
 */
package com.bratavia.aeromatic.ui.screens.modal.recipe.actions.more

import android.content.Intent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.bratavia.aeromatic.R
import com.bratavia.aeromatic.model.Recipe
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import com.vanpra.composematerialdialogs.MaterialDialog
import com.vanpra.composematerialdialogs.message
import com.vanpra.composematerialdialogs.rememberMaterialDialogState
import com.vanpra.composematerialdialogs.title
import config.featureflag.FeatureFlag
import app.composables.showErrorDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.grinder.isCurated
import app.ui.theme.pickDisabled
import app.ui.theme.pickError
import app.subscription.SubscriptionReason

/**
 * The recipe parameter may be null. In that case the view model keeps whatever recipe it last
 * received.
 */
@Composable
fun RecipeMoreButton(
  viewModel: RecipeMoreButtonViewModel,
  navController: NavController,
  recipe: Recipe?,
  onDelete: () -> Unit,
) {
  val context = LocalContext.current
  val showConfirmDeleteDialog = rememberMaterialDialogState()
  val showErrorDialog = rememberMaterialDialogState()
  val isMenuExpanded = remember { mutableStateOf(false) }
  // This is recomputed on every recomposition from shareState. While it is LoadingState, the
  // button is disabled and hidden, and a spinner is drawn in its place.
  val isSharingRecipe = viewModel.shareState.value == RecipeMoreButtonViewModel.ShareState.LoadingState

  // Keyed on recipe, so a new instance is copied into recipeState. A null recipe leaves the
  // earlier value unchanged.
  LaunchedEffect(recipe) {
      recipe?.let {
          viewModel.recipeState.value = it
      }
  }

  // Keyed on the flag's value, so only a change from false to true calls onDelete. Going back to
  // false reruns the effect but does nothing.
  LaunchedEffect(viewModel.loading.value) {
      if (viewModel.loading.value) {
          onDelete()
      }
  }

  // Each handled state is set back to IdleState, so a later Shared or Error changes this
  // key again and reruns the effect. Without the reset, an identical second result would not
  // trigger it.
  LaunchedEffect(viewModel.shareState.value) {
      when (val shareState = viewModel.shareState.value) {
          is RecipeMoreButtonViewModel.ShareState.Shared -> {
              // Fire the chooser
              val sendIntent: Intent =
                Intent().apply {
                    type = "text/plain"
                    action = Intent.ACTION_SEND
                    // The URL is sent as plain text.
                    putExtra(Intent.EXTRA_TEXT, shareState.url.toString())
                    putExtra(Intent.EXTRA_TITLE, shareState.title)
                }

              // A null chooser title leaves the title to the system.
              val shareIntent = Intent.createChooser(sendIntent, null)
              context.startActivity(shareIntent)

              // Reset the share state
              viewModel.shareState.value = RecipeMoreButtonViewModel.ShareState.IdleState
          }
          is RecipeMoreButtonViewModel.ShareState.Error -> {
              // Show an error dialog
              showErrorDialog.showing = true

              // Reset the share state
              viewModel.shareState.value = RecipeMoreButtonViewModel.ShareState.IdleState
          }
          else -> return@LaunchedEffect
      }
  }

  // Read during composition. Edit and delete are offered only when a recipe exists and it is not
  // curated.
  val currentRecipe = viewModel.getRecipe()
  val isRecipeEditable: Boolean = currentRecipe != null && !currentRecipe.isCurated
  // Re-read on every recomposition, so the share item follows the flag's current value.
  val recipeSharingEnabled =
    viewModel.featureFlagManager.getBoolean(FeatureFlag.SUPPORTS_RECIPE_SHARING)

  // Analytics are logged before the null check, so a click with no recipe still records "unknown"
  // for both parameters.
  val shareRecipeOnClick: () -> Unit = {
      Firebase.analytics.logEvent("share_recipe_link") {
          param("recipe_name", viewModel.getRecipe()?.title ?: "unknown")
          param("recipe_uuid", viewModel.getRecipe()?.id ?: "unknown")
      }
      viewModel.getRecipe()?.also { recipe ->
          viewModel.shareState.value = RecipeMoreButtonViewModel.ShareState.LoadingState
          // Cancelling the earlier job stops two overlapping shares from both posting a result to
          // shareState.
          viewModel.job?.cancel()
          // viewModelScope outlives this composable, so the share keeps running if the screen
          // recomposes or leaves composition.
          viewModel.job =
            viewModel.viewModelScope.launch(Dispatchers.IO) {
              ShareRecipeCoroutine(recipe, viewModel).run()
            }
      }
  }

  val editRecipeOnClick: () -> Unit = {
      Firebase.analytics.logEvent("edit_recipe") {
          param("recipe_name", viewModel.getRecipe()?.title ?: "unknown")
      }
      viewModel.getRecipe()?.also { recipe ->
          navController.navigate("edit_recipe/${recipe.id}")
      }
  }

  // canCreateRecipe is read at click time. The logged result mirrors the branch taken below: true
  // logs "success" and navigates to duplicate, false logs "subscription_modal" and opens the
  // subscription screen.
  val duplicateRecipeOnClick: () -> Unit = {
      val canCreateNewRecipe =
        viewModel.canCreateRecipe.value
      val result = if (canCreateNewRecipe) "success" else "subscription_modal"

      Firebase.analytics.logEvent("create_recipe_copy") {
          param("recipe_name", viewModel.getRecipe()?.title ?: "unknown")
          param("recipe_uuid", viewModel.getRecipe()?.id ?: "unknown")
          param("result", result)
      }

      /**
       * If the user can create a new recipe, allow them to duplicate it.
       * Otherwise, navigate them to the subscription screen.
       */
      viewModel.getRecipe()?.also { recipe ->
          if (canCreateNewRecipe) {
              navController.navigate("duplicate_recipe/${recipe.id}")
          } else {
              // The route embeds the enum constant's name, producing
              // subscription/DUPLICATE_RECIPE.
              navController.navigate("subscription/${SubscriptionReason.DUPLICATE_RECIPE}")
          }
      }
  }

  // Only opens the confirm dialog. Deletion itself waits for that dialog's positive button.
  val deleteRecipeOnClick = { showConfirmDeleteDialog.showing = true }

  // Closes the dropdown
  val closeMenu = { isMenuExpanded.value = false }

  // Centering lets the spinner sit exactly over the button it replaces.
  Box(contentAlignment = Alignment.Center) {
    // Alpha 0 hides the button but keeps its size, so swapping in the spinner does not shift the
    // surrounding layout.
    IconButton(
      onClick = { isMenuExpanded.value = true },
      enabled = !isSharingRecipe,
      modifier = Modifier.alpha(if (isSharingRecipe) 0f else 1f),
    ) { Icon(imageVector = Icons.Default.MoreVert, contentDescription = null) }
    // Dropdown
    RecipeMoreMenu(
      expanded = isMenuExpanded.value,
      isEditable = isRecipeEditable,
      canShare = recipeSharingEnabled,
      onShare = shareRecipeOnClick,
      onEdit = editRecipeOnClick,
      onDuplicate = duplicateRecipeOnClick,
      onDelete = deleteRecipeOnClick,
      onDismiss = closeMenu,
    )

    // Loading view
    if (isSharingRecipe)
      CircularProgressIndicator(
        modifier = Modifier.size(20.dp),
        color = MaterialTheme.colors.pickDisabled,
      )
  }

  /** Dialogs */

  // Confirm recipe delete modal
  MaterialDialog(
    dialogState = showConfirmDeleteDialog,
    buttons = {
      positiveButton(
        textStyle =
          MaterialTheme.typography.button.copy(
            color = MaterialTheme.colors.pickError
          ),
        res = R.string.delete,
        onClick = DeleteRecipeAction(viewModel)
      )
      negativeButton(
        res = R.string.dialog_cancel
      )
    },
    content = {
      val nameWithFallback = viewModel.getRecipe()?.title ?: ""
      title(
        text = stringResource(R.string.delete_item, nameWithFallback)
      )
      message(
        res = R.string.delete_recipe_message
      )
    },
  )

  // Error modal
  showErrorDialog(
    dialogState = showErrorDialog,
    message = stringResource(R.string.share_recipe_error),
  )
}

/**
 * Items appear in the order share, edit, duplicate, delete, and duplicate is always present. Every
 * item runs its action and then onDismiss, so the menu closes after any choice. Tapping outside
 * the menu also calls onDismiss.
 */
@Composable
fun RecipeMoreMenu(
  expanded: Boolean,
  isEditable: Boolean,
  canShare: Boolean,
  onShare: () -> Unit,
  onEdit: () -> Unit,
  onDuplicate: () -> Unit,
  onDelete: () -> Unit,
  onDismiss: () -> Unit,
) {
  DropdownMenu(
    expanded = expanded,
    onDismissRequest = onDismiss,
  ) {
    if (canShare) {
      MenuItem(
        icon = Icons.Default.Share,
        label = stringResource(R.string.share_recipe),
        onClick = {
          onShare()
          onDismiss()
        },
      )
    }
    if (isEditable) {
      MenuItem(
        icon = Icons.Default.Edit,
        label = stringResource(R.string.edit_recipe),
        onClick = {
          onEdit()
          onDismiss()
        },
      )
    }
    // Not gated by isEditable, so curated recipes can still be copied even though they cannot be
    // edited or deleted.
    MenuItem(
      icon = Icons.Default.ContentCopy,
      label = stringResource(R.string.duplicate_recipe),
      onClick = {
        onDuplicate()
        onDismiss()
      },
    )
    if (isEditable) {
      MenuItem(
        icon = Icons.Default.Delete,
        label = stringResource(R.string.delete_recipe),
        onClick = {
          onDelete()
          onDismiss()
        },
      )
    }
  }
}

/**
 * The icon has no content description, so accessibility services read only the label text.
 */
@Composable
fun MenuItem(
  icon: ImageVector,
  label: String,
  onClick: () -> Unit,
) {
  DropdownMenuItem(
    onClick = onClick,
  ) {
    Icon(imageVector = icon, contentDescription = null)
    Text(text = label)
  }
}
