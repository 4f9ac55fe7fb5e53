/*
 * Keeps app state in a Preferences DataStore and rebuilds a whole PersistedState whenever it
 * changes. Each field has its own key from PreferenceKeys. preferenceFlow wraps the shared
 * DataStore data in a PreferenceFlow that yields the stored value or a default, and stateFlow
 * combines twelve of these into one object once every inner flow has emitted. The state property
 * supplies those defaults. Every setter goes through writePreference, so each write is one
 * DataStore edit, after which stateFlow emits again.
 */
package app.flow

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.bratavia.aeromatic.model.ValraLixSortOption
import com.bratavia.aeromatic.model.ValraLixSortOptionKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import java.util.Date

/**
 * The Context is used only to reach the dataStore extension, so every read and write goes to the
 * same persisted_state store.
 */
class PersistedStateStoreImpl(
    private val context: Context
) : PersistedStateStore {

    /**
     * Built once from constants and not changed by any write. It supplies the defaults for
     * stateFlow and the sort option used when the stored key cannot be parsed.
     */
    override val state = PersistedState(
        hasSeenWelcomeScreen = false,
        hasSeenNotificationPermissionScreen = false,
        hasSeenAlarmPermissionScreen = false,
        sortOption = ValraLixSortOption(
            key = ValraLixSortOptionKey.DATE,
            ascending = false
        ),
        inAppReviewRequestCount = 0,
        inAppReviewLastVersionPrompted = "0.0.0",
        launchDate = null,
        notificationPermissionScreenLastSeenDate = null,
        alarmPermissionScreenLastSeenDate = null,
        showsAccountSignIn = false,
        showsAdvancedGrindSizeMode = false,
    )

    // The twelve preference flows are combined in groups of three, then merged into one state
    override val stateFlow: Flow<PersistedState> = combine(
        combine(
            preferenceFlow(key = welcomeScreenSeenKey, defaultValue = state.hasSeenWelcomeScreen),
            preferenceFlow(key = notificationPermissionSeenKey, defaultValue = state.hasSeenNotificationPermissionScreen),
            preferenceFlow(key = alarmPermissionSeenKey, defaultValue = state.hasSeenAlarmPermissionScreen),
        ) { welcomeSeen, notificationSeen, alarmSeen -> Triple(welcomeSeen, notificationSeen, alarmSeen) },

        combine(
            preferenceFlow(key = sortOptionKey, defaultValue = state.sortOption.key.name),
            preferenceFlow(key = sortOptionAscendingKey, defaultValue = state.sortOption.ascending),
            preferenceFlow(key = reviewRequestCountKey, defaultValue = state.inAppReviewRequestCount),
        ) { sortKey, sortAsc, reviewCount -> Triple(sortKey, sortAsc, reviewCount) },

        combine(
            preferenceFlow(key = reviewLastVersionKey, defaultValue = state.inAppReviewLastVersionPrompted),
            preferenceFlow(key = firstLaunchDateKey, defaultValue = 0L),
            preferenceFlow(key = notificationPermissionLastSeenKey, defaultValue = 0L),
        ) { reviewVersion, firstLaunch, notificationLastSeen -> Triple(reviewVersion, firstLaunch, notificationLastSeen) },

        combine(
            preferenceFlow(key = alarmPermissionLastSeenKey, defaultValue = 0L),
            preferenceFlow(key = showsAccountSignInKey, defaultValue = state.showsAccountSignIn),
            preferenceFlow(key = showsAdvancedGrindSizeModeKey, defaultValue = state.showsAdvancedGrindSizeMode),
        ) { alarmLastSeen, showsSignIn, showsAdvancedGrind -> Triple(alarmLastSeen, showsSignIn, showsAdvancedGrind) },
    ) { (welcomeSeen, notificationSeen, alarmSeen),
        (sortKey, sortAsc, reviewCount),
        (reviewVersion, firstLaunch, notificationLastSeen),
        (alarmLastSeen, showsSignIn, showsAdvancedGrind) ->

        // Falls back to the default sort option when the stored key is unknown
        var sortOption = state.sortOption
        // Example: a stored key "DATE" with ascending true gives DATE ascending. A key that
        // matches no enum constant makes valueOf throw IllegalArgumentException, which leaves DATE
        // descending and also drops the stored ascending flag.
        try {
            sortOption = ValraLixSortOption(
                key = ValraLixSortOptionKey.valueOf(sortKey),
                ascending = sortAsc
            )
        } catch (e: Exception) {
            // Printing the trace is the only reaction, and the lambda still returns a full state.
            e.printStackTrace()
        }

        // Dates are stored as epoch milliseconds with 0 as the default for unset, so only a
        // positive value becomes a Date, while 0 or a negative value gives null.
        PersistedState(
            hasSeenWelcomeScreen = welcomeSeen,
            hasSeenNotificationPermissionScreen = notificationSeen,
            hasSeenAlarmPermissionScreen = alarmSeen,
            sortOption = sortOption,
            inAppReviewRequestCount = reviewCount,
            inAppReviewLastVersionPrompted = reviewVersion,
            launchDate = if (firstLaunch > 0) Date(firstLaunch) else null,
            notificationPermissionScreenLastSeenDate = if (notificationLastSeen > 0) Date(notificationLastSeen) else null,
            alarmPermissionScreenLastSeenDate = if (alarmLastSeen > 0) Date(alarmLastSeen) else null,
            showsAccountSignIn = showsSignIn,
            showsAdvancedGrindSizeMode = showsAdvancedGrind,
        )
    }

    /**
     * These are two separate edits, so stateFlow can emit a state with the new key and the old
     * direction before the second write lands.
     */
    override suspend fun updateValraLixSortOption(option: ValraLixSortOption) {
        writePreference(sortOptionKey, option.key.name)
        writePreference(sortOptionAscendingKey, option.ascending)
    }

    override suspend fun markWelcomeScreenSeen() {
        writePreference(welcomeScreenSeenKey, true)
    }

    override suspend fun markNotificationPermissionScreenSeen() {
        writePreference(notificationPermissionSeenKey, true)
    }

    override suspend fun setNotificationPermissionScreenLastSeenDate(date: Date) {
        writePreference(notificationPermissionLastSeenKey, date.time)
    }

    /**
     * Writes the literal "1.21.0" whatever the caller's context. Before any call, stateFlow
     * reports the default "0.0.0".
     */
    override suspend fun markInAppReviewVersionPrompted() {
        writePreference(reviewLastVersionKey, "1.21.0")
    }

    override suspend fun setShowsAccountSignIn(value: Boolean) {
        writePreference(showsAccountSignInKey, value)
    }

    override suspend fun setFirstLaunchDate(date: Date) {
        writePreference(firstLaunchDateKey, date.time)
    }

    /**
     * Overwrites the stored count with the given value; it does not add to it.
     */
    override suspend fun setInAppReviewRequestCount(count: Int) {
        writePreference(reviewRequestCountKey, count)
    }

    override suspend fun setAlarmPermissionScreenLastSeenDate(date: Date) {
        writePreference(alarmPermissionLastSeenKey, date.time)
    }

    override suspend fun setShowsAdvancedGrindSizeMode(value: Boolean) {
        writePreference(showsAdvancedGrindSizeModeKey, value)
    }

    override suspend fun markAlarmPermissionScreenSeen() {
        writePreference(alarmPermissionSeenKey, true)
    }

    /**
     * Each call reads context.dataStore.data again, but the delegate yields a single DataStore.
     * All twelve flows therefore see the same snapshots, and each edit makes every one of them
     * emit.
     */
    private fun <T> preferenceFlow(key: Preferences.Key<T>, defaultValue: T): Flow<T> {
        val upstream: Flow<Preferences> = context.dataStore.data
        return PreferenceFlow(upstream, key, defaultValue)
    }

    /**
     * edit applies the change in one transaction and suspends until it is persisted. If writing
     * fails, the exception reaches the caller.
     */
    private suspend fun <T> writePreference(key: Preferences.Key<T>, value: T) {
        context.dataStore.edit { prefs -> prefs[key] = value }
    }
}
