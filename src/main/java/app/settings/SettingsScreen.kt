/*
 * Builds the settings area of the app. SettingsScreen creates its own navigation controller and a
 * NavHost whose start route, "settings", renders SettingsScreenContent, while every other route
 * pairs four transition callbacks with a screen factory that receives that controller.
 * SettingsScreenContent stacks the purchases, preferences, app and social sections in a scrolling
 * column, and each section turns view-model values into SettingsItem rows whose clicks are action
 * objects. Two controllers travel through this code: the nested one for pages inside the host, and
 * modalNavController, which only the purchases section and the backup route receive.
 */
package app.settings

import android.os.Build
import android.os.Bundle
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.bratavia.aeromatic.R
import com.bratavia.aeromatic.model.SubscriptionLevel
import com.bratavia.aeromatic.ui.screens.settings.SettingsViewModel
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import com.vanpra.composematerialdialogs.MaterialDialog
import com.vanpra.composematerialdialogs.rememberMaterialDialogState
import app.composables.showErrorDialog
import sync.SyncStatus

/**
 * Root page of the nested host: navController is the nested controller and goes to the purchases,
 * preferences and about sections, while modalNavController is passed on only to the purchases
 * section.
 */
@Composable
fun SettingsScreenContent(
    viewModel: SettingsViewModel,
    navController: NavController,
    modalNavController: NavController
) {
    // Remembered so the scroll offset is kept across recompositions of this page.
    val scrollState = rememberScrollState()
    // Modifier order matters in the column below: the Scaffold padding is applied outside the
    // scroll so content clears the top bar, while the 12dp vertical padding sits inside the scroll
    // and therefore scrolls along with the rows.
    Scaffold(topBar = SettingsComposables.topBar) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .verticalScroll(scrollState)
                .padding(vertical = 12.dp)
        ) {
            // The purchases block, including its trailing 24dp spacer, appears only when
            // subscriptions are enabled. Its header depends on a second flag: with subscriptions
            // on and accounts off the header is settings_purchases, with both on it is
            // settings_user_account.
            if (viewModel.subscriptionsEnabled.value) {
                SectionHeader(
                    stringResource(
                        if (viewModel.accountsEnabled.value) {
                            R.string.settings_user_account
                        } else {
                            R.string.settings_purchases
                        }
                    )
                )
                SettingsPurchasesSection(
                    viewModel, navController, modalNavController
                )
                Spacer(Modifier.height(24.dp))
            }
            // These three sections are always shown, separated by 24dp spacers; social comes last
            // and has no spacer after it.
            SectionHeader(stringResource(R.string.settings_preferences))
            SettingsPreferencesSection(viewModel, navController)
            Spacer(Modifier.height(24.dp))
            SectionHeader(stringResource(R.string.settings_app))
            SettingsAboutSection(viewModel, navController)
            Spacer(Modifier.height(24.dp))
            SectionHeader(stringResource(R.string.settings_social))
            SettingsSocialSection()
        }
    }
}

/**
 * Hosts every settings page in a NavHost driven by a controller created here with
 * rememberNavController, separate from modalNavController. Since each page receives this
 * controller, moving between settings pages and popping back stays inside this host.
 */
