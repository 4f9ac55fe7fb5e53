/*
 * Builds a blocking upgrade screen. ExitScreen hosts a scaffold whose title and body slots come
 * from ForceUpgradeLambdas. The body stacks UpgradeDialog above UpgradeContent. UpgradeDialog
 * centers an icon and a message in a scrollable area that takes whatever height is left.
 * UpgradeContent pins a full-width button below it that opens the app's store listing. Pressing
 * back finishes the hosting activity rather than returning to an earlier screen.
 */
package app.forceupgrade

import android.app.Activity
import android.content.ActivityNotFoundException
import app.ui.theme.pickBorder
import app.ui.theme.pickBackground
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.composables.AppIcon
import app.composables.ScaffoldWrapper
import com.bratavia.aeromatic.R

@Composable
fun ExitScreen() {
    // The safe cast gives null when the composition's context is not an Activity itself. The back
    // handler then still consumes the press but finishes nothing.
    val context = LocalContext.current as? Activity

    // Back closes the activity instead of leaving the screen
    BackHandler {
        context?.finish()
    }

    // Both slot lambdas are fields of a shared object, so the same instances are passed on every
    // recomposition.
    ScaffoldWrapper.Scaffold(
        topBar    = ForceUpgradeLambdas.titleLambda,
        content   = ForceUpgradeLambdas.bodyLambda
    )
}

@Composable
internal fun UpgradeContent() {
    val context = LocalContext.current
    val fillModifier = Modifier.fillMaxWidth()

    Surface(
        modifier = fillModifier
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The divider marks the border between the scrolling message above and the fixed
            // button area below.
            Divider(
                color = MaterialTheme.colors.pickBackground
            )

            // The 500dp cap keeps the button from stretching across wide screens.
            // navigationBarsPadding lifts it above the system navigation bar.
            Box(
                modifier = Modifier
                    .padding(16.dp)
                    .widthIn(max = 500.dp)
                    .navigationBarsPadding(),
                contentAlignment = Alignment.Center
            ) {
                // Opens this app's own store listing through the market scheme. Needs an installed
                // app that handles that scheme; otherwise the tap does nothing.
                Button(
                    onClick = {
                        try {
                            // The URI is built from the running package name, so the same code
                            // points each build variant at its own listing.
                            context.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=${context.packageName}")
                                )
                            )
                        } catch (e: ActivityNotFoundException) {
                            // No app handles the market scheme; stay on this screen.
                        }
                    },
                    modifier = Modifier.fillMaxWidth().height(48.dp),
                    content  = ForceUpgradeLambdas.buttonLambda
                )
            }
        }
    }
}

@Composable
internal fun UpgradeDialog(modifier: Modifier = Modifier) {
    val scrollState = rememberScrollState()
    // The caller's modifier is applied first, so the weight passed in from the body slot sizes
    // this column. verticalScroll then lets the message scroll when the screen is too short to
    // show it whole.
    val scrollable = modifier
        .fillMaxSize()
        .verticalScroll(scrollState)
    // This gives a 32dp gap between the icon and the message text.
    val measurer = Arrangement.spacedBy(32.dp)

    Column(
        modifier            = scrollable,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Weighted spacers keep the message vertically centered
        Spacer(Modifier.weight(1f))

        Column(
            modifier = Modifier
                .widthIn(max = 500.dp)
                .padding(horizontal = 16.dp, vertical = 32.dp),
            verticalArrangement = measurer,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            AppIcon(
                contentColor = MaterialTheme.colors.pickBorder,
                content      = ForceUpgradeLambdas.iconLambda
            )

            Text(
                text      = stringResource(R.string.force_upgrade_message),
                textAlign = TextAlign.Center
            )
        }

        Spacer(Modifier.weight(1f))
    }
}
