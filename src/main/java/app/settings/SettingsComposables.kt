/*
 * Keeps the values that settings rows share as vals on one object: Composable lambdas, Material
 * icon vectors and ARGB colours. Each lambda and vector is built once, so passing one as a
 * parameter gives the same instance on every recomposition. A SettingsItem row takes one of these
 * icons as imageVector and one of these colours as backgroundBox.
 */
package app.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.Backup
import androidx.compose.material.icons.filled.CameraAlt
import androidx.compose.material.icons.filled.Facebook
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Mail
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Palette
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.Straighten
import androidx.compose.material.icons.filled.Tag
import androidx.compose.material.icons.filled.WorkspacePremium
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import app.composables.TitleBar
import com.bratavia.aeromatic.R
import com.vanpra.composematerialdialogs.MaterialDialogButtons

/**
 * Shared pieces of the settings list: the title bar, the theme dialog's buttons, and the icon and
 * tile colour of each row. No-op Composable lambda used as the default trailing slot of
 * [SettingsItem].
 */
object SettingsComposables {
    /**
     * Used as the default, so every row that gives no trailing content gets this same empty
     * instance.
     */
    val settingsLambda: @Composable () -> Unit = {}

    /**
     * Reads the settings tab title through stringResource each time it is composed, so the text
     * follows the current resources.
     */
    val topBar: @Composable () -> Unit = { TitleBar(title = stringResource(R.string.tab_settings)) }

    /**
     * Runs with MaterialDialogButtons as its receiver and adds a positive and a negative button
     * labelled from the dialog_ok and dialog_cancel resources; no onClick is passed here.
     */
    val confirmationDialog: @Composable MaterialDialogButtons.() -> Unit = {
        positiveButton(res = R.string.dialog_ok)
        negativeButton(res = R.string.dialog_cancel)
    }

    val infoIcon: ImageVector = Icons.Filled.Info
    val mailIcon: ImageVector = Icons.Filled.Mail
    val actionIcon: ImageVector = Icons.Filled.Star
    val straightenIcon: ImageVector = Icons.Filled.Straighten
    val notificationsIcon: ImageVector = Icons.Filled.Notifications
    val paletteIcon: ImageVector = Icons.Filled.Palette
    /**
     * instagramIcon draws CameraAlt and twitterIcon draws Tag, so these names describe the row and
     * not the glyph.
     */
    val instagramIcon: ImageVector = Icons.Filled.CameraAlt
    val twitterIcon: ImageVector = Icons.Filled.Tag
    val facebookIcon: ImageVector = Icons.Filled.Facebook
    val premiumIcon: ImageVector = Icons.Filled.WorkspacePremium
    val accountIcon: ImageVector = Icons.Filled.AccountCircle
    val backupIcon: ImageVector = Icons.Filled.Backup

    // Tile colours behind the white row icons.
    val aboutBackground = Color(0xFF8E8E93)
    /**
     * Each Color(Long) here is 0xAARRGGBB with alpha FF, so every tile is opaque; mailBackground
     * and toggleBox hold the same value and look identical.
     */
    val mailBackground = Color(0xFF007AFF)
    val rateBackground = Color(0xFFFF9500)
    val unitsBackground = Color(0xFF34C759)
    val accentSwatch = Color(0xFFFF3B30)
    val surfaceBox = Color(0xFF5856D6)
    val instagramBackground = Color(0xFFC13584)
    val plainBox = Color(0xFF1DA1F2)
    val gradientBox = Color(0xFF1877F2)
    val purchasesBackground = Color(0xFFFFCC00)
    val accountBackground = Color(0xFF5AC8FA)
    val toggleBox = Color(0xFF007AFF)
}
