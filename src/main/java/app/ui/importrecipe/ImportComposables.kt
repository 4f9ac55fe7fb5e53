/*
 * Supplies two parameterless composable slots for recipe import: a spinner for loading and a
 * message for failure. Each fills its available space and centers its content, so the caller
 * decides which one to show.
 */
package app.ui.importrecipe

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bratavia.aeromatic.R

/**
 * Composable slot lambdas for the recipe import loading and error states.
 */
object ImportComposables {
    /** Composable lambda for loading content. */
    val loadingLambda: @Composable () -> Unit = {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // No progress value is passed, so the indicator is indeterminate and keeps animating
            // while this slot stays shown.
            CircularProgressIndicator()
        }
    }

    /** Composable lambda for error content. */
    val errorLambda: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(20.dp),
            contentAlignment = Alignment.Center
        ) {
            // TextAlign.Center also centers each wrapped line of a long message, and the 20 dp
            // padding keeps those lines off the edges.
            Text(
                stringResource(R.string.error_message_import),
                textAlign = TextAlign.Center
            )
        }
    }
}
