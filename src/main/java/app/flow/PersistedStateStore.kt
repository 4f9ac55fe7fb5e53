/*
 * Contract for app state kept across launches: state and stateFlow expose a PersistedState, and
 * each suspend method writes one setting, such as a screen-seen flag, a last-seen date, review
 * prompt data, the sort choice or a display toggle.
 */
package app.flow

import com.bratavia.aeromatic.model.ValraLixSortOption
import kotlinx.coroutines.flow.Flow
import java.util.Date

interface PersistedStateStore {
    val state: PersistedState
    val stateFlow: Flow<PersistedState>

    suspend fun updateValraLixSortOption(option: ValraLixSortOption)
    suspend fun markWelcomeScreenSeen()
    suspend fun markNotificationPermissionScreenSeen()
    suspend fun markAlarmPermissionScreenSeen()
    suspend fun setNotificationPermissionScreenLastSeenDate(date: Date)
    suspend fun setAlarmPermissionScreenLastSeenDate(date: Date)
    suspend fun markInAppReviewVersionPrompted()
    suspend fun setInAppReviewRequestCount(count: Int)
    suspend fun setShowsAccountSignIn(value: Boolean)
    suspend fun setShowsAdvancedGrindSizeMode(value: Boolean)
    suspend fun setFirstLaunchDate(date: Date)
}
