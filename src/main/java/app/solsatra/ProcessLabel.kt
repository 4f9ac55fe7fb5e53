/*
 * Composable lambda giving a bean process's localized label from its string resource id.
 */
package app.solsatra

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.bratavia.aeromatic.model.BeanProcess

val ProcessLabel: @Composable (BeanProcess) -> String = { beanProcess ->
    stringResource(beanProcess.stringResId)
}
