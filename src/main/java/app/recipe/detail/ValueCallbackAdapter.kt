package app.recipe.detail

class ValueCallbackAdapter(
    private val onValueChange: (Int) -> Unit,
) : Function1<m1.n_2, Unit> {
    override fun invoke(it: m1.n_2) {
        // The received value is converted to Int before the callback sees it.
        val intValue = h2.j.b(it.a())
        onValueChange(intValue)
    }
}
