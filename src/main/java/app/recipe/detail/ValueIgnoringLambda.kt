package app.recipe.detail

// Accepts a value and does nothing with it.
object ValueIgnoringLambda : (Int) -> Unit {
    /**
     * Fits any (Int) -> Unit parameter when the value is not needed.
     */
    override fun invoke(value: Int) {
    }
}
