package app.recipe.nav

import androidx.navigation.NavArgumentBuilder

object GrinderIdArgumentBuilder : (NavArgumentBuilder) -> Unit {

    override fun invoke(argumentBuilder: NavArgumentBuilder) {
        // Declares the configured navigation argument as a string.
        argumentBuilder.stringType()
    }
}
