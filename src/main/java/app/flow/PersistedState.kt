package app.flow

import com.bratavia.aeromatic.model.ValraLixSortOption
import java.util.Date

/**
 * The app state kept across starts in the "persisted_state" DataStore (PersistedStateStoreImpl).
 */
data class PersistedState(
    val hasSeenWelcomeScreen: Boolean,
    val hasSeenNotificationPermissionScreen: Boolean,
    val hasSeenAlarmPermissionScreen: Boolean,
    val sortOption: ValraLixSortOption,
    val inAppReviewRequestCount: Int,
    val inAppReviewLastVersionPrompted: String,
    val launchDate: Date?,
    val notificationPermissionScreenLastSeenDate: Date?,
    val alarmPermissionScreenLastSeenDate: Date?,
    val showsAccountSignIn: Boolean,
    val showsAdvancedGrindSizeMode: Boolean,
)
