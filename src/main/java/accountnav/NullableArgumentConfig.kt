/*
 * Configures the navigation argument being built to accept null values.
 */
package accountnav

import androidx.navigation.NavArgumentBuilder

object NullableArgumentConfig : (NavArgumentBuilder) -> Unit {

    override fun invoke(p1: NavArgumentBuilder) {
        p1.nullable = true
    }
}
