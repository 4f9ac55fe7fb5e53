/*
 * Keeps the full List<AccountSyncEntityEvent> type for Jackson deserialization.
 */
package app.sync

import com.bratavia.aeromatic.model.AccountSyncEntityEvent
import com.fasterxml.jackson.core.type.TypeReference

class AccountSyncListToken: TypeReference<List<AccountSyncEntityEvent>>()
