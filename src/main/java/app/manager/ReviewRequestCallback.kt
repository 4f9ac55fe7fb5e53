package app.manager

import android.app.Activity
import android.os.Bundle
import app.analytics.AnalyticsTracker
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo

class ReviewRequestCallback(val manager: PlayStoreReviewManager, val activity: Activity):
    OnCompleteListener<ReviewInfo> {

    override fun onComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            // task.result is read only on success, since reading it after a failure throws.
            manager.reviewManager.value.launchReviewFlow(activity, task.result)
        } else {
            AnalyticsTracker.get().a(
                Bundle().apply {
                    // A missing exception or message is logged as "unknown".
                    val message: String = task.exception?.localizedMessage ?: "unknown"
                    putString("message", message)
                }, "app_review_failure"
            )
        }
    }
}
