/*
 * Checks RouteUtils.routeName on NavDestination routes. The name is the route cut at whichever
 * comes first of a slash or a question mark, and a null route gives null.
 */
package app.util2

import androidx.navigation.NavDestination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RouteUtilsTest {
    /**
     * Builds a destination for the composable navigator with the given route and asks RouteUtils
     * for its name.
     */
    private fun routeName(route: String?) = RouteUtils.routeName(NavDestination("composable").apply { this.route = route })

    @Test
    fun routeNameIsTheRouteUpToTheFirstSlashOrQuestionMark() {
        assertEquals("duplicate_recipe", routeName("duplicate_recipe/{recipeID}"))
        assertEquals("subscription", routeName("subscription/{reason}?recipeID={recipeID}"))
        // The question mark comes before the slash here, so the cut is there, giving account.
        assertEquals("account", routeName("account?tab={tab}/x"))
        assertEquals("select_grinder", routeName("select_grinder"))
        assertNull(routeName(null))
    }
}
