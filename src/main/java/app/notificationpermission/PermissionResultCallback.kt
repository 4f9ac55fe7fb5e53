/*
 * Adapts a permission result into onComplete and ignores whether permission was granted.
 */
package app.notificationpermission

internal class PermissionResultCallback(private val onComplete: () -> Unit) : (Boolean) -> Unit {
    override operator fun invoke(isGranted: Boolean) {
        onComplete()
    }
}
