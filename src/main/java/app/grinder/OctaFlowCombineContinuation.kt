/*
 * Spreads two triples, then a pair, into an eight-parameter suspending block: p1 to p3, p4 to p6,
 * then p7 and p8.
 */
package app.grinder

suspend fun octaFlowCombine(
    triple1: Triple<Any?, Any?, Any?>,
    triple2: Triple<Any?, Any?, Any?>,
    pair: Pair<Any?, Any?>,
    block: suspend (
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
        p5: Any?,
        p6: Any?,
        p7: Any?,
        p8: Any?,
    ) -> Any?
) = block(triple1.first, triple1.second, triple1.third,
    triple2.first, triple2.second, triple2.third,
    pair.first, pair.second)
