package app.support

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import dagger.hilt.android.EntryPointAccessors
import com.bratavia.aeromatic.MainActivity

/**
 * Extension function to get the Activity from Context.
 *
 * Traverses the context hierarchy to find the host Activity.
 */
fun Context.findActivity(): Activity {
    var ctx = this
    // Unwraps wrapper layers until an Activity or a non-wrapper context is reached.
    while (ctx is ContextWrapper && ctx !is Activity) {
        ctx = ctx.baseContext
    }
    // Throws ClassCastException when no Activity is in the chain, for example with an application
    // context.
    return ctx as Activity
}
/**
 * Obtains an instance of [MainActivity.MainViewModel] for the Activity hosting
 * the current composition.
 */
@Composable
fun obtainMainViewModel(): MainActivity.MainViewModel {
    return EntryPointAccessors.fromActivity(
        LocalContext.current.findActivity(),
        MainActivity.MainViewModel::class.java
    )
}
