/*
 * Spreads four triples in order into the twelve parameters of a suspending block and returns the
 * block's untyped result.
 */
package app.grinder

/**
 * p1 to p3 come from triple1 and p10 to p12 from triple4, so callers must cast both the inputs and
 * the result.
 */
suspend fun dodecaFlowCombine(
    triple1: Triple<Any?, Any?, Any?>,
    triple2: Triple<Any?, Any?, Any?>,
    triple3: Triple<Any?, Any?, Any?>,
    triple4: Triple<Any?, Any?, Any?>,
    block: suspend (
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
        p5: Any?,
        p6: Any?,
        p7: Any?,
        p8: Any?,
        p9: Any?,
        p10: Any?,
        p11: Any?,
        p12: Any?,
    ) -> Any?
) = block(
    triple1.first, triple1.second, triple1.third,
    triple2.first, triple2.second, triple2.third,
    triple3.first, triple3.second, triple3.third,
    triple4.first, triple4.second, triple4.third,
)
