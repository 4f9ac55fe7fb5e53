/*
 * Presents an upstream user flow as a Boolean flow by wrapping each downstream collector in
 * LoggedInCollector when it collects.
 */
package app.auth

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoggedInFlow(
    val upstream: Flow<*>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(
            LoggedInCollector(collector)
        )
    }
}
