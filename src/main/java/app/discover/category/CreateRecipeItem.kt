/*
 * Shows a discover action card for creating a blank recipe. Each tap logs an analytics event, then
 * routes premium users to the add-recipe screen and everyone else to the subscription screen with
 * an add-recipe reason.
 */
package app.discover.category

import android.os.Bundle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddCircle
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

@Composable
fun CreateRecipeItem(
    isLoggedIn: MutableState<Boolean>,
    viewModel: DiscoverCategoryViewModel,
    navController: NavController
) {
    ActionItemContent(
        MaterialTheme.colors.pickBackground,
        Icons.Filled.AddCircle,
        R.string.create_new_recipe,
        R.string.create_new_recipe_subtitle,
        isLoggedIn,
        onClick = {
            Firebase.analytics
                .logEvent("new_blank_recipe", Bundle(3))
            if (viewModel.isPremium.value) {
                // The premium flag is read when the tap happens, so the route follows the value at
                // that moment.
                navController.navigate("add_recipe")
            } else {
                // The reason becomes the last path segment of the subscription route through
                // string interpolation.
                navController.navigate("subscription/${SubscriptionReason.ADD_RECIPE}")
            }
        }
    )
}
