package com.bratavia.aeromatic

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.flow.SettingsKeys
import app.flow.alarmPermissionSeenKey
import app.flow.dataStore
import app.flow.notificationPermissionSeenKey
import app.flow.welcomeScreenSeenKey
import config.featureflag.featureFlagStore
import kotlinx.coroutines.runBlocking
import org.junit.rules.TestWatcher
import org.junit.runner.Description

/** A test that starts the app as a fresh install, with none of the startup modals seen. */
annotation class FirstStart

/**
 * A returning user: the app has started before and its startup modals were seen (the flags
 * PersistedStateStore keeps), so MainActivity opens on Discover with nothing over it. Tests
 * marked @FirstStart start as a fresh install. Robolectric gives each test a new app, but the app's
 * DataStores are process-wide and keep what an earlier test stored, so each test starts from empty
 * stores.
 */
class ReturningUserRule : TestWatcher() {
    override fun starting(description: Description) {
        val context = ApplicationProvider.getApplicationContext<Context>()
        runBlocking {
            for (store in listOf(context.dataStore, SettingsKeys.run { context.dataStore }, context.featureFlagStore)) {
                store.edit { it.clear() }
            }
            if (description.getAnnotation(FirstStart::class.java) != null) return@runBlocking
            context.dataStore.edit {
                it[welcomeScreenSeenKey] = true
                it[notificationPermissionSeenKey] = true
                it[alarmPermissionSeenKey] = true
            }
        }
    }
}
