// Stand-in for Play Core's PlayCoreDialogWrapperActivity, part of the store's review library (not on
// the class path): its manifest declares the activity disabled, and PlayStoreReviewManager enables it
// before asking for a review. The review stand-in never starts it.
package com.google.android.play.core.common

import android.app.Activity

class PlayCoreDialogWrapperActivity : Activity()
