package app.flow

import com.bratavia.aeromatic.model.User
import kotlinx.coroutines.flow.Flow

/**
 * The signed-in user with their account data, or null while signed out (UserFlow).
 */
interface UserFlowApi {
    fun getCurrentUser(): Flow<User?>
}
