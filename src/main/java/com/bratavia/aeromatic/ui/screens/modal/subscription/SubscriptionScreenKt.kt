/*
 * Renders a subscription paywall modal in Compose. It reads purchase progress from
 * SubscriptionViewModel.getState() and reports the outcome through onDismissRequest.
 * SubscriptionScreen wraps the scrolling SubscriptionContent in a scaffold, and whenever the state
 * changes it opens a success, error or restore dialog. The content picks an explanatory blurb by
 * SubscriptionReason and shows a spinner until the state leaves IdleState. After that it lists one
 * button per purchase package, which calls viewModel.purchase with the host activity, plus a
 * restore button that calls restorePurchases. Each button re-reads the state to decide whether to
 * show its own spinner. SavingsBadge derives a percentage saving from micro-unit prices, compared
 * against the first package in the list.
 */
package com.bratavia.aeromatic.ui.screens.modal.subscription

import android.content.Intent
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bratavia.aeromatic.R
import app.subscription.SubscriptionReason
import com.bratavia.aeromatic.model.SubscriptionPackage
import com.bratavia.aeromatic.model.SubscriptionPeriodUnit
import com.bratavia.aeromatic.ui.screens.modal.subscription.SubscriptionViewModel.PurchaseState
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import com.vanpra.composematerialdialogs.MaterialDialog
import com.vanpra.composematerialdialogs.message
import com.vanpra.composematerialdialogs.rememberMaterialDialogState
import com.vanpra.composematerialdialogs.title
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import app.composables.ScaffoldWrapper
import app.composables.TitleBar
import app.composables.showErrorDialog
import app.support.findActivity

/**
 * onDismissRequest(true) is sent only from the purchase-success dialog and from the restore dialog
 * when a subscription was found. Hardware back and the close icon send false, and closing a
 * failed-restore dialog sends nothing, so the paywall stays open.
 */
@Composable
internal fun SubscriptionScreen(viewModel: SubscriptionViewModel, reason: SubscriptionReason, onDismissRequest: (success: Boolean) -> Unit) {
    // Each outcome has its own remembered dialog state, so the effect below only needs to call
    // show() on the right one.
    val errorDialogState = rememberMaterialDialogState()
    val purchasedDialogState = rememberMaterialDialogState()
    val restoredDialogState = rememberMaterialDialogState()

    // Hardware back is treated as dismissal without a purchase.
    BackHandler { onDismissRequest(false) }

    // Keyed on Unit, so the analytics event is logged once when the screen enters composition, not
    // on every recomposition.
    LaunchedEffect(Unit) {
        Firebase.analytics.logEvent("subscription_modal") {}
    }

    // Keyed on the current state value, so the effect restarts only when getState() returns a
    // value that is not equal to the previous key. Example: moving from Purchasing to Purchased
    // restarts it and shows the success dialog once; later recompositions while still Purchased do
    // not show it again.
    LaunchedEffect(viewModel.getState()) {
        when (viewModel.getState()) {
            is PurchaseState.Purchased -> purchasedDialogState.show()
            is PurchaseState.Error -> errorDialogState.show()
            is PurchaseState.RestoredPurchases -> restoredDialogState.show()
            else -> {}
        }
    }

    // The title bar's close icon dismisses with false, the same as hardware back.
    ScaffoldWrapper.Scaffold(
        topBar = {
            TitleBar(
                stringResource(R.string.subscription_title),
                icon = Icons.Filled.Close,
                onBackClick = { onDismissRequest(false) }
            )
        },
    ) {
        SubscriptionContent(viewModel, reason)
    }

    // Read again here for the dialog bodies; each safe cast yields null for any state of another
    // type.
    val state = viewModel.getState()

    // Show error
    showErrorDialog(errorDialogState, message = (state as? PurchaseState.Error)?.message)

    // Success dialog: both closing it and pressing OK report true to the caller.
    MaterialDialog(
        dialogState = purchasedDialogState,
        onCloseRequest = {
            it.hide()
            onDismissRequest(true)
        },
        buttons = {
            positiveButton(res = R.string.dialog_ok, onClick = { onDismissRequest(true) })
        }
    ) {
        title(res = R.string.subscription_purchase_success_title)
        message(res = R.string.subscription_purchase_success_message)
    }

    // Recomputed from the current state on every recomposition; any state other than
    // RestoredPurchases gives false, which selects the failure texts below.
    val restored = (state as? PurchaseState.RestoredPurchases)?.subscribed ?: false
    MaterialDialog(
        dialogState = restoredDialogState,
        onCloseRequest = {
            it.hide()
            if (restored) {
                // Only a restore that found a subscription dismisses the paywall; after a failed
                // restore the dialog just hides and the packages remain available.
                onDismissRequest(true)
            }
        },
        buttons = {
            positiveButton(res = R.string.dialog_ok, onClick = {
                if (restored) {
                    // Pressing OK follows the same rule as closing: it dismisses only when
                    // restored is true.
                    onDismissRequest(true)
                }
            })
        }
    ) {
        // Title and message are both chosen by restored, so success and failure share one dialog
        // state.
        title(
            res = if (restored) R.string.subscription_restore_success_title
            else R.string.subscription_restore_failure_title
        )
        message(
            res = if (restored) R.string.subscription_restore_success_message
            else R.string.subscription_restore_failure_message
        )
    }
}

