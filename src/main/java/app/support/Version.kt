package app.support

class Version(val value: String) : Comparable<Version> {
    // Only the dotted numbers before any "-" suffix are compared; parts that are not numbers count as 0.
    private val parts: Lazy<List<Int>> = lazy {
        value.split("-")
            .first()
            .split(".")
            .map { it.toIntOrNull() ?: 0 }
    }

    override fun compareTo(other: Version): Int {
        // Missing trailing parts count as 0, so 1.2 equals 1.2.0; the first differing part
        // decides, and 1.2-beta equals 1.2.
        val last = parts.value.size.coerceAtLeast(other.parts.value.size) - 1

        @Suppress("ReplaceRangeToWithRangeUntil")
        return (0..last).asSequence()
            .map { parts.value.getOrElse(it) { 0 }.compareTo(other.parts.value.getOrElse(it) { 0 }) }
            .firstOrNull { it != 0 }
            ?: 0
    }
}
