/*
 * Declares an interface pairing a mutable Long offset with read-only ColorValues state.
 */
package app.jvmutil

import color.ColorValues

interface Cursor2 {
    var offset: Long
    val state: ColorValues
}
