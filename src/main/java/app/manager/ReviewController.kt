/*
 * Contract for asking for a store review when conditions allow, and for dropping a scheduled one.
 */
package app.manager

import android.app.Activity

interface ReviewController {
    fun requestReviewIfAppropriate(activity: Activity)
    fun cancelPendingRequest()
}