@Composable
fun SettingsScreen(
    viewModel: SettingsViewModel,
    modalNavController: NavController
) {
    val navigator = rememberNavController()

    // Keyed on Unit, so the settings analytics event is logged once when this composable enters
    // composition rather than on every recomposition; the parameter block is empty.
    LaunchedEffect(Unit) {
        Firebase.analytics.logEvent("settings") {}
    }

    // startDestination must name a route registered in the builder below; here it is the settings
    // root.
    NavHost(
        navController = navigator,
        startDestination = "settings",
        modifier = Modifier.fillMaxSize()
    ) {
        // The root route sets only enter and exit; navigation-compose defaults its pop-enter and
        // pop-exit to those same two callbacks.
        composable(
            route = "settings",
            enterTransition = SettingsEntryLambda,
            exitTransition = DefaultTransitionLambda,
            content = { SettingsScreenContent(viewModel, navigator, modalNavController) }
        )

        // Each content lambda runs with the animated content scope as receiver, builds its screen
        // factory and calls it with that scope and the back-stack entry. Backup is the only
        // sub-route whose factory also gets modalNavController; all others get the nested
        // controller alone.
        composable(
            route = "backup",
            enterTransition = FadeInTransitionOnAlt,
            exitTransition = FadeOutTransitionOn,
            popEnterTransition = ComposableAlwaysFalse,
            popExitTransition = ComposableNotVisible,
            content = { entry -> BackupSettingsScreen(modalNavController, navigator)(this, entry) }
        )

        // Units shares its exit and pop-enter callbacks' behaviour with the privacy route but uses
        // a different pop-exit callback.
        composable(
            route = "settings/units",
            enterTransition = VisibleExitTransition,
            exitTransition = ComposableAlwaysTrue,
            popEnterTransition = ComposableAlwaysFalseThird,
            popExitTransition = SlideOutTransitionOffAlt,
            content = { entry -> UnitSettingsScreen(navigator)(this, entry) }
        )

        composable(
            route = "settings/alerts",
            enterTransition = VisibleExitTransitionB,
            exitTransition = VisibleEnterTransitionAlt,
            popEnterTransition = HiddenExitTransitionB,
            popExitTransition = HiddenEnterTransitionB,
            content = { entry -> AlertSettingsScreen(navigator)(this, entry) }
        )

        composable(
            route = "settings/about",
            enterTransition = VisibleExitTransitionD,
            exitTransition = ToggleOnRouteLambdaA,
            popEnterTransition = ToggleOffRouteLambdaA,
            popExitTransition = ToggleDimRouteLambdaA,
            content = { entry -> SettingsNavGraphRouteA(navigator)(this, entry) }
        )

        composable(
            route = "settings/terms",
            enterTransition = SlideInTransitionOn,
            exitTransition = SlideOutTransitionOn,
            popEnterTransition = FadeInTransitionOff,
            popExitTransition = SlideOutTransitionOff,
            content = { entry -> SettingsScreenRoute(navigator)(this, entry) }
        )

        // Privacy uses three callback objects from this package: enterSlideTransition(true) on
        // exit, exitSlideTransition(false) on pop-enter and enterSlideTransition(false) on
        // pop-exit.
        composable(
            route = "settings/privacy",
            enterTransition = FadeInTransitionOn,
            exitTransition = ComposableAlwaysTrueSecond,
            popEnterTransition = ComposableAlwaysFalseSecond,
            popExitTransition = ComposableNotVisibleSecond,
            content = { entry -> BackupSettingsFallbackScreen(navigator)(this, entry) }
        )

        composable(
            route = "settings/licenses",
            enterTransition = VisibleExitTransitionAlt,
            exitTransition = VisibleEnterTransition,
            popEnterTransition = HiddenExitTransition,
            popExitTransition = HiddenEnterTransitionAlt,
            content = { entry -> SettingsRootScreenFallback(navigator)(this, entry) }
        )

        composable(
            route = "settings/developer_greeting",
            enterTransition = VisibleExitTransitionC,
            exitTransition = ToggleOnRouteLambdaB,
            popEnterTransition = ToggleOffRouteLambdaB,
            popExitTransition = HiddenEnterTransition,
            content = { entry -> DeveloperGreetingRoute(navigator)(this, entry) }
        )

        composable(
            route = "settings/feature_flag_override",
            enterTransition = SlideInTransitionOnAlt,
            exitTransition = SlideOutTransitionOnAlt,
            popEnterTransition = FadeInTransitionOffAlt,
            popExitTransition = ToggleDimRouteLambdaB,
            content = { entry -> FeatureFlagOverrideRoute(navigator)(this, entry) }
        )
    }
}

/**
 * Builds the about, feedback and optional rating rows. One dialog state is created here and
 * shared: SendFeedbackAction receives it, and showErrorDialog at the end is bound to it with the
 * mailto error message.
 */
