package app.recipe.list

import androidx.navigation.NavController
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

/**
 * A function object, so it can be passed directly as an onClick handler.
 */
internal class OpenFilterPanel(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        // The event is logged before navigating, so it is recorded even if navigation fails.
        Firebase.analytics.logEvent("filter_recipe_list", null)
        navController.navigate("recipe_filter_panel")
    }
}
