package sizing

/**
 * A [SizeResolver] that uses a fixed [size].
 */
data class FixedSizeResolver(val size: Size) : SizeResolver {

    /**
     * Never suspends and returns the same instance on every call.
     */
    override suspend fun resolve() = size
}
