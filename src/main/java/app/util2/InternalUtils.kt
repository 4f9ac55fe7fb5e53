/*
 * Holds helpers for flows, Compose state, reflection metadata, 4x4 matrices and 16-byte blocks,
 * plus two interface adapters that delegate elsewhere. The flow helpers share one protocol: a
 * collector stores what it needs, then throws gj.a_2 carrying itself. The caller catches only the
 * abort whose A is its own collector, so other aborts propagate. multiplyInPlace gets all sixteen
 * entries from rowTimesColumn before it overwrites target. nextId reads and then writes the same
 * key through database.q().
 */
package app.util2

import androidx.work.impl.WorkDatabase
import com.google.android.gms.internal.firebase_auth_api.od_2
import com.google.android.gms.internal.measurement.fa_2
import com.google.firebase.auth.FirebaseAuthRegistrar
import java.lang.reflect.Method
import java.lang.reflect.Proxy

/** Internal utility functions. */
class InternalUtils : cc.h2_2, ee.e_2 {
    override fun a(): Any {
        return fa_2.B.a().u()
    }
    /**
     * Passes the component container unchanged to the FirebaseAuthRegistrar factory lambda.
     */
    override fun b(container: ee.y_2): Any {
        return FirebaseAuthRegistrar.`_lambda$getComponents$0`(container)
    }
    companion object {
        @JvmField
        val INSTANCE = InternalUtils()

        @JvmField
        val SECONDARY = InternalUtils()

        @JvmField
        val AUTH_HELPER = od_2(2)

        /**
         * Emits [value] to this collector and then aborts the surrounding collection.
         */
        @JvmStatic
        suspend fun <T> fj.d_2<T>.collectSuspend(value: T) {
            // The value is emitted first, so downstream sees it before the abort. The thrown
            // gj.a_2 names this collector, which lets a catch like the one in firstSuspend tell
            // its own abort from another.
            m(value)
            throw gj.a_2(this)
        }

        /**
         * Returns the caret rectangle for [offset], mirrored horizontally when [rtl] is set.
         */
        @JvmStatic
        fun cursorRect(
            density: m1.e0_2,
            offset: Int,
            transformedText: b2.t0_2,
            layoutResult: v1.y_2?,
            rtl: Boolean,
            textFieldWidth: Int
        ): y0.e_2 {
            val caret = if (layoutResult != null) {
                // The offset is mapped through transformedText.b before the layout lookup; with no
                // layout, the fixed rectangle y0.e_2.e is used.
                layoutResult.c(transformedText.b.b(offset))
            } else {
                y0.e_2.e
            }
            val thickness = density.S0(d0.l1_2.b)
            val left = caret.a
            // Example: width 100, caret left 10 and thickness 2 give 10..12 left-to-right and
            // 88..90 right-to-left. Top and bottom come from the caret unchanged.
            val start = if (rtl) textFieldWidth - left - thickness else left
            val end = if (rtl) textFieldWidth - left else thickness + left
            return y0.e_2(start, caret.b, end, caret.d)
        }

        /**
         * Returns the stored id for [key] and stores the following one, wrapping to 0 after [Int.MAX_VALUE].
         */
        @JvmStatic
        fun nextId(database: WorkDatabase, key: String): Int {
            // A missing key reads as 0. Example: stored 5 returns 5 and stores 6; stored
            // Int.MAX_VALUE returns that value and stores 0, so the next call returns 0.
            val stored = database.q().a(key)
            val current = if (stored != null) stored.toInt() else 0
            val next = if (current != Int.MAX_VALUE) current + 1 else 0
            database.q().b(k5.d_2(key, next.toLong()))
            return current
        }

        /** Replaces the 4x4 matrix [target] with [other] multiplied by [target]. */
        @JvmStatic
        fun multiplyInPlace(target: FloatArray, other: FloatArray) {
            // The arrays are row-major, with entry (r, c) at r * 4 + c. All sixteen results go
            // into locals before any write, because each later rowTimesColumn call still reads the
            // original columns of target.
            val v00 = rowTimesColumn(other, 0, target, 0)
            val v01 = rowTimesColumn(other, 0, target, 1)
            val v02 = rowTimesColumn(other, 0, target, 2)
            val v03 = rowTimesColumn(other, 0, target, 3)
            val v10 = rowTimesColumn(other, 1, target, 0)
            val v11 = rowTimesColumn(other, 1, target, 1)
            val v12 = rowTimesColumn(other, 1, target, 2)
            val v13 = rowTimesColumn(other, 1, target, 3)
            val v20 = rowTimesColumn(other, 2, target, 0)
            val v21 = rowTimesColumn(other, 2, target, 1)
            val v22 = rowTimesColumn(other, 2, target, 2)
            val v23 = rowTimesColumn(other, 2, target, 3)
            val v30 = rowTimesColumn(other, 3, target, 0)
            val v31 = rowTimesColumn(other, 3, target, 1)
            val v32 = rowTimesColumn(other, 3, target, 2)
            val v33 = rowTimesColumn(other, 3, target, 3)
            target[0] = v00
            target[1] = v01
            target[2] = v02
            target[3] = v03
            target[4] = v10
            target[5] = v11
            target[6] = v12
            target[7] = v13
            target[8] = v20
            target[9] = v21
            target[10] = v22
            target[11] = v23
            target[12] = v30
            target[13] = v31
            target[14] = v32
            target[15] = v33
        }

        /**
         * Wraps the flow in fj.g0_2 with null as the second argument, the slot that
         * launchStateFlow fills with its job.
         */
        @JvmStatic
        fun <T> readOnly(flow: fj.t0_2<T>) = fj.g0_2(flow, null)

        /**
         * Remembers a boolean state that is updated from this interaction source by a launched effect.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun v.k_2.rememberDerivedState(composer: j0.j, changed: Int): j0.t1_2<Boolean> {
            // Three composer.e calls open groups and three composer.I calls close them. They must
            // stay paired in this nesting order.
            composer.e(-1805515472)
            composer.e(-492369756)
            var remembered = composer.f()
            // j0.j.a_2.a marks an empty slot. Only then is a new false state created and stored,
            // so later recompositions reuse the same state.
            if (remembered === j0.j.a_2.a) {
                remembered = a2.d_2.h0(false)
                composer.D(remembered)
            }
            composer.I()
            val state = remembered as j0.t1_2<Boolean>
            composer.e(511388516)
            val keysChanged = composer.K(this) or composer.K(state)
            var effect = composer.f()
            // The effect block is rebuilt on first composition or when K reports a change in the
            // receiver or the state. j0.y0_2.e then runs it keyed on the receiver.
            if (keysChanged || effect === j0.j.a_2.a) {
                effect = v.f_2(this, state, null)
                composer.D(effect)
            }
            composer.I()
            j0.y0_2.e(this, effect as lg.p_2<*, *, *>, composer)
            composer.I()
            return state
        }

        @JvmStatic
        fun combineThree(
            first: fj.c_2<*>,
            second: fj.c_2<*>,
            third: fj.c_2<*>,
            transform: suspend (Any?, Any?, Any?) -> Any?
        ) = fj.y_2(arrayOf(first, second, third), transform)

        /**
         * Creates the reflection metadata using the given [annotationClass] and map of values.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T> createAnnotationProxy(annotationClass: Class<*>, methods: List<Method>, map: Map<String, Any>?): T {
            // equals, hashCode and toString are prepared from the values map before the proxy
            // exists. The proxy implements only annotationClass and is created with that class's
            // own loader.
            val equalsHandler = wg.b_2(annotationClass, methods, map)
            val hashCodeValue = pb.a_2.z(wg.c_2(map))
            val toStringValue = pb.a_2.z(wg.f_2(annotationClass, map))
            return Proxy.newProxyInstance(
                annotationClass.classLoader,
                arrayOf(annotationClass),
                wg.d_2(annotationClass, toStringValue, hashCodeValue, equalsHandler, map)) as T
        }

        /**
         * Returns this flow unchanged when it already skips repeated values, otherwise wraps it.
         */
        @JvmStatic
        fun <T> fj.c_2<T>.distinctConsecutive(): fj.c_2<T> {
            // An fj.s0_2 is returned unchanged. An fj.b_2 already using fj.h_2.a_5 and the same
            // equivalence also returns itself, so repeated calls do not stack wrappers.
            if (this !is fj.s0_2<*>) {
                val equivalence = fj.h_2.b_4
                if (this is fj.b_2<*>) {
                    if (this.B === fj.h_2.a_5 && this.C === equivalence) {
                        return this
                    }
                }
                return fj.b_2(this, equivalence)
            }
            return this
        }

        /** Dot product of a row of the 4x4 matrix [left] and a column of the 4x4 matrix [right]. */
        @JvmStatic
        fun rowTimesColumn(left: FloatArray, row: Int, right: FloatArray, column: Int): Float {
            // Example: row 1 and column 2 sum left[4]*right[2], left[5]*right[6],
            // left[6]*right[10] and left[7]*right[14].
            val rowStart = row * 4
            val sum0 = left[rowStart + 0] * right[0 + column]
            val sum1 = left[rowStart + 1] * right[4 + column] + sum0
            val sum2 = left[rowStart + 2] * right[8 + column] + sum1
            return left[rowStart + 3] * right[12 + column] + sum2
        }

        @JvmStatic
        fun <E : Enum<E>> enumEntriesOf(entries: Array<E>) = fg.b_2(entries)

        /**
         * Waits for the first item [emit] by this flow of if did not [emit] any items,
         * throws [NoSuchElementException]
         */
        @JvmStatic
        suspend fun <T> fj.c_2<T>.firstSuspend(): T {
            // A sentinel instead of null lets a flow whose first element is null return that null
            // instead of throwing.
            val nullMarker = a2.y_2.Z
            var result: Any? = nullMarker
            val collector = object : fj.d_2<T> {
                override suspend fun m(value: T) {
                    result = value
                    throw gj.a_2(this)
                }
            }
            try {
                // Collection stops at the first element, because the collector throws right after
                // storing it.
                a(collector)
            } catch (abort: gj.a_2) {
                // Only the abort raised by this collector ends the collection normally
                if (abort.A !== collector) {
                    throw abort
                }
            }
            if (result === nullMarker) throw NoSuchElementException("Expected at least one element")
            @Suppress("UNCHECKED_CAST")
            return result as T
        }

        /**
         * Waits for the first emitted item [T] satisfying [predicate] or throws [NoSuchElementException] if did not [emit]
         */
        @JvmStatic
        suspend fun <T> fj.c_2<T>.firstMatchingSuspend(predicate: suspend (T) -> Boolean): T {
            val nullMarker = a2.y_2.Z
            var result: Any? = nullMarker
            val collector = object : fj.d_2<T> {
                override suspend fun m(value: T) {
                    // Values that fail the predicate return normally, so collection goes on until
                    // a match or the end of the flow.
                    if (predicate(value)) {
                        result = value
                        throw gj.a_2(this)
                    }
                }
            }
            try {
                a(collector)
            } catch (abort: gj.a_2) {
                // Only the abort raised by this collector ends the collection normally
                if (abort.A !== collector) {
                    throw abort
                }
            }
            if (result === nullMarker) throw NoSuchElementException("Expected at least one element matching the predicate $predicate")
            @Suppress("UNCHECKED_CAST")
            return result as T
        }

        /** Returns the first nested class that is a companion object, or null. */
        @JvmStatic
        fun sg.d_2<*>.findCompanion(): sg.d_2<*>? {
            // Nested classes are checked in the order d() yields them, and the first whose u().A()
            // is true is returned.
            for (nested in d() as Iterable<*>) {
                val nestedClass = nested as sg.d_2<*>
                if ((nestedClass as vg.l_2<*>).u().A()) {
                    return nestedClass
                }
            }
            return null
        }

        @JvmStatic
        fun sg.d_2<*>.functionMembers(): ArrayList<Any?> {
            val list = ArrayList<Any?>()
            // Keeps the members of q() that are sg.g_2 instances, in iteration order; the result
            // is an empty list when none match.
            for (member in q() as Iterable<*>) {
                if (member is sg.g_2<*>) {
                    list.add(member)
                }
            }
            return list
        }

        /** Returns the non-extension properties among the non-static members of this class. */
        @JvmStatic
        fun sg.d_2<*>.memberPropertyList(): ArrayList<Any?> {
            // Members come from the object returned by B.invoke(), through its p value. A member
            // is kept only if it is an sg.m_2 and x().o0() is null.
            val data = (this as vg.l_2<*>).B.invoke() as vg.l_2<*>.a_2
            val members = data.p.invoke() as Collection<*>
            val list = ArrayList<Any?>()
            for (member in members) {
                val callable = member as vg.e_2<*>
                if (callable.x().o0() == null && callable is sg.m_2<*, *>) {
                    list.add(member)
                }
            }
            return list
        }

        /** Remembers a saveable scroll state that starts at position 0. */
        @JvmStatic
        fun rememberScrollStateAtStart(composer: j0.j): t.b2_2 {
            // Two groups open here and close at the two composer.I calls. The factory is keyed on
            // initial, which is always 0, so it is rebuilt only on first composition or when K
            // reports a change.
            composer.e(-1464256199)
            val inputs = arrayOf<Any?>()
            val saver = t.b2_2.i
            val initial: Int = 0
            composer.e(1157296644)
            val changed = composer.K(initial)
            var factory = composer.f()
            if (changed || factory === j0.j.a_2.a) {
                factory = t.v1_2(0)
                composer.D(factory)
            }
            composer.I()
            @Suppress("UNCHECKED_CAST")
            val state = c5.b_2.g(inputs, saver, factory as () -> Any?, composer, 4) as t.b2_2
            composer.I()
            return state
        }

        /**
         * Starts sharing [upstream] in [scope] as a state flow holding [initialValue] until the first value arrives.
         */
        @JvmStatic
        fun launchStateFlow(upstream: fj.h0_2<*>, scope: hj.d_2, started: fj.r0_2, initialValue: Float?): fj.g0_2<*> {
            var config: fj.n0_2<*>? = null
            // If upstream is a gj.f_2 whose d() is non-null, its context A and that source are
            // used; otherwise cg.h_2.A is paired with upstream itself.
            if ((upstream as Any) is gj.f_2<*>) {
                val channelFlow = (upstream as Any) as gj.f_2<*>
                val source = channelFlow.d()
                if (source != null) {
                    val capacity = channelFlow.B
                    if (capacity == -3 || capacity == -2 || capacity == 0) {
                        val overflow = channelFlow.C
                    }
                    config = fj.n0_2(channelFlow.A, source)
                }
            }
            if (config == null) {
                config = fj.n0_2(cg.h_2.A, upstream)
            }
            val state = a2.z_2.f(initialValue)
            val sourceFlow = config.a
            // start is 1 when started equals fj.o0_2.a_2.a and 4 otherwise. It is passed to job.x0
            // along with the block.
            val start = if (started == fj.o0_2.a_2.a) 1 else 4
            val block = fj.v_2(started, sourceFlow, state, initialValue, null)
            val context = cj.w_2.b(scope, config.b)
            val job: cj.v1_2 = if (start == 2) {
                cj.n1_2(context, block)
            } else {
                cj.v1_2(context, true)
            }
            job.x0(start, job, block)
            return fj.g0_2(state, job)
        }

        @JvmStatic
        fun androidx.compose.ui.e_2.scrollModifier(state: t.b2_2): androidx.compose.ui.e_2 {
            // Chains a composed modifier onto the receiver, passing state and fixed flags to
            // androidx.compose.foundation.k_2.
            return androidx.compose.ui.c_2.a(this, androidx.compose.ui.platform.e2_2.a_5,
                androidx.compose.foundation.k_2(state, null, true, false, true))
        }

        /** Shifts the 16-byte block left by one bit, folding the carried-out bit back into the last byte. */
        @JvmStatic
        fun doubleBlock(value: ByteArray): ByteArray {
            // Only 16-byte input is accepted; any other length throws before allocation.
            if (value.size != 16) {
                throw IllegalArgumentException("value must be a block.")
            }
            val result = ByteArray(16)
            for (i in 0 until 16) {
                // Doubling in Int and masking with 0xfe keeps the low byte shifted left with bit 0
                // clear, e.g. 0x81 (-127) gives -254, and -254 and 0xfe is 0x02.
                val shifted = ((value[i] + value[i]) and 0xfe).toByte()
                result[i] = shifted
                if (i < 15) {
                    // Bit 0 takes the top bit of the next byte: a negative next byte gives 1
                    // through shr 7 and 1.
                    result[i] = ((value[i + 1].toInt() shr 7 and 1) or shifted.toInt()).toByte()
                }
            }
            val last = result[15]
            // The signed shift of value[0] is -1 when its top bit is set and 0 otherwise. So 0x87
            // is XORed into the last byte only when that bit is set.
            result[15] = ((value[0].toInt() shr 7 and 0x87).toByte().toInt() xor last.toInt()).toByte()
            return result
        }

        /** True when the byte is not a UTF-8 continuation byte. */
        @JvmStatic
        fun isNotContinuationByte(value: Byte): Boolean {
            // Signed -65 is 0xBF, so this is false exactly for bytes 0x80 through 0xBF.
            return value > -65
        }
    }
}
