package app.settings

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry
import app.util.EmailCredentialFactory

/**
 * Ignores the scope and returns EmailCredentialFactory's default transition without changing it.
 */
internal object DefaultTransitionLambda : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, Any?> {
    override operator fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): Any? =
        EmailCredentialFactory.defaultTransition()
}
