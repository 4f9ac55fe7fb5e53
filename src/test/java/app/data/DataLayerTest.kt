/*
 * Runs the recipe and grinder repositories on the Robolectric application context, with a
 * ClockSource fixed at one instant so that modification dates are predictable. Two tests put one
 * entity through insert, update and delete, each time comparing the whole object read back. The
 * third test runs both sync managers over their bundled asset loaders and checks what ends up
 * stored.
 */
package app.data

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.flow.SettingsStore
import app.manager.GrinderSyncManager
import app.manager.RecipeSyncManager
import app.recipe.repository.GrinderRepositoryImpl
import app.recipe.repository.RecipeRepositoryImpl
import app.sync.ClockSource
import com.bratavia.aeromatic.model.CharacterMode.FULL
import com.bratavia.aeromatic.model.Grinder
import com.bratavia.aeromatic.model.GrinderRange
import com.bratavia.aeromatic.model.GrinderSetting
import com.bratavia.aeromatic.model.GrinderUnit
import com.bratavia.aeromatic.model.GrinderUnitLabel
import com.bratavia.aeromatic.model.GrinderUnitRange
import com.bratavia.aeromatic.model.Recipe
import com.bratavia.aeromatic.model.RecipeLink
import com.bratavia.aeromatic.model.RecipeLinkType
import com.bratavia.aeromatic.model.RecipeStep
import com.bratavia.aeromatic.model.RecipeStepType
import com.bratavia.aeromatic.model.RecipeTimer
import com.bratavia.aeromatic.model.RepositoryEventSource.USER
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.URL
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    /**
     * now always returns the same Date and performSync does nothing, so every update stamps
     * exactly this instant.
     */
    private val clock = object : ClockSource {
        override fun now() = Date(1_700_000_000_000)
        override fun performSync() {}
    }

    @Test
    fun recipeWithStepsTimersAndLinksIsWrittenChangedAndDeleted() = runBlocking(Dispatchers.IO) {
        val repository = RecipeRepositoryImpl(clock, context)
        // The second step refers by timer id to the recipe's only timer, and the link has a null
        // third value, so the round trip covers nested lists and a nullable field.
        val recipe = Recipe(
            id = "recipe-1", creationDate = Date(1000), modificationDate = Date(2000), title = "Mine",
            steps = listOf(RecipeStep("a", type = RecipeStepType.ADD_GROUNDS), RecipeStep("b", "Wait", timerID = "t1", weight = 50.0)),
            timers = listOf(RecipeTimer("t1", "Bloom", 30.0)),
            links = listOf(RecipeLink(URL("https://example.com/a"), RecipeLinkType.WEB, null)),
        )
        repository.insertRecipe(recipe, USER)
        // Comparing the whole Recipe means the steps, timers and links must come back in the same
        // order, with every field intact.
        assertEquals(recipe, repository.findById("recipe-1"))

        // Reversing the steps, changing the timer's 30 to 45 and emptying the links shows that an
        // update replaces the child lists rather than adding to them.
        val changed = recipe.copy(
            title = "Changed", steps = recipe.steps.reversed(), timers = listOf(RecipeTimer("t1", "Bloom", 45.0)),
            links = emptyList(),
        )
        repository.updateRecipe(changed, USER)
        // The update overwrites modificationDate with clock.now(), so the expected recipe takes
        // that date instead of 2000.
        assertEquals(changed.copy(modificationDate = clock.now()), repository.findById("recipe-1"))

        repository.deleteRecipe(changed, USER)
        // After the delete, findById returns null rather than throwing.
        assertNull(repository.findById("recipe-1"))
    }

    @Test
    fun grinderWithUnitsIsWrittenChangedAndDeleted() = runBlocking(Dispatchers.IO) {
        val repository = GrinderRepositoryImpl(SettingsStore(context), clock, context, CoroutineScope(Dispatchers.IO))
        // The same range, from setting 0,0 to setting 3,9, fills both halves of GrinderRange. Each
        // position in a setting lines up with one unit: ROTATION runs 0 to 3 and NUMBER runs 0 to
        // 9.
        val range = GrinderUnitRange(GrinderSetting(listOf(0, 0)), GrinderSetting(listOf(3, 9)))
        val grinder = Grinder(
            id = "grinder-1", creationDate = Date(1000), modificationDate = Date(2000), make = "Make", model = "Model",
            units = listOf(GrinderUnit(GrinderUnitLabel.ROTATION, 0, 3, null, FULL), GrinderUnit(GrinderUnitLabel.NUMBER, 0, 9, null, FULL)),
            range = GrinderRange(range, range),
        )
        repository.insertGrinder(grinder, USER)
        assertEquals(grinder, repository.getGrinder("grinder-1"))

        // Dropping the second unit leaves only ROTATION, which checks that a removed unit does not
        // come back on read.
        val changed = grinder.copy(model = "Other", units = grinder.units.take(1))
        repository.updateGrinder(changed, USER)
        // Besides the clock's modification date, an update sets isUserModified to true. The insert
        // kept the value from grinder, since the read-back equalled it.
        assertEquals(changed.copy(modificationDate = clock.now(), isUserModified = true), repository.getGrinder("grinder-1"))

        repository.deleteGrinder(changed, USER)
        assertNull(repository.getGrinder("grinder-1"))
    }

    @Test
    fun cataloguesAreLoadedIntoTheDatabase() = runBlocking(Dispatchers.IO) {
        val recipes = RecipeRepositoryImpl(clock, context)
        val grinders = GrinderRepositoryImpl(SettingsStore(context), clock, context, CoroutineScope(Dispatchers.IO))
        RecipeSyncManager(recipes, RecipeAssetLoader(context)).performSync()
        GrinderSyncManager(grinders, GrinderAssetLoader(context)).performSync()

        val stored = recipes.getAllRecipes()
        // Comparing sets of ids ignores order and other fields, but every catalogue recipe must be
        // stored and no other recipe may be.
        assertEquals(RecipeAssetLoader(context).loadRecipes().map { it.id }.toSet(), stored.map { it.id }.toSet())
        assertTrue(stored.all { it.steps.isNotEmpty() && it.timers.isNotEmpty() })
        // Only built-in grinders are checked; there must be exactly these two, compared by sorted
        // id.
        val builtIn = grinders.getAllGrinders().filter { it.isBuiltIn }
        assertEquals(listOf("builtin-burr-grinder", "builtin-hand-grinder"), builtIn.map { it.id }.sorted())
        assertTrue(builtIn.all { it.units.isNotEmpty() })
    }
}
