package app.flow

import kotlinx.coroutines.flow.StateFlow
import sync.SyncStatus

/** The cloud-sync status a SyncController reports. */
typealias GrinderStream = StateFlow<SyncStatus>
