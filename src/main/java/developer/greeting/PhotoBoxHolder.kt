/*
 * Holds the image that is shown inside the rotating circle on the greeting screen.
 */
package developer.greeting

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.bratavia.aeromatic.R

object PhotoBoxHolder {
    /**
     * Defined once in an object, so recompositions reuse this lambda. The 250dp height sets the
     * image size.
     */
    val photoBoxContent: @Composable BoxScope.() -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.photo_chris),
            contentDescription = null,
            modifier = Modifier.height(250.dp)
        )
    }
}
