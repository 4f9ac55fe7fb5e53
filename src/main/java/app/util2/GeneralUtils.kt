/*
 * Holds small helpers in one class. The instance methods answer four interfaces: one looks up a
 * value elsewhere, two callbacks do nothing and one passes an integer through. The companion holds
 * shared instances and static functions. validateUtf8 scans a byte range, and when the range ends
 * inside a multi-byte character it calls decodeUtf8Partial, which expects the index just past the
 * lead byte. areEqualNonNull relies on throwNullArgument never returning.
 */
package app.util2

import android.graphics.Bitmap
import com.google.android.gms.internal.firebase_auth_api.b6_2
import com.google.android.gms.internal.firebase_auth_api.pd_2
import com.google.android.gms.internal.measurement.fa_2
import java.util.Locale
import java.util.logging.Level

/** General utility functions. */
class GeneralUtils : cc.h2_2, pd_2, jd.s_2, mj.l_2 {
    /**
     * Calls fa_2.B.a().I() on every call; nothing is cached here.
     */
    override fun a(): Any {
        return fa_2.B.a().I()
    }
    /**
     * Both url callbacks are no-ops, so calls through these interfaces change nothing.
     */
    override fun b(url: mj.s_2) {}
    override fun c(url: mj.s_2, list: List<*>) {}
    override fun d(value: Int): Int = value
    companion object {
        @JvmField
        val INSTANCE = GeneralUtils()

        @JvmField
        val PRESET = j1.b_2(1008)

        @JvmField
        val SECONDARY = GeneralUtils()

        /**
         * Always throws. argumentIndex picks both the parameter name and the method name for the
         * message: 3 gives 'a' of assertEqualTypeConstructors, and 10 gives 'subtype' of
         * noCorrespondingSupertype. An index not listed, such as 0, falls to 'a' of
         * assertEqualTypes.
         */
        @JvmStatic
        fun throwNullArgument(argumentIndex: Int): Nothing {
            val args = arrayOfNulls<Any>(3)
            args[0] = when (argumentIndex) {
                1, 4 -> "b"
                2, 7 -> "typeCheckingProcedure"
                5, 10 -> "subtype"
                6, 11 -> "supertype"
                8 -> "type"
                9 -> "typeProjection"
                else -> "a"
            }
            args[1] = "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckerProcedureCallbacksImpl"
            args[2] = when (argumentIndex) {
                3, 4 -> "assertEqualTypeConstructors"
                5, 6, 7 -> "assertSubtype"
                8, 9 -> "capture"
                10, 11 -> "noCorrespondingSupertype"
                else -> "assertEqualTypes"
            }
            throw IllegalArgumentException(
                String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", *args)
            )
        }

        /**
         * Creates a bitmap; bits 4, 8 and 16 of [defaultsMask] select the default config, alpha and color space.
         */
        @JvmStatic
        fun createBitmap(
            width: Int,
            height: Int,
            config: Int,
            defaultsMask: Int
        ): z0.d_2 {
            // Example: defaultsMask 12 sets bits 4 and 8, so the config becomes 0 and hasAlpha
            // becomes true whatever config was passed. A mask of 0 keeps config and leaves
            // hasAlpha false.
            var bitmapConfig = config
            var hasAlpha = false
            if (defaultsMask and 4 != 0) {
                bitmapConfig = 0
            }
            if (defaultsMask and 8 != 0) {
                hasAlpha = true
            }
            val colorSpace: a1.w_2? = if (defaultsMask and 0x10 != 0) a1.g_2.c else null
            // z0.e_2.b receives the final config, after the bit-4 override, before the bitmap is
            // created.
            z0.e_2.b(bitmapConfig)
            val bitmap: Bitmap = z0.k_2.b(width, height, bitmapConfig, hasAlpha, colorSpace ?: a1.g_2.c)
            return z0.d_2(bitmap)
        }

        /**
         * A null first argument is reported as index 3 and a null second as index 4, which name
         * 'a' and 'b' of assertEqualTypeConstructors. Only two non-null values reach the equality
         * test.
         */
        @JvmStatic
        fun areEqualNonNull(a: qi.s0_2?, b: qi.s0_2?): Boolean {
            if (a == null) {
                throwNullArgument(3)
            }
            if (b == null) {
                throwNullArgument(4)
            }
            return a == b
        }

        /**
         * Packs the lead byte at index - 1 and up to two following bytes into one Int, for a
         * caller that reached the end of input mid-character. limit - index counts the bytes after
         * the lead, and any count other than 0, 1 or 2 is an assertion failure.
         */
        @JvmStatic
        fun decodeUtf8Partial(a: ByteArray, index: Int, limit: Int): Int {
            val byte0 = a[index - 1]
            return when (limit - index) {
                // Only the lead is available: a lead above -12 yields -1, otherwise the signed
                // lead itself is the state.
                0 -> {
                    // One byte available:
                    //   byte0
                    if (byte0 > -12) -1 else byte0.toInt()
                }

                1 -> {
                    // Two bytes available:
                    //   byte0, byte1
                    val byte1 = a[index]
                    // byte1 lands in bits 8 and up, e.g. byte0 -32 and byte1 -96 give -32 xor (-96
                    // shl 8). A byte1 above -65, which is not a continuation byte, yields -1.
                    if (byte0 <= -12 && byte1 <= -65) byte0.toInt() xor (byte1.toInt() shl 8) else -1
                }

                2 -> {
                    // Three bytes available:
                    //   byte0, byte1, byte2
                    val byte1 = a[index]
                    val byte2 = a[index + 1]
                    if (byte0 <= -12 && byte1 <= -65 && byte2 <= -65) {
                        (byte1.toInt() shl 8) xor byte0.toInt() xor (byte2.toInt() shl 16)
                    } else {
                        -1
                    }
                }

                else -> {
                    // We should never get here. This is an error.
                    throw AssertionError()
                }
            }
        }

        /**
         * Lowers case of a string with null check
         * */
        @JvmStatic
        fun toLowerCaseOrEmpty(value: String?): String {
            // Locale.ENGLISH makes the result independent of the device's default locale; null
            // maps to the empty string instead of throwing.
            return if (value != null) value.lowercase(Locale.ENGLISH) else ""
        }

        @JvmStatic
        fun floatStateOf(value: Float): j0.x1_2 = j0.x1_2(value)

        /**
         * The lambda configures a fresh m4.r0_2 first. Only then are its fields and the nested
         * builder's four values copied into m4.q0_2, with the fourth argument fixed at false.
         */
        @JvmStatic
        fun buildNavOptions(optionsBuilder: m4.r0_2.() -> Unit): m4.q0_2 {
            val builder = m4.r0_2()
            optionsBuilder.invoke(builder)
            val navBuilder = builder.a
            return m4.q0_2(
                builder.b, builder.c, builder.d, false, builder.e,
                navBuilder.a, navBuilder.b, navBuilder.c, navBuilder.d
            )
        }

        /** Lower-cases with [Locale.ENGLISH] and trims like [java.lang.String.trim]. */
        @JvmStatic
        fun String?.lowercaseTrimmed(): String {
            return toLowerCaseOrEmpty(this).trim { it <= ' ' }
        }

        /**
         * Returns 0 when the bytes from [start] to [end] are well-formed UTF-8, -1 when malformed,
         * or the partial state of an unfinished trailing character.
         */
        @JvmStatic
        fun validateUtf8(a: ByteArray, start: Int, end: Int): Int {
            // Fast path: skip leading ASCII
            var index = start
            while (index < end && a[index] >= 0) {
                index++
            }
            if (index >= end) {
                return 0
            }
            while (index < end) {
                val byte0 = a[index++]
                if (byte0 < 0) {
                    // Two-byte sequence
                    if (byte0 < -0x20) {
                        // Input ends right after a two-byte lead, so the lead itself is returned
                        // as the partial state.
                        if (index >= end) {
                            return byte0.toInt()
                        }
                        if (byte0 < -0x3e // Overlong encoding
                            || a[index++] > -0x41 // Not a continuation byte
                        ) {
                            return -1
                        }
                    } else if (byte0 < -0x10) {
                        // Three-byte sequence
                        if (index >= end - 1) {
                            // Fewer than two bytes follow the lead here, so decodeUtf8Partial sees
                            // limit - index of 0 or 1. index already points past the lead, which
                            // matches its a[index - 1] read.
                            return decodeUtf8Partial(a, index, end)
                        }
                        val byte1 = a[index++]
                        if (byte1 > -0x41 // Not a continuation byte
                            || byte0.toInt() == -0x20 && byte1 < -0x60 // Check against overlong encoding
                            || byte0.toInt() == -0x13 && byte1 >= -0x60 // Check against UTF-16 surrogate range
                            || a[index++] > -0x41
                        ) {
                            return -1
                        }
                    } else {
                        // Four-byte sequence
                        if (index >= end - 2) {
                            // Fewer than three bytes follow the lead, so limit - index is 0, 1 or
                            // 2, the counts decodeUtf8Partial handles.
                            return decodeUtf8Partial(a, index, end)
                        }
                        val byte1 = a[index++]
                        // The second test adds 0x70 to byte1 and adds the lead shifted into bits
                        // 28 and up. Any nonzero value in the top two bits rejects the sequence.
                        // The last two bytes are read only after byte1 passes, because || stops at
                        // the first true test.
                        if (byte1 > -0x41 // Not a continuation byte
                            || ((byte1 + 0x70) + (byte0.toInt() shl 28)) shr 30 != 0
                            || a[index++] > -0x41
                            || a[index++] > -0x41
                        ) {
                            return -1
                        }
                    }
                }
            }
            return 0
        }

        @JvmStatic
        fun mh.h_2.createAnnotationContext(annotationsOwner: qh.d_2): mh.f_2 {
            return mh.f_2(this, annotationsOwner, false)
        }

        /**
         * Mode 1 requires FIPS to be off; any other mode requires Conscrypt to be a FIPS BoringSSL build when FIPS is on.
         */
        @JvmStatic
        fun isFipsCompatible(mode: Int): Boolean {
            // Any mode other than 1 takes this branch. When b6_2.a() is false it returns true
            // without touching Conscrypt.
            if (mode - 1 != 0) {
                if (b6_2.a()) {
                    // Conscrypt is reached through reflection. If it is absent or lacks
                    // isBoringSslFIPSBuild, the result is a logged INFO message and false rather
                    // than a linkage error.
                    val isFipsBuild: Boolean? = try {
                        Class.forName("org.conscrypt.Conscrypt").getMethod("isBoringSslFIPSBuild")
                            .invoke(null) as Boolean?
                    } catch (e: Exception) {
                        b6_2.a.logp(
                            Level.INFO,
                            "com.google.crypto.tink.config.internal.TinkFipsUtil",
                            "checkConscryptIsAvailableAndUsesFipsBoringSsl",
                            "Conscrypt is not available or does not support checking for FIPS build."
                        )
                        false
                    }
                    if (!isFipsBuild!!) {
                        return false
                    }
                }
                return true
            }
            // Mode 1 is compatible exactly when b6_2.a() is false.
            return !b6_2.a()
        }
    }

}
