/*
 * Fixed defaults: all three cache layers enabled, parallelism 4 and 2 retries.
 */
package app.imageloading

class DefaultOptions {
    val memoryCacheEnabled: Boolean = true
    val diskCacheEnabled: Boolean = true
    val networkCacheEnabled: Boolean = true
    val maxParallelism: Int = 4
    val retryCount: Int = 2
}
