/*
 * Tests SelectGrinderViewModel against an in-memory GrinderRepository. It checks that the view
 * model splits the list into built-in and custom grinders, passes select calls through to the
 * repository's selected-grinder flow, and selects an inserted grinder only when the insert event's
 * source is USER. Main is replaced by an unconfined test dispatcher before each test and restored
 * after, so coroutines the view model starts on Main run at once and the assertions read settled
 * values.
 */
package com.bratavia.aeromatic.ui.screens.modal.grinder.selectgrinder

import app.recipe.repository.GrinderRepository
import com.bratavia.aeromatic.model.Grinder
import com.bratavia.aeromatic.model.RepositoryEvent
import com.bratavia.aeromatic.model.RepositoryEventSource
import com.bratavia.aeromatic.model.RepositoryEventType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test

class SelectGrinderViewModelTest {

    /**
     * Keeps the list in a MutableStateFlow and the selection in selected; insertGrinder appends
     * and then emits an INSERT event with the given source, while update and delete do nothing.
     */
    private class Repository(grinders: List<Grinder>) : GrinderRepository {
        val selected = MutableStateFlow<Grinder?>(null)
        override val grinderEventsFlow = MutableSharedFlow<RepositoryEvent<Grinder>>()
        override val grinderListFlow = MutableStateFlow(grinders)
        override fun getAllGrinders() = ArrayList(grinderListFlow.value)
        override fun getGrinder(id: String) = grinderListFlow.value.find { it.id == id }
        override suspend fun insertGrinder(grinder: Grinder, source: RepositoryEventSource) {
            grinderListFlow.value += grinder
            grinderEventsFlow.emit(RepositoryEvent(grinder, RepositoryEventType.INSERT, source))
        }
        override suspend fun selectGrinder(grinder: Grinder?) { selected.value = grinder }
        override fun getSelectedGrinder() = selected
        override suspend fun updateGrinder(grinder: Grinder, source: RepositoryEventSource) {}
        override suspend fun deleteGrinder(grinder: Grinder, source: RepositoryEventSource) {}
    }

    /**
     * builtIn is flagged isBuiltIn and own is not, so each list should hold exactly one of them.
     */
    private val builtIn = Grinder.new().copy(id = "built-in", isBuiltIn = true)
    private val own = Grinder.new().copy(id = "own")
    private val repository = Repository(listOf(builtIn, own))

    /**
     * Runs before any view model is built, so collectors started in its init run on this
     * dispatcher.
     */
    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun selectsAndUnselectsAndSplitsTheLists() {
        val viewModel = SelectGrinderViewModel(repository)
        assertEquals(listOf(builtIn), viewModel.builtInGrinders.value)
        assertEquals(listOf(own), viewModel.customGrinders.value)

        viewModel.select(own)
        assertEquals(own, viewModel.selectedGrinder.value)
        viewModel.select(null)
        assertNull(viewModel.selectedGrinder.value)
    }

    @Test
    fun aGrinderTheUserAddsIsSelectedButNotOneFromSync() = runTest {
        // The event flow has no replay, so the view model must already be collecting when an
        // insert emits; that is why it is built first.
        val viewModel = SelectGrinderViewModel(repository)
        val synced = Grinder.new().copy(id = "synced")
        // A grinder arriving from ACCOUNT_SYNC is added to the list, but the selection stays null.
        repository.insertGrinder(synced, RepositoryEventSource.ACCOUNT_SYNC)
        assertNull(viewModel.selectedGrinder.value)

        val added = Grinder.new().copy(id = "added")
        repository.insertGrinder(added, RepositoryEventSource.USER)
        assertEquals(added, viewModel.selectedGrinder.value)
    }
}
