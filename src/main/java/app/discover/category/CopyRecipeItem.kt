/*
 * Shows a discover action card for starting a recipe from an existing one. Each tap logs an
 * analytics event, then sends premium users to recipe selection and everyone else to the
 * subscription screen with a duplicate-recipe reason.
 */
package app.discover.category

import android.os.Bundle
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.discover.ActionItemContent
import app.subscription.SubscriptionReason
import app.ui.theme.pickBackground
import com.bratavia.aeromatic.R
import com.bratavia.aeromatic.ui.screens.discover.category.DiscoverCategoryViewModel
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
@Composable
fun CopyRecipeItem(
    isLoggedIn: MutableState<Boolean>,
    viewModel: DiscoverCategoryViewModel,
    navController: NavController
) {
    ActionItemContent(
        MaterialTheme.colors.pickBackground,
        Icons.Filled.ContentCopy,
        R.string.copy_existing_recipe,
        R.string.copy_existing_recipe_subtitle,
        isLoggedIn,
        onClick = {
            Firebase.analytics.logEvent("create_recipe_copy", Bundle(3))
            if (viewModel.isPremium.value) {
                // The premium flag is read when the tap happens, so the route follows the value at
                // that moment.
                navController.navigate("select_recipe")
            } else {
                // The reason is interpolated into the route as its final path segment, and the
                // subscription destination reads it from there.
                navController.navigate("subscription/${SubscriptionReason.DUPLICATE_RECIPE}")
            }
        }
    )
}
