/*
 * A string callback that ignores its argument and does nothing.
 */
package app.solsatra

private object NoOpStringCallback : (String) -> Unit {

    override fun invoke(data: String) = Unit
}
