/*
 * Configures a navigation argument builder so that the argument it describes is typed as a string.
 */
package app.discover

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

private object NavArgumentConfig : (NavArgumentBuilder) -> Unit { override fun invoke(builder: NavArgumentBuilder) { builder.type = NavType.StringType } }