@Composable
fun SettingsAboutSection(
    model: SettingsViewModel,
    navController: NavController
) {
    val context = LocalContext.current
    val dialogState = rememberMaterialDialogState()
    SettingsItem(
        imageVector = SettingsComposables.infoIcon,
        title = stringResource(R.string.settings_about),
        backgroundBox = SettingsComposables.aboutBackground,
        onClick = AboutNavigation(navController)
    )
    // The email subject and via texts are resolved during composition because stringResource is
    // composable and cannot be called later from inside the click action.
    val emailSubject = stringResource(
        R.string.feedback_email_subject
    )
    val emailVia = stringResource(R.string.feedback_email_via)
    SettingsItem(
        imageVector = SettingsComposables.mailIcon,
        title = stringResource(
            R.string.settings_send_message
        ),
        backgroundBox = SettingsComposables.mailBackground,
        onClick = SendFeedbackAction(
            model, emailSubject, context, emailVia, dialogState
        )
    )
    // The rating row is composed only when the current subscription level reports isPremium.
    if (model.subscriptionLevel.value.isPremium) {
        SettingsItem(
            imageVector = SettingsComposables.actionIcon,
            title = stringResource(
                R.string.rate_us_on_google_play
            ),
            backgroundBox = SettingsComposables.rateBackground,
            onClick = RateAppAction(context)
        )
    }
    // Called on each composition of this section without a condition, so whether the error shows
    // is left to dialogState.
    showErrorDialog(
        dialogState,
        message = stringResource(
            R.string.error_settings_mailto
        )
    )
}

/**
 * Builds the units, alerts and theme rows from settingsState. The theme row and the MaterialDialog
 * at the end share one dialog state, so ShowDialogAction on that row and the dialog work on the
 * same instance.
 */
@Composable
fun SettingsPreferencesSection(
    model: SettingsViewModel,
    navController: NavController
) {
    val dialogState = rememberMaterialDialogState()
    // Summary order is coffee unit, water unit, then temperature unit, joined with a comma and a
    // space; with short strings A, B and C the row value reads "A, B, C".
    val unitsSummary = listOf(
        stringResource(
            model.settingsState.value.coffeeAmountUnit.getShortStringResId()
        ),
        stringResource(
            model.settingsState.value.waterAmountUnit.shortStringResId
        ),
        stringResource(
            model.settingsState.value.temperatureUnit.stringResId
        )
    ).filterNotNull().joinToString(", ")
    SettingsItem(
        imageVector = SettingsComposables.straightenIcon,
        title = stringResource(R.string.settings_units),
        value = unitsSummary,
        backgroundBox = SettingsComposables.unitsBackground,
        onClick = NavigateToUnitsAction(navController)
    )

    // The alerts row carries no value text and only navigates through the nested controller.
    SettingsItem(
        imageVector = SettingsComposables.notificationsIcon,
        title = stringResource(
            R.string.settings_sounds_and_alerts
        ),
        backgroundBox = SettingsComposables.accentSwatch,
        onClick = NavigateToAlertsAction(navController)
    )

    SettingsItem(
        imageVector = SettingsComposables.paletteIcon,
        title = stringResource(R.string.settings_app_theme),
        value = stringResource(
            model.settingsState.value.appTheme.stringResId
        ),
        backgroundBox = SettingsComposables.surfaceBox,
        onClick = ShowDialogAction(dialogState)
    )

    // Bound to the same dialogState as the theme row; the body is an AppThemeDialogContent built
    // from the model and called with this dialog scope as receiver.
    MaterialDialog(
        dialogState = dialogState,
        buttons = SettingsComposables.confirmationDialog
    ) {
        AppThemeDialogContent(model)(this)
    }
}

/**
 * Three fixed rows; the context is read during composition and captured by each link action.
 * Instagram and Twitter rows show a handle subtitle, the Facebook row shows none.
 */
