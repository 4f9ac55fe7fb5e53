package com.bratavia.aeromatic

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.server.StandInServer

/**
 * Starts the app under Robolectric the way a phone launches it, with the stand-in server running:
 * MainActivity from its launcher intent, or from a VIEW intent when -Dlink=URL is given (a shared
 * recipe's link). Prints the texts on the first screen and saves a picture of it to
 * build/app/target/app-start.png. Run it with the README's start command; it is not one of the tests.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun start() {
        val server = StandInServer().apply { start() }
        try {
            val context = ApplicationProvider.getApplicationContext<AeromaticApplication>()
            val link = System.getProperty("link")
            val intent = if (link.isNullOrEmpty()) {
                context.packageManager.getLaunchIntentForPackage(context.packageName)!!
            } else {
                Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(context.packageName)
            }
            ActivityScenario.launch<MainActivity>(intent).use { scenario ->
                composeRule.mainClock.advanceTimeBy(2_000)
                composeRule.waitForIdle()
                val texts = composeRule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
                    .fetchSemanticsNodes()
                    .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
                println("== The first screen's texts:")
                texts.forEach { println(it) }
                fun picture(name: String) = scenario.onActivity { activity ->
                    val view = activity.window.decorView
                    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                    view.draw(Canvas(bitmap))
                    val file = File(System.getProperty("user.dir"), "target/$name")
                    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                    println("== Picture: $file")
                }
                picture("app-start.png")
                // At a first start the welcome lies over the main screen: close it as a user would.
                val ok = composeRule.onAllNodes(hasText("OK") and hasClickAction())
                if (ok.fetchSemanticsNodes().isNotEmpty()) {
                    ok.onFirst().performClick()
                    composeRule.mainClock.advanceTimeBy(2_000)
                    composeRule.waitForIdle()
                    picture("app-main.png")
                }
            }
        } finally {
            server.stop()
        }
    }
}
