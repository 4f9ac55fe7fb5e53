/*
 * Argument-builder lambda that marks a navigation argument as nullable and leaves its type unset.
 */
package app.modal.navhost

import androidx.navigation.NavArgumentBuilder

internal object NavArgumentNullableSetup : (NavArgumentBuilder) -> Unit {
    override operator fun invoke(builder: NavArgumentBuilder) {
        builder.nullable = true
    }
}