@Composable
fun SettingsSocialSection() {
    val context = LocalContext.current
    SettingsItem(
        imageVector = SettingsComposables.instagramIcon,
        title = stringResource(
            R.string.settings_social_instagram
        ),
        subtitle = "@examplebrand",
        backgroundBox = SettingsComposables.instagramBackground,
        onClick = InstagramLinkAction(context)
    )

    SettingsItem(
        imageVector = SettingsComposables.twitterIcon,
        title = stringResource(
            R.string.settings_social_twitter
        ),
        subtitle = "@ExampleBrand",
        backgroundBox = SettingsComposables.plainBox,
        onClick = TwitterLinkAction(context)
    )

    SettingsItem(
        imageVector = SettingsComposables.facebookIcon,
        title = stringResource(
            R.string.settings_social_facebook
        ),
        backgroundBox = SettingsComposables.gradientBox,
        onClick = FacebookLinkAction(context)
    )
}

/**
 * Builds the subscription row plus optional account and backup rows. The subscription and account
 * actions use modalNavController, while the backup row uses the nested navController.
 */
@Composable
fun SettingsPurchasesSection(
    model: SettingsViewModel,
    navController: NavController,
    modalNavController: NavController
) {
    val title = if (model.subscriptionLevel.value.isPremium) {
        stringResource(
            R.string.settings_purchases_purchased_title
        )
    } else {
        stringResource(
            R.string.settings_purchases_upgrade_title
        )
    }
    // Used as an expression, this when must cover every SubscriptionLevel, so adding a level stops
    // compilation until a subtitle is chosen here. The complementary-device text formats
    // Build.MODEL, the device model name, into its resource.
    val subtitle = when (model.subscriptionLevel.value) {
        SubscriptionLevel.NONE -> stringResource(
            R.string.settings_purchases_upgrade_subtitle
        )
        SubscriptionLevel.PREMIUM -> stringResource(
            R.string.settings_purchases_purchased_subtitle
        )
        SubscriptionLevel.COMPLIMENTARY_DEVICE -> stringResource(
            R.string.settings_purchases_complementary_device_subtitle,
            Build.MODEL
        )
    }
    // For levels where isPremium holds, onClick is null and no action is attached; otherwise a
    // SubscriptionNavigation built on modalNavController is attached.
    SettingsItem(
        imageVector = SettingsComposables.premiumIcon,
        title = title,
        subtitle = subtitle,
        backgroundBox = SettingsComposables.purchasesBackground,
        onClick = if (model.subscriptionLevel.value.isPremium) {
            null
        } else {
            SubscriptionNavigation(modalNavController)
        }
    )
    // The account row appears only when accounts are enabled; a null userEmail falls back to the
    // logged-out string, so the row always shows a value.
    if (model.accountsEnabled.value) {
        val userSummaryText = stringResource(
            R.string.settings_user_account_title
        )
        val userSubtitleText = model.userEmail.value ?: stringResource(
            R.string.account_logged_out
        )
        SettingsItem(
            imageVector = SettingsComposables.accountIcon,
            title = userSummaryText,
            value = userSubtitleText,
            backgroundBox = SettingsComposables.accountBackground,
            onClick = AccountRouteAction(modalNavController)
        )
    }
    // Gated by its own syncing flag. Status text appears only for ERROR and DISABLED, while
    // SYNCING and UP_TO_DATE give a null value and leave the row without status text; this when
    // must stay exhaustive, so a new SyncStatus needs a case here.
    if (model.accountSyncingEnabled.value) {
        SettingsItem(
            imageVector = SettingsComposables.backupIcon,
            title = stringResource(R.string.account_backup),
            value = when (model.syncStatus.value) {
                SyncStatus.SYNCING,
                SyncStatus.UP_TO_DATE -> null
                SyncStatus.ERROR -> stringResource(
                    R.string.account_backup_status_error
                )
                SyncStatus.DISABLED -> stringResource(
                    R.string.account_backup_status_disabled
                )
            },
            backgroundBox = SettingsComposables.toggleBox,
            onClick = BackupRouteAction(navController)
        )
    }
}
