/*
 * Immutable bundle of how a Java type is used, its flexibility and context flags.
 */
package oh

import bh.u0_2
import qi.i0_2

internal data class JavaTypeAttributes(
  val howThisTypeIsUsed: TypeUsage,
  val flexibility: JavaTypeFlexibility = JavaTypeFlexibility.INFLEXIBLE,
  val isForAnnotationParameter: Boolean = false,
  val visitedTypeParameters: Set<u0_2>? = null,
  val defaultType: i0_2? = null,
) {
  /**
   * Returns a changed copy and leaves this instance unchanged.
   */
  fun withFlexibility(flexibility: JavaTypeFlexibility): JavaTypeAttributes =
    copy(flexibility = flexibility)
}
