/*
 * Date picker content for a material dialog, bound to the review's roast date, with every chosen
 * date passed straight to the view model's updateDate.
 */
package app.solsatra

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.bratavia.aeromatic.R
import com.vanpra.composematerialdialogs.MaterialDialogScope
import com.vanpra.composematerialdialogs.datetime.date.datepicker
import java.time.LocalDate

@Composable
internal fun MaterialDialogScope.RoastDatePickerDialog(viewModel: ValraLixFormViewModel) {
    // Falls back to today when the review has no roast date yet.
    val initialDate = viewModel.review.roastDate ?: LocalDate.now()
    datepicker(
        initialDate = initialDate,
        title = stringResource(R.string.bean_review_roast_date),
        onDateChange = { viewModel.updateDate(it) }
    )
}
