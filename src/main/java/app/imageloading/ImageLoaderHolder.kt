/*
 * Single global nullable slot for a DiskCache instance, null until assigned.
 */
package app.imageloading

import app.cache.DiskCache

object ImageLoaderHolder {
    var imageLoader: DiskCache? = null
}
