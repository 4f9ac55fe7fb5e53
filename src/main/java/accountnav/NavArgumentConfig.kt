/*
 * Used as an argument configuration lambda; it calls build on the builder.
 */
package accountnav

import androidx.navigation.NavArgumentBuilder

object NavArgumentConfig : (NavArgumentBuilder) -> Unit {
    override fun invoke(p1: NavArgumentBuilder) {
        p1.build()
    }
}