/**
 * Builds the scrolling body: an icon, a reason-specific blurb with feature cards, then either a
 * spinner or the package list with legal links and restore.
 */
@Composable
internal fun SubscriptionContent(viewModel: SubscriptionViewModel, reason: SubscriptionReason) {
    // Remembered so the scroll position survives recomposition.
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(scrollState),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Capping the width at 500dp keeps the column from stretching on wide screens while the
        // outer column centers it; spacedBy puts 24dp between the icon, the feature block and the
        // package block.
        Column(
            modifier = Modifier
                .widthIn(max = 500.dp)
                .padding(horizontal = 16.dp, vertical = 32.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Surface(
                shape = CircleShape,
                color = MaterialTheme.colorScheme.premiumIconBackground
            ) {
                Icon(
                    painterResource(R.drawable.ic_premium),
                    contentDescription = null,
                    modifier = Modifier.padding(16.dp)
                )
            }

            // When viewModel.accountsEnabled is true, the four-card layout that includes the
            // account feature is used; otherwise the three-card row without it.
            if (viewModel.accountsEnabled.value) {
                SubscribedContent(viewModel, reason)
            } else {
                UnsubscribedContent(viewModel, reason)
            }

            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // Only the exact IdleState shows the 24dp spinner. Every other state, including
                // Purchasing, Error and RestoringState, shows the packages, links and restore
                // button.
                if (viewModel.getState() == PurchaseState.IdleState) {
                    Box(modifier = Modifier.padding(vertical = 12.dp)) {
                        CircularProgressIndicator(modifier = Modifier.size(24.dp))
                    }
                } else {
                    // Order on screen: package buttons, a 12dp gap, terms and privacy links, then
                    // the restore button.
                    PackageList(viewModel)
                    Spacer(modifier = Modifier.height(12.dp))
                    TermsAndPrivacyLinks()
                    RestorePurchasesButton(viewModel = viewModel)
                }
            }
        }
    }
}

/**
 * Shows the blurb above a two-by-two grid of feature cards: recipes and bean reviews, then account
 * and grind settings.
 */
@Composable
private fun SubscribedContent(viewModel: SubscriptionViewModel, reason: SubscriptionReason) {
    Column(
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Why
        Text(
            blurbFor(viewModel, reason),
            fontSize = 15.sp,
            textAlign = TextAlign.Center,
        )

        // Facts
        Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
            // IntrinsicSize.Min sizes each row to its children's minimum intrinsic height, giving
            // the two weighted cards one bounded shared height.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // weight(1f) on both cards splits the row width equally after the 10dp gap; the
                // trailing lambda supplies the card's text.
                FeatureCard(Modifier.weight(1f), {
                    Icon(painterResource(R.drawable.ic_feature_recipes), contentDescription = null)
                }, 0.8f) {
                    FeatureText(stringResource(R.string.subscription_feature_recipes))
                }
                FeatureCard(Modifier.weight(1f), {
                    Icon(painterResource(R.drawable.ic_feature_bean_reviews), contentDescription = null)
                }, 0.8f) {
                    FeatureText(stringResource(R.string.subscription_feature_bean_reviews))
                }
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                FeatureCard(Modifier.weight(1f), {
                    Icon(painterResource(R.drawable.ic_feature_account), contentDescription = null)
                }, 0.8f) {
                    FeatureText(stringResource(R.string.subscription_feature_account))
                }
                FeatureCard(Modifier.weight(1f), {
                    Icon(painterResource(R.drawable.ic_feature_grind_settings), contentDescription = null)
                }, 0.8f) {
                    FeatureText(stringResource(R.string.subscription_feature_grind_settings))
                }
            }
        }
    }
}

