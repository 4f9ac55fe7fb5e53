/*
 * Handles the result of the Play review-info request. On success it launches the review flow over
 * the stored activity through the manager's shared ReviewManager. On failure it logs an
 * app_review_failure analytics event.
 */
package app.manager

import android.app.Activity
import android.os.Bundle
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

class ReviewRequestCallback(val manager: PlayStoreReviewManager, val activity: Activity):
    OnCompleteListener<ReviewInfo> {

    override fun onComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            manager.reviewManager.value.launchReviewFlow(activity, task.result)
        } else {
            Firebase.analytics.logEvent("app_review_failure",
                Bundle().apply {
                    // Falls back to "unknown" when there is no exception or it has no message.
                    val message: String = task.exception?.localizedMessage ?: "unknown"
                    putString("message", message)
                })
        }
    }
}
