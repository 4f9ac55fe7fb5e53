/*
 * Turns a BeanProcess into its display label by resolving the string resource that the process
 * refers to.
 */
package app.valralix.filter

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.bratavia.aeromatic.model.BeanProcess

val BeanProcessLabelFormatter: @Composable (BeanProcess) -> String = { process ->
    stringResource(id = process.stringResId)
}
