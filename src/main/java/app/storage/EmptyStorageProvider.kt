package app.storage

import pi.m_2

/**
 * Provider without items that calls into the given storage manager once on creation.
 */
class EmptyStorageProvider(storageManager: m_2) : PackageProvider {
  val items: Iterable<Any> = emptyList()

  init {
    // Called exactly once per instance, during construction; items is always empty.
    storageManager.a()
  }
}
