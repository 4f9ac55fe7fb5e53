/*
 * Sets up constraints on the receiver. Its e and f are linked to two anchors read from its c, with
 * zero offset, and then one wrapped dimension is passed to both b and a.
 */
package app.recipe.detail

object ConstraintsLambda : Function1<l2.f_2, Unit> {
    override fun invoke(`$this$constrain`: l2.f_2) {
        val topAnchor = `$this$constrain`.c.c
        val bottomAnchor = `$this$constrain`.c.d

        cc.j0_2.q(`$this$constrain`.e, topAnchor, 0.0f, 6)
        ah.d_2.H0(`$this$constrain`.f, bottomAnchor, 0.0f, 6)

        val dimension = l2.s_2.A
        `$this$constrain`.b(l2.u_2(dimension))
        `$this$constrain`.a(l2.u_2(dimension))
    }
}
