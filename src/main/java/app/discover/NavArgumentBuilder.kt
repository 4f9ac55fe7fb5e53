package app.discover

import androidx.navigation.NavArgumentBuilder

/**
 * Makes the same single call on every argument builder it receives.
 */
private object NavArgumentConfig : (NavArgumentBuilder) -> Unit { override fun invoke(builder: NavArgumentBuilder) { builder.a() } }
