/*
 * Holds reusable composable lambdas for the subscription screen: a white premium icon, fact-card
 * images, feature rows that look up a string resource and render it with HeaderText, underlined
 * 13sp labels for the terms and privacy buttons, and the purchase-success dialog body. Each lambda
 * is a val on a singleton object, so every caller shares one lambda instance. Several pairs draw
 * the same resource under two names.
 */
package app.subscription.compose

import app.ui.theme.pickSurface
import com.bratavia.aeromatic.R
import com.bratavia.aeromatic.ui.screens.modal.subscription.HeaderText
import androidx.compose.runtime.Composable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

object SubscriptionContentLambdas {
    /**
     * The tint is fixed to white instead of coming from the theme, and the null content
     * description leaves the icon out of accessibility announcements.
     */
    val premiumIcon: @Composable () -> kotlin.Unit = {
        val painter = painterResource(R.drawable.ic_premium)
        val tint = Color.White
        Icon(painter, null, androidx.compose.foundation.layout.f_2.d(androidx.compose.foundation.layout.h_2.m(Modifier, 68), 16), tint)
    }
    /**
     * The string is looked up during composition, so it follows the current locale;
     * addRecipesFeatureRow shows the same resource.
     */
    val addRecipesRow: @Composable () -> kotlin.Unit = {
        val text = stringResource(R.string.subscription_feature_add_recipes)
        HeaderText(text)
    }

    val beanReviewsRow: @Composable () -> kotlin.Unit = {
        val text = stringResource(R.string.subscription_feature_add_bean_reviews)
        HeaderText(text)
    }

    val calvaRelRow: @Composable () -> kotlin.Unit = {
        val text = stringResource(R.string.subscription_feature_grind_settings)
        HeaderText(text)
    }

    val ideaImage: @Composable () -> kotlin.Unit = {
        Image(painterResource(R.drawable.ic_fact_card_idea), null)
    }
    val beansImage: @Composable () -> kotlin.Unit = {
        Image(painterResource(R.drawable.ic_fact_card_beans), null)
    }
    /**
     * This uses the same drawable as grinderFeatureImage, but it also passes a Modifier built by
     * e_2.c with the value 8.
     */
    val grinderImage: @Composable () -> kotlin.Unit = {
        Image(painterResource(R.drawable.ic_fact_card_grinder), null, androidx.compose.foundation.layout.e_2.c(Modifier, 8))
    }
    val accountImage: @Composable () -> kotlin.Unit = {
        Image(painterResource(R.drawable.ic_fact_card_account), null)
    }
    val accountFeatureRow: @Composable () -> kotlin.Unit = {
        val text = stringResource(R.string.subscription_feature_account)
        HeaderText(text)
    }

    val ideaFeatureImage: @Composable () -> kotlin.Unit = {
        Image(painterResource(R.drawable.ic_fact_card_idea), null)
    }
    val addRecipesFeatureRow: @Composable () -> kotlin.Unit = {
        val text = stringResource(R.string.subscription_feature_add_recipes)
        HeaderText(text)
    }

    val beansFeatureImage: @Composable () -> kotlin.Unit = {
        Image(painterResource(R.drawable.ic_fact_card_beans), null)
    }
    val beanReviewsFeatureRow: @Composable () -> kotlin.Unit = {
        val text = stringResource(R.string.subscription_feature_add_bean_reviews)
        HeaderText(text)
    }

    val grinderFeatureImage: @Composable () -> kotlin.Unit = {
        Image(painterResource(R.drawable.ic_fact_card_grinder), null)
    }
    val calvaRelFeatureRow: @Composable () -> kotlin.Unit = {
        val text = stringResource(R.string.subscription_feature_grind_settings)
        HeaderText(text)
    }

    /**
     * The RowScope receiver lets this fill a Row-based slot such as button content; no color is
     * given, so Text takes the ambient content color.
     */
    val termsOfUseButtonContent: @Composable RowScope.() -> kotlin.Unit = {
        val text = stringResource(R.string.settings_terms_of_use)
        val decoration = TextDecoration.Underline
        Text(text, fontSize = 13.sp, textDecoration = decoration, textAlign = g2.h_2(3))
    }
    /**
     * Identical to the terms label except for the color, which comes from the pickSurface
     * extension on the theme colors.
     */
    val privacyPolicyButtonContent: @Composable RowScope.() -> kotlin.Unit = {
        val text = stringResource(R.string.settings_privacy_policy)
        val decoration = TextDecoration.Underline
        Text(text, color = MaterialTheme.colors.pickSurface, fontSize = 13.sp, textDecoration = decoration, textAlign = g2.h_2(3))
    }
    /**
     * Runs with an mf.t_2 receiver and passes it to two mf.e_2 calls, first with the success title
     * resource, then with the success message resource.
     */
    val purchaseSuccessDialog: @Composable mf.t_2.() -> kotlin.Unit = {
        mf.e_2.c(this, res = R.string.subscription_purchase_success_title)
        mf.e_2.b(this, res = R.string.subscription_purchase_success_message)
    }
}
