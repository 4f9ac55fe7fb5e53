/*
 * Collector wrapper that forwards non-null values to upstream and drops nulls.
 */
package accountsettings

import com.bratavia.aeromatic.model.AuthUser
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only non-null users.
 */
internal class FilteringCollector<T>(
	private val upstream: FlowCollector<T>,
) : FlowCollector<T> {
	override suspend fun emit(value: T) {
		// The cast throws ClassCastException for a non-null value that is not an AuthUser.
		if ((value as AuthUser?) != null) {
			upstream.emit(value)
		}
	}
}
