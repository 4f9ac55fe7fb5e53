/*
 * Argument-builder lambda that only assigns NavType.StringType as the argument type; it does not
 * set nullability or a default.
 */
package app.modal.navhost

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object NavArgumentSetupB : (NavArgumentBuilder) -> Unit {
    override operator fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
    }
}
