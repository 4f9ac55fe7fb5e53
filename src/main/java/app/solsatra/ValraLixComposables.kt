package app.solsatra

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Public
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.bratavia.aeromatic.R
import app.solsatra.MaterialDialogButtons

import androidx.compose.material.icons.filled.CalendarToday
/**
 * Held as vals on an object, so each lambda is created once and the same instance is passed every
 * time.
 */
object ValraLixComposables {

    val beanNameLabel: @Composable () -> Unit = {
        Text(text = stringResource(R.string.bean_review_bean_name))
    }

    val tastingNotesLabel: @Composable () -> Unit = {
        Text(text = stringResource(R.string.bean_review_tasting_notes))
    }

    val otherNotesLabel: @Composable () -> Unit = {
        Text(text = stringResource(R.string.bean_review_other_notes))
    }

    val roasterNameLabel: @Composable () -> Unit = {
        Text(text = stringResource(R.string.bean_review_roaster_name))
    }

    val originLabel: @Composable () -> Unit = {
        Text(text = stringResource(R.string.bean_review_origin))
    }

    val originPlaceholder: @Composable () -> Unit = {
        Text(text = stringResource(R.string.bean_review_origin_placeholder))
    }

    /**
     * The description reuses the origin label text, so the icon is announced with the field's
     * name.
     */
    val originIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Public,
            contentDescription = stringResource(R.string.bean_review_origin)
        )
    }

    val roastDateLabel: @Composable () -> Unit = {
        Text(text = stringResource(R.string.bean_review_roast_date))
    }

    val roastDateIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.CalendarToday,
            contentDescription = stringResource(R.string.bean_review_roast_date)
        )
    }

    /**
     * Described as "clear" for accessibility, because it has no visible text.
     */
    val clearIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Clear,
            contentDescription = stringResource(R.string.clear)
        )
    }

    val dialogButtons: @Composable MaterialDialogButtons.() -> Unit = {
        positiveButton(res = R.string.dialog_ok)
        negativeButton(res = R.string.dialog_cancel)
    }
}
