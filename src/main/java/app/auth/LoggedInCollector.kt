/*
 * Turns a stream of user values into a login flag: each value is cast to a nullable user, and its
 * presence is forwarded downstream.
 */
package app.auth

import com.bratavia.aeromatic.model.AuthUser
import kotlinx.coroutines.flow.FlowCollector

class LoggedInCollector<T : Any?>(
    val downstream: FlowCollector<Boolean>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Any non-null user counts as logged in
        val isLoggedIn = (value as AuthUser?) != null
        downstream.emit(isLoggedIn)
    }
}
