package app.util2

import androidx.navigation.NavDestination

object RouteUtils {
    /** The destination's route up to its first '/' or '?', so "duplicate_recipe/{recipeID}" gives "duplicate_recipe". */
    fun routeName(destination: NavDestination): String? =
        destination.route?.substringBefore('/')?.substringBefore('?')
}
