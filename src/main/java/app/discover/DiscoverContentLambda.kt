package app.discover

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.bratavia.aeromatic.ui.screens.discover.DiscoverViewModel

// Runs the discover content again with the arguments it was first given.
class DiscoverContentLambda(
    private val viewModel: DiscoverViewModel,
    private val navigator: NavController,
    private val secondaryNavigator: NavController
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Each call renders from the same view model and controllers passed in at construction.
        renderContent(viewModel, navigator, secondaryNavigator)
    }
}
