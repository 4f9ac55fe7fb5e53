// Stand-in for Play In-App Review's ReviewInfo (see ReviewManager.kt): the token of one review request.
package com.google.android.play.core.review

class ReviewInfo internal constructor()
