package app.recipe.list

import android.os.Bundle
import androidx.navigation.NavController
import app.analytics.FactoryProvider
import app.support.BundleBuilder

/**
 * A function object, so it can be passed directly as an onClick handler.
 */
internal class OpenFilterPanel(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        // The event is logged before navigating, so it is recorded even if navigation fails.
        FactoryProvider.get().logEvent(BundleBuilder(3).bundle as Bundle, "filter_recipe_list")
        navController.navigate("recipe_filter_panel")
    }
}
