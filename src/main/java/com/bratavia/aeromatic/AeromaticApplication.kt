package com.bratavia.aeromatic

import app.di.HiltApplication
import com.google.firebase.FirebaseApp

/**
 * The application: HiltApplication builds the component graph (app/di) and injects it on start.
 */
class AeromaticApplication : HiltApplication() {
    override fun onCreate() {
        // Firebase (Analytics, Remote Config) starts from the options in the app's resources; where
        // FirebaseInitProvider has already started it, this returns that instance.
        FirebaseApp.initializeApp(this)
        super.onCreate()
    }
}
