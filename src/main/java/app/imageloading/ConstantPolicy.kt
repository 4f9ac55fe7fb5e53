/*
 * Policy that answers every size check and every v() query with the same fixed flag.
 */
package app.imageloading

import androidx.datastore.preferences.protobuf.n_2
import sizing.Size

class ConstantPolicy(private val enabled: Boolean) : n_2() {

    override fun n(size: Size): Boolean = enabled

    override fun v(): Boolean = enabled
}
