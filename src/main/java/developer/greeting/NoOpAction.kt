/*
 * A shared zero-argument callback that does nothing when invoked.
 */
package developer.greeting

object NoOpAction : () -> Unit by {}
