/*
 * Defers one resolver call for a type parameter until invoked, passing attributes whose default
 * type comes from the erasure attributes.
 */
package oh

import bh.u0_2
import qh.j
import qi.a0_2
import qi.s0_2

internal class TypeParameterUpperBoundProvider(
  private val resolver: c_2,
  private val typeParameter: u0_2,
  private val typeParameterTypeDeclaration: j,
  private val attr: JavaTypeAttributes,
  private val erasureTypeAttributes: s0_2,
) : () -> a0_2 {
  /**
   * When erasureTypeAttributes.b() is null, defaultType becomes null and the other attributes stay
   * unchanged.
   */
  override fun invoke(): a0_2 =
    resolver.c.a(
      typeParameter,
      typeParameterTypeDeclaration.A(),
      attr.copy(
        defaultType = erasureTypeAttributes.b()?.u(),
      ),
    )
}
