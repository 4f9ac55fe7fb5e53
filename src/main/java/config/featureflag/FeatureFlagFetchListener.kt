/*
 * Handles completion of a remote config fetch: on success it emits an update event through the
 * manager, and on failure it only logs.
 */
package config.featureflag

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.launch

class FeatureFlagFetchListener(private val manager: FeatureFlagManager): OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        if (task.isSuccessful) {
            Log.d("FeatureFlagManager", "Feature flags updated: ${task.result}")
            // onComplete is not a suspend function, so the suspending emit has to run in a
            // coroutine on the manager's scope.
            manager.scope.launch {
                manager.updateEvents.emit(Unit)
            }
        } else {
            Log.d("FeatureFlagManager", "Feature flags failed to update")
        }
    }
}
