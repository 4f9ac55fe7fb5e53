/*
 * Argument-builder lambda that only sets the argument type to NavType.StringType; it does not set
 * nullability or a default.
 */
package app.modal.navhost

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object NavArgumentOptionalSetup : (NavArgumentBuilder) -> Unit {
    override operator fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
    }
}
