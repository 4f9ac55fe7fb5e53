/*
 * Tests that CalvaRelViewModel keeps one grind setting per recipe name, where setting null removes
 * that recipe's entry, and that commitGrinderSettingSuspend writes the resulting map into the
 * grinder passed to updateGrinder. The fake repository records each updateGrinder call in stored.
 * The recipe and subscription dependencies are proxies that throw on any call except
 * observeStatus, so the test also fails if the view model calls anything else on them.
 */
package com.bratavia.aeromatic.ui.screens.modal.recipe.calvarel

import app.recipe.repository.GrinderRepository
import app.recipe.repository.RecipeRepository
import app.subscription.SubscriptionManager
import calvarel.ui.commitGrinderSettingSuspend
import com.bratavia.aeromatic.model.Grinder
import com.bratavia.aeromatic.model.GrinderSetting
import com.bratavia.aeromatic.model.Recipe
import com.bratavia.aeromatic.model.RepositoryEvent
import com.bratavia.aeromatic.model.RepositoryEventSource
import com.bratavia.aeromatic.model.SubscriptionLevel
import com.bratavia.aeromatic.model.SubscriptionStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import java.lang.reflect.Proxy

class CalvaRelViewModelTest {
    private class Repository(private val grinder: Grinder) : GrinderRepository {
        val stored = mutableListOf<Grinder>()
        override val grinderEventsFlow = MutableSharedFlow<RepositoryEvent<Grinder>>()
        override val grinderListFlow = MutableStateFlow(listOf(grinder))
        override fun getAllGrinders() = ArrayList(grinderListFlow.value)
        override fun getGrinder(id: String) = grinderListFlow.value.find { it.id == id }
        override suspend fun insertGrinder(grinder: Grinder, source: RepositoryEventSource) {}
        override suspend fun selectGrinder(grinder: Grinder?) {}
        override fun getSelectedGrinder() = MutableStateFlow<Grinder?>(grinder)
        override suspend fun updateGrinder(grinder: Grinder, source: RepositoryEventSource) { stored += grinder }
        override suspend fun deleteGrinder(grinder: Grinder, source: RepositoryEventSource) {}
    }

    /**
     * Proxy only implements interfaces, so T must be one. observeStatus returns a flow of a
     * NONE-level status, and every other method throws IllegalStateException carrying the method's
     * name.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            if (method.name == "observeStatus") flowOf(SubscriptionStatus(SubscriptionLevel.NONE, null, false)) else error(method.name)
        } as T

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun keepsOneGrindSettingPerRecipeAndStoresThemWithTheGrinder() = runTest {
        val repository = Repository(Grinder.new().copy(id = "grinder"))
        val viewModel = CalvaRelViewModel(repository, unused<RecipeRepository>(), unused<SubscriptionManager>())
        // Trace: "first" gets [12]; "second" gets [20], and then null removes "second", leaving
        // the map {first: [12]}.
        viewModel.recipe = Recipe("first")
        viewModel.setRecipeGrindSetting(GrinderSetting(listOf(12)))
        viewModel.recipe = Recipe("second")
        viewModel.setRecipeGrindSetting(GrinderSetting(listOf(20)))
        viewModel.setRecipeGrindSetting(null)
        // Runs the commit for the view model's current grinder; single() below also requires that
        // exactly one update reached the repository.
        commitGrinderSettingSuspend(viewModel, viewModel.grinder!!)
        assertEquals(mapOf("first" to GrinderSetting(listOf(12))), repository.stored.single().recipeCalvaRel)
        // The proxy's NONE-level status reaches isPremium as false.
        assertEquals(false, viewModel.isPremium.value)
    }
}
