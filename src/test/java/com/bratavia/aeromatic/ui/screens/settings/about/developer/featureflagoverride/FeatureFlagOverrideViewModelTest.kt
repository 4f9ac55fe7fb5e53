/*
 * Checks that a developer-mode override set through the override view model reaches
 * FeatureFlagManager and shows in the view model's items, and that clearing it undoes both. The
 * manager works on an IO scope, so each check is polled.
 */
package com.bratavia.aeromatic.ui.screens.settings.about.developer.featureflagoverride

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import config.featureflag.FeatureFlag
import config.featureflag.FeatureFlagManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FeatureFlagOverrideViewModelTest {
    /**
     * Each round idles the paused Robolectric main looper so posted work runs, then checks again,
     * for up to 200 rounds of 50 ms; a failure prints state().
     */
    private fun eventually(state: () -> Any, check: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(50)
        }
        assertTrue(state().toString(), check())
    }

    @Test
    fun anOverrideIsSetAndCleared() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(
            context,
            FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("key").setProjectId("project").build()
        )
        val manager = FeatureFlagManager(context, CoroutineScope(Dispatchers.IO))
        val viewModel = FeatureFlagOverrideViewModel(manager)
        // Looks the item up afresh on every call, so checks read the current flagItems value
        // rather than an earlier copy.
        fun item() = viewModel.flagItems.value.first { it.key == FeatureFlag.DEVELOPER_MODE_ENABLED }

        viewModel.setJson(item(), "true")
        eventually({ listOf(manager.overrides, item()) }) { manager.getBoolean(FeatureFlag.DEVELOPER_MODE_ENABLED) && item().isOverriden && item().json == "true" }

        viewModel.clearOverride(item())
        eventually({ listOf(manager.overrides, item()) }) { !manager.isOverridden(FeatureFlag.DEVELOPER_MODE_ENABLED) && !item().isOverriden }
    }
}
