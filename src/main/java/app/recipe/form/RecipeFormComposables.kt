package app.recipe.form

import ah.d_2
import androidx.compose.foundation.layout.h_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bratavia.aeromatic.R
import com.bratavia.aeromatic.model.AeropressOrientation
import g0.q6_2
import s1.b_2
import t.q0_2
import w.n1_2

internal object RecipeFormComposables {
    val editTitleContent: @Composable () -> Unit = {
        q6_2.b(d_2.S0(R.string.edit_recipe_title))
    }

    val orientationContent: @Composable (AeropressOrientation) -> Unit = { orientation ->
        when (orientation) {
            // Both branches pass the same 20.dp modifier, so switching orientation keeps the two
            // icons matched.
            AeropressOrientation.UPRIGHT -> q0_2.a(
                painter = b_2.a(R.drawable.ic_fact_card_aeropress_upright),
                contentDescription = d_2.S0(R.string.aeropress_orientation_upright),
                modifier = h_2.m(Modifier, 20.dp))
            AeropressOrientation.INVERTED -> q0_2.a(
                painter = b_2.a(R.drawable.ic_fact_card_aeropress_inverted),
                contentDescription = d_2.S0(R.string.aeropress_orientation_inverted),
                modifier = h_2.m(Modifier, 20.dp))
            else -> Unit
        }
    }

    val grinderSelectContent: @Composable n1_2.() -> Unit = {
        q6_2.b(d_2.S0(R.string.grinder_select_title))
    }
}