/**
 * Shows the blurb above a single row of three equally weighted feature cards, without the account
 * card.
 */
@Composable
private fun UnsubscribedContent(viewModel: SubscriptionViewModel, reason: SubscriptionReason) {
    Column(
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Why
        Text(
            blurbFor(viewModel, reason),
            fontSize = 15.sp,
            textAlign = TextAlign.Center,
        )

        // Facts
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            FeatureCard(Modifier.weight(1f), {
                Icon(painterResource(R.drawable.ic_feature_recipes), contentDescription = null)
            }, 0.8f) {
                FeatureText(stringResource(R.string.subscription_feature_recipes))
            }
            FeatureCard(Modifier.weight(1f), {
                Icon(painterResource(R.drawable.ic_feature_bean_reviews), contentDescription = null)
            }, 0.8f) {
                FeatureText(stringResource(R.string.subscription_feature_bean_reviews))
            }
            // Unlike the first two cards, this one passes no third argument, so FeatureCard's
            // default value for it applies.
            FeatureCard(Modifier.weight(1f), {
                Icon(painterResource(R.drawable.ic_feature_grind_settings), contentDescription = null)
            }) {
                FeatureText(stringResource(R.string.subscription_feature_grind_settings))
            }
        }
    }
}

/**
 * Stacks one entry per package in the order of purchasePackages. That order matters, because
 * SavingsBadge measures savings against the first package.
 */
@Composable
private fun PackageList(viewModel: SubscriptionViewModel) {
    Column(verticalArrangement = Arrangement.spacedBy(15.dp)) {
        for (pkg in viewModel.purchasePackages.value) {
            // The savings badge overlaps the top end corner of the button
            Box(contentAlignment = Alignment.TopEnd) {
                // The button is drawn first so the badge, added next in the same Box, is drawn on
                // top of it.
                SubscriptionPackageButton(pkg, viewModel)
                // The badge receives the whole list so it can find the first package and count the
                // packages; offset(y = -10dp) raises it to straddle the button's top edge.
                SavingsBadge(
                    pkg,
                    viewModel.purchasePackages.value,
                    Modifier.offset(y = (-10).dp)
                )
            }
        }
    }
}

/**
 * One purchase button per package. It logs the selection, starts the purchase through the view
 * model, and shows a spinner only while this package is being bought.
 */
