// Stand-in: compose-material-dialogs' datetime date picker (newer API, not served by Maven Central),
// handing on to material3's DatePicker; only the parameters the app passes.
package com.vanpra.composematerialdialogs.datetime.date

import androidx.compose.material3.DatePicker
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import com.vanpra.composematerialdialogs.MaterialDialogScope
import com.vanpra.composematerialdialogs.OnPositiveButton
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset

/** The chosen date is handed on when the positive button is pressed. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MaterialDialogScope.datepicker(
    initialDate: LocalDate = LocalDate.now(),
    title: String,
    onDateChange: (LocalDate) -> Unit = {}
) {
    // material3 counts a date as its midnight in UTC.
    val state = rememberDatePickerState(
        initialSelectedDateMillis = initialDate.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
    )
    val currentOnDateChange by rememberUpdatedState(onDateChange)
    OnPositiveButton {
        state.selectedDateMillis?.let {
            currentOnDateChange(Instant.ofEpochMilli(it).atZone(ZoneOffset.UTC).toLocalDate())
        }
    }
    DatePicker(state = state, title = { Text(title) })
}
