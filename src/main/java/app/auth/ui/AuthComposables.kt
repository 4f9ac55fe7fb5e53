package app.auth.ui

import ah.d_2
import com.bratavia.aeromatic.R
import g0.o2_2
import g0.q6_2
import app.geometry.o0_2
import app.geometry.x_2
import w.n1_2

/**
 * Each lambda is built once, so every recomposition reuses the same instance.
 */
object AuthComposables {
    // Content of the sign-in text button
    val signInButtonLabel: @androidx.compose.runtime.Composable n1_2.() -> Unit =
        {
            q6_2.b(
                d_2.S0(R.string.account_sign_in),
                fontSize = pb.a_2.s(14),
            )
        }

    val emailLabel =
        @androidx.compose.runtime.Composable {
            q6_2.b(d_2.S0(R.string.account_create_email))
        }

    val passwordLabel =
        @androidx.compose.runtime.Composable {
            q6_2.b(d_2.S0(R.string.account_create_password))
        }

    /**
     * The two indicators differ only in the first argument.
     */
    val loadingIndicator =
        @androidx.compose.runtime.Composable {
            o2_2.b(x_2.a(), null)
        }

    val secondaryIndicator =
        @androidx.compose.runtime.Composable {
            o2_2.b(o0_2.a(), null)
        }
}