@Composable
private fun SubscriptionPackageButton(pkg: SubscriptionPackage, viewModel: SubscriptionViewModel) {
    val context = LocalContext.current

    // True only when the state is Purchasing and its purchasingPackage equals pkg. Example: with
    // packages A and B and the state Purchasing(A), A is disabled with a spinner while B stays
    // enabled.
    val isLoading = (viewModel.getState() as? PurchaseState.Purchasing)?.purchasingPackage?.let { pkg == it } == true;
    // The click logs the package id to analytics, then resolves the activity from the
    // composition's context, because purchase takes an activity rather than a plain context.
    Button(
        onClick = {
            Firebase.analytics.logEvent("subscription_package_select") {
                param("id", pkg.id)
            }
            val mainActivity = context.findActivity()
            viewModel.purchase(mainActivity, pkg)
        },
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 48.dp),
        enabled = !isLoading
    ) {
        // While loading, a 20dp white spinner replaces the price row inside the disabled button.
        if (isLoading) {
            CircularProgressIndicator(modifier = Modifier.size(20.dp), color = Color.White)
        } else {
            Row(
                horizontalArrangement = Arrangement.spacedBy(5.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The prefix text appears only when the sole package has no period unit; with
                // several packages, a one-time package is marked by the lifetime suffix instead.
                if (pkg.periodUnit == null && viewModel.purchasePackages.value.size == 1) {
                    val prefix =
                        stringResource(R.string.subscription_purchase_button_prefix)
                    Text(
                        "$prefix",
                        modifier = Modifier.weight(1f, fill = false),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 4
                    )
                }
                Text(
                    pkg.localizedPrice,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                // Suffix cases: a one-time package among several gets the lifetime string; 3
                // months gives "/ 3 " plus the plural unit name; 1 year gives "/ " plus the
                // singular name. The sole one-time package gives null, because it already carries
                // the prefix.
                val unitString =
                    if (pkg.periodUnit == null && viewModel.purchasePackages.value.size > 1) {
                        stringResource(R.string.subscription_purchase_lifetime)
                    } else if (pkg.periodUnit != null && pkg.numberOfPeriodUnits > 1) {
                        "/ " + pkg.numberOfPeriodUnits + " " + stringResource(pkg.periodUnit.pluralStringResId)
                    } else if (pkg.periodUnit != null) {
                        "/ " + stringResource(pkg.periodUnit.stringResId)
                    } else null
                // weight(1f, fill = false) lets the suffix shrink and ellipsize after the bold
                // price is measured, instead of pushing the price out of the button.
                if (unitString != null) {
                    Text(
                        "$unitString",
                        modifier = Modifier.weight(1f, fill = false),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 4
                    )
                }
            }
        }
    }
}

/**
 * Draws a small label over a package button: a percentage saving when one can be computed, a
 * one-time or lifetime label for packages without a period unit, and nothing otherwise.
 */
@Composable
private fun SavingsBadge(
    pkg: SubscriptionPackage,
    allPackages: List<SubscriptionPackage>,
    modifier: Modifier = Modifier
) {
    // Savings are computed against the first package, and only when that one is monthly.
    val mostExpensivePackage = allPackages.firstOrNull()
    // No badge value when the list is empty, when pkg is the first package itself, or when the
    // first package is not monthly.
    val diffCalculatedByPkg = if (mostExpensivePackage == null || mostExpensivePackage.id == pkg.id || mostExpensivePackage.periodUnit != SubscriptionPeriodUnit.MONTH) {
        null
    } else if (pkg.periodUnit != SubscriptionPeriodUnit.MONTH && pkg.periodUnit != SubscriptionPeriodUnit.YEAR) {
        // Only monthly or yearly packages are compared; weeks, days or a missing unit give no
        // percentage.
        null
    } else {
        // Number of months covered by pkg
        val monthsInPackage = when (pkg.periodUnit) {
            // A yearly package covers numberOfPeriodUnits * 12 months; for example, 1 year gives
            // 12.
            SubscriptionPeriodUnit.YEAR -> pkg.numberOfPeriodUnits * 12
            SubscriptionPeriodUnit.MONTH -> pkg.numberOfPeriodUnits
            else -> throw Exception("Unsupported period unit: ${pkg.periodUnit?.name}")
        }
        // Converting to Double before dividing keeps the fractional micros that Long division
        // would drop.
        val monthlyPrice = pkg.priceAmountMicros.toDouble() / monthsInPackage
        // The first package's price is treated as one month's price. Example: first is 4_990_000
        // micros per month; a yearly 39_990_000 gives 3_332_500 per month; 3_332_500 / 4_990_000 ≈
        // 0.668, so diff ≈ 33.2.
        val diff = (1 - (monthlyPrice / mostExpensivePackage.priceAmountMicros)) * 100
        // toInt() truncates, so 33.2 becomes 33. Zero or negative savings, such as a package
        // costing more per month than the first, give null and no percentage badge.
        diff.toInt().takeIf { it > 0 }
    }

    // Precedence: a percentage wins; otherwise a package without a period unit is labelled
    // one-time when there are several packages, or lifetime when it is the only one; periodic
    // packages without savings get no label.
    val label = if (diffCalculatedByPkg != null) {
        stringResource(R.string.subscription_purchase_save_percent, diffCalculatedByPkg)
    } else if (pkg.periodUnit == null) {
        if (allPackages.size > 1) stringResource(R.string.subscription_purchase_one_time) else stringResource(
            R.string.subscription_purchase_lifetime
        )
    } else null

    // The caller's modifier, which carries the offset, is applied before the background, so the
    // rounded background moves with the badge.
    if (label != null) {
        Box(
            modifier = modifier
                .background(MaterialTheme.colorScheme.savingsBadge, RoundedCornerShape(8.dp))
        ) {
            // The label is uppercased with the device's default locale, and long translations wrap
            // to at most two lines.
            Text(
                label.uppercase(),
                modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
                color = MaterialTheme.colorScheme.onPrimary,
                fontSize = 10.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
    }
}

/**
 * Two text links that each open a web page through an ACTION_VIEW intent started from the
 * composition's context.
 */
@Composable
private fun TermsAndPrivacyLinks() {
    val context = LocalContext.current
    Row {
        TextButton(
            onClick = {
                val browserIntent =
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://brewapp.example/terms.html"))
                context.startActivity(browserIntent)
            },
            colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.textLink)
        ) {
            Text(stringResource(R.string.terms_of_use))
        }
        // A 20dp gap separates the terms link from the privacy link.
        Spacer(modifier = Modifier.width(20.dp))
        TextButton(
            onClick = {
                val browserIntent =
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://brewapp.example/privacy.html"))
                context.startActivity(browserIntent)
            },
            colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.textLink)
        ) {
            Text(stringResource(R.string.privacy_policy))
        }
    }
}

/**
 * Shared centered 15sp medium-weight style for the text inside each feature card.
 */
@Composable
private fun FeatureText(text: String) {
    Text(
        text,
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = 15.sp,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Center
    )
}

/**
 * Restore button. It is disabled and overlays a spinner only while the state equals
 * RestoringState.
 */
@Composable
private fun RestorePurchasesButton(viewModel: SubscriptionViewModel) {

    val isLoading = viewModel.getState() == PurchaseState.RestoringState;

    // Show restore button
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Disabling the button while restoring prevents repeated restorePurchases calls from rapid
        // taps.
        TextButton(
            onClick = { viewModel.restorePurchases() },
            enabled = !isLoading
        ) {
            // The label stays laid out at alpha 0 while loading, so the button keeps its width and
            // the 20dp spinner is centered where the text was.
            Box(contentAlignment = Alignment.Center) {
                Text(
                    stringResource(R.string.subscription_action_restore_purchases),
                    modifier = Modifier.alpha(if (isLoading) 0f else 1f)
                )
                if (isLoading) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .size(20.dp)
                    )
                }
            }
        }
    }
}

