/*
 * Checks that the recipe form's coffee and water unit options turn slider positions into stored
 * grams and back, and format them in the unit chosen in settings. Each test writes the unit to
 * SettingsStore first and then builds a RecipeFormViewModel from real stores and repositories, a
 * fixed clock, and two reflective proxies for the grinder and subscription interfaces. Draining
 * the main looper after construction lets the form's posted work run before its unit options are
 * read.
 */
package app.recipe.form

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.flow.PersistedStateStoreImpl
import app.flow.SettingsStore
import app.recipe.repository.GrinderRepository
import app.recipe.repository.RecipeRepositoryImpl
import app.subscription.SubscriptionManager
import app.subscription.TestFlags
import app.support.UnitConverterImpl
import app.support.UnitFormatterImpl
import app.sync.ClockSource
import com.bratavia.aeromatic.model.CoffeeAmountUnit
import com.bratavia.aeromatic.model.Grinder
import com.bratavia.aeromatic.model.SubscriptionLevel
import com.bratavia.aeromatic.model.SubscriptionStatus
import com.bratavia.aeromatic.model.WaterAmountUnit
import java.lang.reflect.Proxy
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The form's sliders in the user's units: quarter scoops and whole fluid ounces, stored in grams. */
@RunWith(RobolectricTestRunner::class)
class RecipeFormViewModelTest {
    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val settings = SettingsStore(application)
    private val converter = UnitConverterImpl()
    /**
     * The clock is fixed at Date(0) with a no-op sync, so the repository sees the same time on
     * every run.
     */
    private val clock = object : ClockSource {
        override fun now() = Date(0)
        override fun performSync() {}
    }

    /**
     * Builds a dynamic proxy of interface T that answers each call by method name from the given
     * pairs. Any method not listed throws, with its name as the message. Arguments are ignored, so
     * one answer serves every overload of a name.
     */
    private inline fun <reified T> only(vararg answers: Pair<String, Any>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answers.toMap()[method.name] ?: error(method.name)
        } as T

    private fun form(): RecipeFormViewModel {
        val form = RecipeFormViewModel(
            null, true, TestFlags(),
            only<GrinderRepository>("getSelectedGrinder" to MutableStateFlow<Grinder?>(null)),
            PersistedStateStoreImpl(application), RecipeRepositoryImpl(clock, application), settings,
            only<SubscriptionManager>("observeStatus" to flowOf(SubscriptionStatus(SubscriptionLevel.NONE, null, false))),
            clock, converter, UnitFormatterImpl(converter, application),
        )
        // Runs the main looper's pending work, so whatever the view model posted during
        // construction has run before the test reads coffeeUnitOptions or waterUnitOptions.
        shadowOf(Looper.getMainLooper()).idle()
        return form
    }

    @Test
    fun scoopsMoveInQuartersAndShowTheScoopAmount() {
        runBlocking { settings.setCoffeeAmountUnit(CoffeeAmountUnit.LEVEL_SCOOPS) }
        val coffee = form().coffeeUnitOptions.value!!
        // Slider position 6 in quarter scoops is 1.5 scoops. The grams must equal the converter's
        // own scoop-to-gram result for 1.5, and reversing those grams must give 6 again.
        val grams = coffee.nativeConverter(6)
        assertEquals(converter.convertCoffee(1.5, CoffeeAmountUnit.LEVEL_SCOOPS, CoffeeAmountUnit.GRAMS), grams, 1e-9)
        assertEquals(6, coffee.nativeReverser(grams))
        // 1.5 scoops prints with a fraction glyph, not a decimal.
        assertEquals("1½", coffee.formatter(grams))
    }

    @Test
    fun fluidOuncesAreWholeOuncesStoredInGrams() {
        runBlocking { settings.setWaterAmountUnit(WaterAmountUnit.FLUID_OUNCES) }
        val water = form().waterUnitOptions.value!!
        // Position 8 is 8 whole fluid ounces, asserted as about 236.6 g within 0.1, roughly 29.57
        // g per ounce.
        val grams = water.nativeConverter(8)
        assertEquals(236.6, grams, 0.1)
        assertEquals(8, water.nativeReverser(grams))
        // Whole ounces print with no fraction.
        assertEquals("8", water.formatter(grams))
    }
}
