package components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Slider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * A full-width card around one setting of the grinder form.
 */
@Composable
fun SettingCard(content: @Composable ColumnScope.() -> Unit) {
    Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(8.dp), elevation = 0.dp) {
        Column(modifier = Modifier.padding(12.dp), content = content)
    }
}

/**
 * A slider over the whole numbers from [min] to [max], one stop per number, reporting the number
 * picked.
 */
@Composable
fun SingleSelectSlider(min: Int, max: Int, count: Int, onValueChange: (Int) -> Unit) {
    Slider(
        value = count.toFloat(),
        onValueChange = { onValueChange(it.roundToInt()) },
        valueRange = min.toFloat()..max.toFloat(),
        steps = max - min - 1,
    )
}
