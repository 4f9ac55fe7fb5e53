// Stand-in for Play In-App Review's ReviewManager (the store's review service, which can't be had here).
// The request gives a ReviewInfo; the launch completes without a dialog, as the real flow may when the
// store decides not to show one.
package com.google.android.play.core.review

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

interface ReviewManager {
    fun requestReviewFlow(): Task<ReviewInfo>

    fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo): Task<Void?>
}

internal class StandInReviewManager : ReviewManager {
    override fun requestReviewFlow(): Task<ReviewInfo> = Tasks.forResult(ReviewInfo())

    override fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo): Task<Void?> = Tasks.forResult(null)
}