/**
 * Builds the localized explanation for why the paywall opened, inserting the free-tier limits
 * together with matching singular or plural nouns.
 */
@Composable
private fun blurbFor(viewModel: SubscriptionViewModel,
    reason: SubscriptionReason
): String {
    // The singular noun is used only when the limit is exactly 1; for example, a limit of 3 or 0
    // selects the plural string.
    val recipes = stringResource(if (viewModel.maxFreeUserCreatedRecipes == 1) R.string.recipe else R.string.recipes)
    val beans = stringResource(if (viewModel.maxFreeBeanReviews == 1) R.string.coffee_bean else R.string.coffee_beans)

    // This is an exhaustive when used as an expression with no else branch, so a new
    // SubscriptionReason constant will not compile until it is mapped here.
    return when (reason) {
        SubscriptionReason.SETTINGS -> {
            // Arguments go in the order recipe count, recipe noun, bean count, bean noun, and must
            // match the placeholders of the settings blurb resource.
            stringResource(
                R.string.subscription_blurb_settings,
                *arrayOf<Any>(viewModel.maxFreeUserCreatedRecipes, recipes,
                    viewModel.maxFreeBeanReviews, beans)
            )
        }
        // All four recipe-related reasons share one blurb that takes the recipe limit and noun.
        SubscriptionReason.ADD_RECIPE, SubscriptionReason.ADD_FREE_RECIPE, SubscriptionReason.DUPLICATE_RECIPE, SubscriptionReason.IMPORT_USER_RECIPE -> {
            stringResource(
                R.string.subscription_blurb_add_recipe,
                *arrayOf<Any>(viewModel.maxFreeUserCreatedRecipes, recipes)
            )
        }
        // Both bean-review reasons share one blurb that takes the bean limit and noun.
        SubscriptionReason.ADD_BEAN_REVIEW, SubscriptionReason.ADD_FREE_BEAN_REVIEW -> {
            stringResource(
                R.string.subscription_blurb_add_bean_review,
                *arrayOf<Any>(viewModel.maxFreeBeanReviews, beans)
            )
        }
        // The account blurb takes no format arguments.
        SubscriptionReason.ACCOUNT -> {
            stringResource(
                R.string.subscription_blurb_account
            )
        }
        // The grind-settings blurb takes no format arguments either.
        SubscriptionReason.GRIND_SETTINGS -> {
            stringResource(
                R.string.subscription_blurb_grind_settings
            )
        }
    }
}
