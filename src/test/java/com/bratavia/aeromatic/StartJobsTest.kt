package com.bratavia.aeromatic

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.espresso.Espresso
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * S1 through MainActivity as the app starts it: Discover first, four tabs, a tab switch, and Back
 * from a tab returns to Discover before it leaves the app.
 */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {
    @get:Rule(order = 0)
    val returningUser = ReturningUserRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun startShowsDiscoverWithFourTabsAndBackFromATabReturnsToDiscover() {
        // Discover's sections show once the catalogue loaded at start has reached its view model.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Quick links").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Quick links").assertExists()
        for (tab in listOf("Discover", "Recipes", "Beans", "Settings")) {
            assertTrue(tab, compose.onAllNodesWithText(tab).fetchSemanticsNodes().isNotEmpty())
        }

        compose.onNode(hasText("Recipes") and hasClickAction()).performClick()
        compose.waitForIdle()
        compose.onNodeWithText("Quick links").assertDoesNotExist()

        Espresso.pressBackUnconditionally()
        compose.waitForIdle()
        compose.onNodeWithText("Quick links").assertExists()
        assertTrue(!compose.activity.isFinishing)
    }

    // T1: the Settings tab lists its sections, the theme among them.
    @Test
    fun settingsTabListsItsSections() {
        compose.waitForIdle()
        compose.onNode(hasText("Settings") and hasClickAction()).performClick()
        compose.waitForIdle()
        for (row in listOf("Theme", "Units", "Sounds & alerts", "About")) {
            compose.onNodeWithText(row).assertExists()
        }
    }
}
