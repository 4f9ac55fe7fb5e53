/*
 * Gathers stand-alone helpers as static companion functions of an open class, and the objects
 * createFactory returns are typed as that class. The entry points for override resolution and
 * type-parameter substitution check each argument and then delegate to an internal variant,
 * collectMembers or substituteTypeParametersInternal. Every null is reported through a throw
 * helper whose numeric code picks the parameter and method named in the message. Helpers that take
 * a composer open groups with e(key) and close each one with I() before returning. The other
 * helpers are independent of each other and share only the immutable companion fields, which are
 * created once when the companion initializes.
 */
package app.util

import app.util.d_2
import app.util.v_2
import android.app.Activity
import android.app.AppOpsManager
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.os.Binder
import android.os.Build
import android.text.TextUtils
import android.view.View
import androidx.compose.ui.platform.s0_2
import androidx.lifecycle.m0_2
import app.util2.h0_2
import app.util2.h2_2
import app.util2.k2_2
import app.util2.x3
import com.google.android.gms.internal.measurement.fa_2
import com.google.android.gms.internal.play_billing.e3_2
import com.google.android.gms.internal.play_billing.k3_2
import eh.t0_2
import j0.f0_2
import java.util.AbstractCollection
import java.util.Arrays
import java.util.Collections
import m4.o0_2
import qi.b1_2
import qi.g1_2
import qi.x0_2
import qi.z0_2
import r.a1_2
import r.j0_2
import r.u0_2
import r.v0_2
import r.w0_2
import r.y0_2
import t.m1_2
import t.n1_2
import t.o1_2
import zf.k0_2

/**
 * Open so that the cd.h_2 and cd.d_2 values returned by createFactory can be typed as MiscUtils;
 * it implements v_2 and h2_2 through a() and b().
 */
open class MiscUtils : v_2, h2_2 {

    constructor()

    constructor(context: Context) {
        context.applicationContext
    }

    /**
     * Reads k2_2.a, then returns the result of fa_2.B.a().J() without storing it, so every call
     * repeats the lookup.
     */
    override fun a(): Any? {
        k2_2.a
        return fa_2.B.a().J()
    }

    override fun b() {
    }

    open fun onScroll(first: Float, second: Float, path: cd.l_2) {
        throw NullPointerException()
    }

    companion object {
        /**
         * Shared instance built with the no-argument constructor, so no Context is involved.
         */
        @JvmField
        val INSTANCE = MiscUtils()

        @JvmField
        val stateReg = hj.y_2("STATE_REG")

        @JvmField
        val stateCompleted = hj.y_2("STATE_COMPLETED")

        @JvmField
        val stateCancelled = hj.y_2("STATE_CANCELLED")

        @JvmStatic
        fun isPackageEmpty(
            provider: bh.c0_2,
            fqName: zh.c_2
        ): Boolean {
            // A bh.e0_2 answers through b(fqName); any other provider has all its fragments copied
            // into a new list only to test whether that list is empty.
            return when (provider) {
                is bh.e0_2 -> provider.b(fqName)
                else -> collectPackageFragments(provider, fqName).isEmpty()
            }
        }

        @JvmStatic
        fun collectPackageFragments(
            provider: bh.c0_2,
            fqName: zh.c_2
        ): ArrayList<Any?> {
            val list = ArrayList<Any?>()
            // Builds a fresh list that the caller owns; addPackageFragments does the filling.
            addPackageFragments(provider, fqName, list)
            return list
        }

        @JvmStatic
        fun addPackageFragments(
            provider: bh.c0_2,
            fqName: zh.c_2,
            list: ArrayList<Any?>
        ) {
            // Appends without clearing, so passing the same list twice duplicates entries; a
            // bh.e0_2 fills the list through c(fqName, list), and other providers return a
            // collection that is added whole.
            if (provider is bh.e0_2) {
                provider.c(fqName, list)
            } else {
                list.addAll(provider.a(fqName))
            }
        }

        @JvmStatic
        fun singletonSet(element: Any?): Set<Any?> {
            // Collections.singleton returns an immutable one-element set and accepts null, so
            // singletonSet(null) returns a set that contains null.
            val set = Collections.singleton(element)
            return set
        }

        @JvmStatic
        fun setOfElements(vararg elements: Any?): Set<Any?> {
            // An empty vararg returns the shared zf.a0_2.A without allocating; otherwise the array
            // goes to zf.n_2.X.
            return if (elements.isNotEmpty()) zf.n_2.X(elements) else zf.a0_2.A
        }

        @JvmStatic
        fun collectMembersFromSupertypes(
            name: zh.e_2?,
            membersFromSupertypes: AbstractCollection<*>?,
            membersFromCurrent: Collection<*>?,
            classDescriptor: bh.e_2?,
            errorReporter: mi.t_2?,
            overridingUtil: ci.k_2?
        ): LinkedHashSet<Any?> {
            // Only name, classDescriptor, errorReporter and overridingUtil are checked here, with
            // codes 0 to 5, whose messages name resolveOverridesForNonStaticMembers; a null
            // membersFromSupertypes is rejected later by collectMembers with code 13.
            if (name == null) {
                throwNotNullArgument(0)
            }
            if (classDescriptor == null) {
                throwNotNullArgument(3)
            }
            if (errorReporter == null) {
                throwNotNullArgument(4)
            }
            if (overridingUtil == null) {
                throwNotNullArgument(5)
            }
            // Passes isStatic = false; the only other difference from collectMembersFromCurrent is
            // which arguments are checked.
            return collectMembers(name, membersFromSupertypes, membersFromCurrent, classDescriptor, errorReporter, overridingUtil, false)
        }

        @JvmStatic
        fun collectMembersFromCurrent(
            name: zh.e_2?,
            membersFromSupertypes: Collection<*>?,
            membersFromCurrent: AbstractCollection<*>?,
            classDescriptor: nh.e_2?,
            errorReporter: mi.t_2?,
            overridingUtil: ci.k_2?
        ): LinkedHashSet<Any?> {
            // Codes 6 to 11 name resolveOverridesForStaticMembers; membersFromSupertypes is
            // checked here, but membersFromCurrent is not.
            if (name == null) {
                throwNotNullArgument(6)
            }
            if (membersFromSupertypes == null) {
                throwNotNullArgument(7)
            }
            if (classDescriptor == null) {
                throwNotNullArgument(9)
            }
            if (errorReporter == null) {
                throwNotNullArgument(10)
            }
            if (overridingUtil == null) {
                throwNotNullArgument(11)
            }
            // Same delegation with isStatic = true.
            return collectMembers(name, membersFromSupertypes, membersFromCurrent, classDescriptor, errorReporter, overridingUtil, true)
        }

        @JvmStatic
        fun collectMembers(
            name: zh.e_2?,
            membersFromSupertypes: Collection<*>?,
            membersFromCurrent: Collection<*>?,
            classDescriptor: bh.e_2?,
            errorReporter: mi.t_2?,
            overridingUtil: ci.k_2?,
            isStatic: Boolean
        ): LinkedHashSet<Any?> {
            if (name == null) {
                throwNotNullArgument(12)
            }
            if (membersFromSupertypes == null) {
                throwNotNullArgument(13)
            }
            if (classDescriptor == null) {
                throwNotNullArgument(15)
            }
            if (errorReporter == null) {
                throwNotNullArgument(16)
            }
            if (overridingUtil == null) {
                throwNotNullArgument(17)
            }
            // A LinkedHashSet keeps members in insertion order and drops duplicates;
            // overridingUtil.h reaches this set only through the kh.a_2 object built from
            // errorReporter, the set and isStatic, so the returned set holds whatever h adds
            // through that object.
            val set = LinkedHashSet<Any?>()
            overridingUtil.h(name, membersFromSupertypes, membersFromCurrent, classDescriptor, kh.a_2(errorReporter, set, isStatic))
            return set
        }

        /** Reports a null argument (or a null result for code 18) by its parameter and method name. */
        @JvmStatic
        fun throwNotNullArgument(code: Int): Nothing {
            // Worked case: code 13 fills args with "membersFromSupertypes", the class path and
            // "resolveOverrides", which gives "Argument for @NotNull parameter
            // 'membersFromSupertypes' of …DescriptorResolverUtils.resolveOverrides must not be
            // null" as an IllegalArgumentException.
            val format = if (code != 18) "Argument for @NotNull parameter '%s' of %s.%s must not be null"
            else "@NotNull method %s.%s must not return null"
            // Code 18 uses the two-placeholder format, so the array has only two slots, and the
            // third when must leave args[2] alone for that code.
            val args = arrayOfNulls<Any>(if (code != 18) 3 else 2)
            when (code) {
                1, 7, 13 -> args[0] = "membersFromSupertypes"
                2, 8, 14 -> args[0] = "membersFromCurrent"
                3, 9, 15 -> args[0] = "classDescriptor"
                4, 10, 16 -> args[0] = "errorReporter"
                5, 11, 17 -> args[0] = "overridingUtil"
                18 -> args[0] = "kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils"
                20 -> args[0] = "annotationClass"
                else -> args[0] = "name"
            }
            // For argument errors, args[1] holds the class and args[2] the method; for code 18,
            // the class moves to args[0] and the method to args[1], which matches "%s.%s".
            if (code != 18) {
                args[1] = "kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils"
            } else {
                args[1] = "resolveOverrides"
            }
            // Codes 0 to 5 and any unlisted code fall to the non-static method name; codes 19 and
            // 20 come from findPropertyByName.
            when (code) {
                6, 7, 8, 9, 10, 11 -> args[2] = "resolveOverridesForStaticMembers"
                12, 13, 14, 15, 16, 17 -> args[2] = "resolveOverrides"
                18 -> {
                }
                19, 20 -> args[2] = "getAnnotationParameterByName"
                else -> args[2] = "resolveOverridesForNonStaticMembers"
            }
            val message = String.format(format, *args)
            // Every path throws, and the Nothing return type lets each caller's null check
            // smart-cast the argument to non-null on the following lines.
            throw if (code != 18) IllegalArgumentException(message) else IllegalStateException(message)
        }

        @JvmStatic
        fun findPropertyByName(
            name: zh.e_2?,
            annotationClass: bh.e_2?
        ): bh.x0_2? {
            if (name == null) {
                throwNotNullArgument(19)
            }
            if (annotationClass == null) {
                throwNotNullArgument(20)
            }
            // Only an annotationClass whose l() holds exactly one element is searched; zero or
            // several elements return null without looking further.
            val constructors = annotationClass.l()
            if (constructors.size != 1) {
                return null
            } else {
                // Scans the h() entries of that single element and returns the first entry whose
                // name equals name; if no entry matches, the loop ends and returns null.
                val iterator = constructors.iterator().next().h().iterator()
                while (true) {
                    val property: bh.x0_2?
                    if (iterator.hasNext()) {
                        property = iterator.next()
                        if (property.name == name) {
                            return property
                        }
                    } else {
                        return null
                    }
                }
            }
        }

        @JvmStatic
        fun wrapAnnotations(annotations: Array<Annotation>): ArrayList<hh.c_2> {
            // Presized to the array length, with one hh.c_2 wrapper per annotation in input order;
            // an empty array gives an empty list.
            val list = ArrayList<hh.c_2>(annotations.size)
            for (annotation in annotations) {
                list.add(hh.c_2(annotation))
            }
            return list
        }

        @JvmStatic
        fun rememberThemeOverlay(composer: j0.j): o1_2 {
            // Every e(...) opened here is closed by an I() before return: three opened and three
            // closed when config is non-null, two and two otherwise.
            composer.e(1809802212)
            f0_2.a_5
            t.d_2.a_5
            composer.e(-81138291)
            val context = composer.w(s0_2.b_4) as Context
            val config = composer.w(n1_2.a_5) as m1_2?
            val effect = if (config != null) {
                composer.e(511388516)
                // The value is rebuilt through t.b_2 and stored with D when context or config
                // changed, or when the slot still holds j0.j.a_2.a; otherwise the o1_2 read from
                // composer.f() is reused.
                val changed = composer.K(context) or composer.K(config)
                var cached = composer.f()
                if (changed || cached === j0.j.a_2.a) {
                    cached = t.b_2(context, config)
                    composer.D(cached)
                }
                composer.I()
                cached as o1_2
            } else {
                // When no m1_2 is supplied, the shared t.l1_2.a is returned and nothing is stored
                // in the composer.
                t.l1_2.a
            }
            composer.I()
            composer.I()
            return effect
        }

        @JvmStatic
        fun rememberNavController(navigators: Array<m4.u0_2>, composer: j0.j): o0_2 {
            composer.e(-312215566)
            f0_2.a_5
            val context = composer.w(s0_2.b_4) as Context
            // A copy of navigators goes to c5.b_2.g, together with values built from the current
            // Context; the caller's array itself is not passed on.
            val inputs = Arrays.copyOf(navigators, navigators.size)
            val saverFactory = androidx.navigation.compose.p_2(context)
            val controller = c5.b_2.g(
                inputs,
                r0.m_2.a(androidx.navigation.compose.o.A, saverFactory),
                androidx.navigation.compose.q_2(context),
                composer,
                4
            ) as o0_2

            // Registration runs on every call, not only when the controller is first created, so
            // each navigator is passed to controller.v.a every time this function runs.
            for (navigator in navigators) {
                controller.v.a(navigator)
            }

            f0_2.a_5
            composer.I()
            return controller
        }

        @JvmStatic
        fun updateScrollOffset(view: View, drawable: cd.f_2) {
            // Nothing happens unless drawable.A.b is non-null and its a flag is set.
            val provider = drawable.A.b
            if (provider != null && provider.a) {
                var parent = view.parent

                var elevation = 0.0f
                // Sums n3.c0_2.i_2.i over every ancestor that is a View and stops at the first
                // parent that is not one. Example: ancestors giving 4f and 2f produce 6f.
                while (parent is View) {
                    n3.c0_2.a
                    elevation += n3.c0_2.i_2.i(parent)
                    parent = parent.parent
                }
                val state = drawable.A
                // Stores the total and calls drawable.n() only when it differs from m, so a repeat
                // call with the same total does no further work.
                if (state.m != elevation) {
                    state.m = elevation
                    drawable.n()
                }
            }
        }

        @JvmStatic
        fun runUndeclared(coroutine: hj.u_2, receiver: hj.u_2, block: lg.p_2): Any? {
            // Any Throwable from the block is captured as a cj.r_2 value instead of propagating,
            // so it goes through coroutine.b0 like a normal result.
            val result: Any? = try {
                block.invoke(receiver, coroutine)
            } catch (e: Throwable) {
                cj.r_2(e, false)
            }
            // A block that returns COROUTINE_SUSPENDED makes this return it directly, without
            // calling b0.
            return if (result !== dg.a_2.COROUTINE_SUSPENDED) {
                val state = coroutine.b0(result)
                // If b0 gives cc.f0_2.C, the caller also receives COROUTINE_SUSPENDED; a cj.r_2
                // state has its stored throwable rethrown; any other state is passed through
                // cc.f0_2.m.
                if (state !== cc.f0_2.C) {
                    if (state is cj.r_2) {
                        throw state.a
                    } else {
                        cc.f0_2.m(state)
                    }
                } else {
                    dg.a_2.COROUTINE_SUSPENDED
                }
            } else {
                dg.a_2.COROUTINE_SUSPENDED
            }
        }

        @JvmStatic
        fun buildMap(map: ag.f_2): ag.f_2 {
            val builder = map.A
            // c() runs and L is set to true before the size check; the same map is returned when H
            // is positive, otherwise the shared ag.f_2.B.
            builder.c()
            builder.L = true
            return if (builder.H > 0) map else ag.f_2.B
        }

        @JvmStatic
        fun pickSelectedOption(
            set: Set<Any?>,
            first: Enum<*>,
            second: Enum<*>,
            current: Any?,
            singleChoice: Boolean
        ): Any? {
            return if (singleChoice) {
                // In single-choice mode, first takes priority when set holds both. Example: with
                // both in set and current equal to second, selected is first, so the result is
                // null; with current null, the result is first.
                val selected = if (set.contains(first)) first else if (set.contains(second)) second else null
                if (selected == first && current == second) null else current ?: selected
            } else {
                // Otherwise a non-null current is combined with set through k0_2.h0 and converted
                // by zf.w_2.d2 before zf.w_2.S1; a null current passes set to S1 unchanged.
                zf.w_2.S1(if (current != null) zf.w_2.d2(k0_2.h0(set, current)) else set)
            }
        }

        @JvmStatic
        fun copyChars(source: String, destination: CharArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
            source.toCharArray(destination, destinationOffset, startIndex, endIndex)
        }

        @JvmStatic
        fun toUnmodifiableList(list: ArrayList<*>): List<*> {
            // Size 0 returns the shared zf.y_2.A and size 1 a singleton list built from
            // zf.w_2.u1(list); larger lists return a read-only view over a copy, so later changes
            // to the argument never show through.
            val size = list.size
            return when (size) {
                0 -> zf.y_2.A
                1 -> Collections.singletonList(zf.w_2.u1(list))
                else -> Collections.unmodifiableList(ArrayList(list))
            }
        }

        @JvmStatic
        fun toUnmodifiableMap(map: Map<*, *>): Map<*, *> {
            // Same scheme as toUnmodifiableList; the LinkedHashMap copy keeps the argument's
            // iteration order, and a single entry is rebuilt as a singleton map.
            val size = map.size
            return when (size) {
                0 -> zf.z_2.A
                1 -> {
                    val entry = zf.w_2.t1(map.entries) as Map.Entry<*, *>
                    Collections.singletonMap(entry.key, entry.value)
                }
                else -> Collections.unmodifiableMap(LinkedHashMap(map))
            }
        }

        @JvmStatic
        fun substituteTypeParameters(
            typeParameters: List<bh.u0_2>,
            originalSubstitution: qi.y0_2?,
            newContainingDeclaration: bh.k_2?,
            result: MutableList<Any?>?
        ): b1_2 {
            // Codes 1 to 3 name substituteTypeParameters; typeParameters has a non-null type and
            // so gets no check.
            if (originalSubstitution == null) {
                throwSubstitutionNotNull(1)
            }
            if (newContainingDeclaration == null) {
                throwSubstitutionNotNull(2)
            }
            if (result == null) {
                throwSubstitutionNotNull(3)
            }
            // Passes null for wereChanged, so no change flag is reported; a null from the internal
            // call, which happens when a bound cannot be substituted, becomes an AssertionError.
            return substituteTypeParametersInternal(typeParameters, originalSubstitution, newContainingDeclaration, result, null)
                ?: throw AssertionError("Substitution failed")
        }

        /** Reports a null argument (or a null result for code 4) of the type parameter substitution. */
        @JvmStatic
        fun throwSubstitutionNotNull(code: Int): Nothing {
            // Code 4 is the null-result case, with class then method and an IllegalStateException;
            // other codes raise an IllegalArgumentException naming the parameter, with codes 6 to
            // 8 coming from the internal variant and unlisted codes naming typeParameters.
            val format = if (code != 4) "Argument for @NotNull parameter '%s' of %s.%s must not be null"
            else "@NotNull method %s.%s must not return null"
            val args = arrayOfNulls<Any>(if (code != 4) 3 else 2)
            when (code) {
                1, 6 -> args[0] = "originalSubstitution"
                2, 7 -> args[0] = "newContainingDeclaration"
                3, 8 -> args[0] = "result"
                4 -> args[0] = "kotlin/reflect/jvm/internal/impl/types/DescriptorSubstitutor"
                else -> args[0] = "typeParameters"
            }
            if (code != 4) {
                args[1] = "kotlin/reflect/jvm/internal/impl/types/DescriptorSubstitutor"
            } else {
                args[1] = "substituteTypeParameters"
            }
            if (code != 4) {
                args[2] = "substituteTypeParameters"
            }
            val message = String.format(format, *args)
            throw if (code != 4) IllegalArgumentException(message) else IllegalStateException(message)
        }

        @JvmStatic
        fun substituteTypeParametersInternal(
            typeParameters: List<bh.u0_2>,
            originalSubstitution: qi.y0_2?,
            newContainingDeclaration: bh.k_2?,
            result: MutableList<Any?>?,
            wereChanged: BooleanArray?
        ): b1_2? {
            if (originalSubstitution == null) {
                throwSubstitutionNotNull(6)
            }
            if (newContainingDeclaration == null) {
                throwSubstitutionNotNull(7)
            }
            if (result == null) {
                throwSubstitutionNotNull(8)
            }
            // Two passes are needed: the first creates a t0_2 for every parameter and fills the
            // substitution map, so during the second pass a bound can use a mapping for any
            // parameter in the list, earlier or later.
            val substitutions = HashMap<Any?, Any?>()
            val substitutedParameters = HashMap<Any?, Any?>()
            var index = 0
            for (parameter in typeParameters) {
                // New parameters get indices 0, 1, 2 … in list order and are appended to result in
                // that order; entries already in result stay in front.
                val substituted = t0_2.L0(newContainingDeclaration, parameter.annotations, parameter.K(), parameter.o(), parameter.name, index++, parameter.l0())
                // The key is parameter.j() and the value is an x0_2 wrapping the new parameter's
                // u(); the second map lets the second pass find the t0_2 made for each original
                // parameter.
                substitutions[parameter.j()] = x0_2(substituted.u())
                substitutedParameters[parameter] = substituted
                result.add(substituted)
            }
            qi.u0_2.b
            // Both substitutors add this mapping to the original substitution, one using it as
            // given and one using it wrapped in z0_2; only the unwrapped one is returned.
            val substitution = qi.t0_2(substitutions, false)
            val substitutor = b1_2.f(originalSubstitution, substitution)
            val wrappedSubstitutor = b1_2.f(z0_2(originalSubstitution), substitution)
            for (parameter in typeParameters) {
                val substituted = substitutedParameters[parameter] as t0_2
                for (upperBound in parameter.upperBounds) {
                    val descriptor = upperBound.J0().b()
                    // A bound whose descriptor is a bh.u0_2 accepted by cc.j0_2.p(descriptor,
                    // null, null) uses the unwrapped substitutor; every other bound uses the
                    // wrapped one.
                    val boundSubstitutor: b1_2 = if (descriptor is bh.u0_2) {
                        if (cc.j0_2.p(
                                descriptor,
                                null,
                                null
                            )
                        ) substitutor else wrappedSubstitutor
                    } else {
                        wrappedSubstitutor
                    }
                    // A null result aborts the whole call with null, and result keeps every
                    // parameter added in the first pass, with earlier parameters already partly
                    // bounded.
                    val substitutedBound =
                        boundSubstitutor.k(upperBound, g1_2.OUT_VARIANCE) ?: return null

                    // The test is by identity, so an equal but newly built bound still sets
                    // wereChanged[0]; the flag is only ever set to true, never cleared.
                    if (substitutedBound !== upperBound && wereChanged != null) {
                        wereChanged[0] = true
                    }
                    substituted.K0()
                    // K0() is called before each bound and again after the loop, and bounds for
                    // which cc.a0_2.x holds are left out of L.
                    if (!cc.a0_2.x(substitutedBound)) {
                        substituted.L.add(substitutedBound)
                    }
                }
                substituted.K0()
                // M becomes true only after all bounds of this parameter are handled.
                substituted.M = true
            }
            return substitutor
        }

        @JvmStatic
        fun longToDouble(value: Long): Double {
            // Treats value as unsigned 64-bit: the top 53 bits are scaled by 2048 and the low 11
            // bits added. Example: -1 gives (2^53 − 1) × 2048 + 2047 = 2^64 − 1, which rounds to
            // 2^64 as a Double.
            return (value ushr 11).toDouble() * 2048 + (value and 2047).toDouble()
        }

        @JvmStatic
        fun checkLines(minLines: Int, maxLines: Int) {
            // The positive check runs first. Example: (0, 3) raises the "greater than zero"
            // message, (4, 2) raises the ordering message, and (2, 2) passes.
            val bothPositive = minLines > 0 && maxLines > 0
            if (!bothPositive) {
                val message = "both minLines $minLines and maxLines $maxLines must be greater than zero"
                throw IllegalArgumentException(message)
            }
            if (minLines > maxLines) {
                val message = "minLines " + minLines + " must be less than or equal to maxLines " + maxLines
                throw IllegalArgumentException(message.toString())
            }
        }

        @JvmStatic
        fun buildBillingInfo(
            reason: Int,
            eventType: Int,
            billingResult: com.android.billingclient.api.d_2
        ): e3_2 {
            // Each setter is preceded by d() on its builder; the inner result gets responseCode,
            // debugMessage and reason and is built with a() before it is set on the outer builder,
            // which also gets eventType.
            val builder = e3_2.o()
            val resultBuilder = k3_2.o()
            val responseCode = billingResult.a
            resultBuilder.d()
            k3_2.q(resultBuilder.B as k3_2, responseCode)
            val debugMessage = billingResult.b
            resultBuilder.d()
            k3_2.r(resultBuilder.B as k3_2, debugMessage)
            resultBuilder.d()
            k3_2.s(resultBuilder.B as k3_2, reason)
            builder.d()
            e3_2.r(builder.B as e3_2, resultBuilder.a() as k3_2)
            builder.d()
            e3_2.s(builder.B as e3_2, eventType)
            return builder.a() as e3_2
        }

        @JvmStatic
        fun escapeBytes(bytes: com.google.android.gms.internal.play_billing.v_2): String {
            // Capacity is the byte count, the smallest possible output, since each byte yields at
            // least one character.
            val builtin = StringBuilder(bytes.g())

            for (i in 0 until bytes.g()) {
                val byteValue = bytes.a(i)
                // The quote, apostrophe, backslash and control bytes 7 to 13 get letter escapes;
                // the byte is compared as signed, so values 128 to 255 arrive negative.
                when (byteValue.toInt()) {
                    34 -> builtin.append("\\\"")
                    39 -> builtin.append("\\'")
                    92 -> builtin.append("\\\\")
                    7 -> builtin.append("\\a")
                    8 -> builtin.append("\\b")
                    9 -> builtin.append("\\t")
                    10 -> builtin.append("\\n")
                    11 -> builtin.append("\\v")
                    12 -> builtin.append("\\f")
                    13 -> builtin.append("\\r")
                    else -> {
                        // Other bytes below 32, 127 and every negative byte become a backslash
                        // plus three octal digits from bits 6–7, 3–5 and 0–2. Example: byte 200 is
                        // -56 signed and gives "\310"; 0 gives "\000".
                        if (byteValue < 32 || byteValue > 126) {
                            builtin.append('\\')
                            builtin.append(('0'.code + (byteValue.toInt() ushr 6 and 3)).toChar())
                            builtin.append(('0'.code + (byteValue.toInt() ushr 3 and 7)).toChar())
                            builtin.append(('0'.code + (byteValue.toInt() and 7)).toChar())
                        } else {
                            builtin.append(byteValue.toInt().toChar())
                        }
                    }
                }
            }

            return builtin.toString()
        }

        @JvmStatic
        fun findMatchingValue(key: String?, keys: Array<String?>, values: Array<String?>): String? {
            // The parallel arrays are scanned only up to the shorter length, so extra keys or
            // values are ignored.
            val min = Math.min(keys.size, values.size)

            for (i in 0 until min) {
                val candidate = keys[i]
                // A null key matches a null entry; otherwise equals is used. The first match wins
                // when keys repeat, and no match returns null.
                if (key === null && candidate === null || key !== null && key == candidate) {
                    return values[i]
                }
            }

            return null
        }

        @JvmStatic
        fun readGoogleAppId(context: Context, packageName: String?): String? {
            jb.o.h(context)
            val resources = context.resources
            // A null or empty packageName falls back to x3.a(context) as the package searched for
            // the "google_app_id" string resource.
            val identifier = resources.getIdentifier(
                "google_app_id",
                "string",
                if (TextUtils.isEmpty(packageName)) x3.a(context) else packageName
            )
            // getIdentifier returns 0 when no such resource exists; that case, and a
            // NotFoundException during lookup, both return null.
            return if (identifier != 0) {
                try {
                    resources.getString(identifier)
                } catch (e: Resources.NotFoundException) {
                    null
                }
            } else {
                null
            }
        }

        @JvmStatic
        fun joinPair(first: String, second: String?): String {
            // The template writes a null part as "null". Example: ("a", null) gives "a:null".
            return "$first:$second"
        }

        @JvmStatic
        fun joinTriple(first: String, second: String?, third: String?): String {
            // Same as joinPair with a third part: ("a", "b", null) gives "a:b:null".
            return "$first:$second:$third"
        }

        @JvmStatic
        fun createNavController(context: Context): o0_2 {
            val controller = o0_2(context)
            val provider = controller.v
            // The first navigator is built from the provider it is then registered with; all three
            // are added in this order right after the controller is created.
            provider.a(androidx.navigation.compose.d_2(provider))
            provider.a(androidx.navigation.compose.e_2())
            provider.a(androidx.navigation.compose.k_2())
            return controller
        }

        @JvmStatic
        fun trailingZeroBits(value: Long): Int {
            var count: Int
            var bits: Long
            // Finds the lowest set bit by halving: if the low 32, 16, 8 or 4 bits are all zero,
            // that width is added to count and shifted away. Example: 1 shl 40 gives count 32 with
            // bits 256, then count 40 with bits 1, and returns 40.
            if (0xffffffffL and value == 0L) {
                count = 32
                bits = value shr 32
            } else {
                count = 0
                bits = value
            }

            if (0xffffL and bits == 0L) {
                count += 16
                bits = bits shr 16
            }

            if (0xffL and bits == 0L) {
                count += 8
                bits = bits shr 8
            }

            if (0xfL and bits == 0L) {
                count += 4
                bits = bits shr 4
            }

            // The last four bits are settled directly: with bit 0 clear, a set bit 1, 2 or 3 adds
            // 1, 2 or 3. Example: 40, which is 101000 in binary, yields 3.
            if (1L and bits == 0L) {
                if (2L and bits != 0L) {
                    ++count
                } else if (4L and bits != 0L) {
                    count += 2
                } else if (bits and 8L != 0L) {
                    count += 3
                } else {
                    // Reached only when all 64 bits are zero, since any set bit is within the low
                    // four bits by now; 0 therefore returns -1.
                    count = -1
                }
            }

            return count
        }

        @JvmStatic
        fun binarySearchIndex(array: IntArray, value: Int): Int {
            var low = 0
            var high = array.size - 1

            while (low <= high) {
                // (high + low) ushr 1 treats the sum as unsigned, so a sum that overflows still
                // gives the correct midpoint; array must be sorted ascending.
                val mid = high + low ushr 1
                val midValue = array.get(mid)
                if (value <= midValue) {
                    if (value >= midValue) {
                        return mid
                    }
                    high = mid - 1
                } else {
                    low = mid + 1
                }
            }

            // A missing value returns -(insertion point + 1), which is always negative. Example: 4
            // in [1, 3, 5] ends with low = 2 and returns -3; with duplicate values, any matching
            // index may be returned.
            return -(low + 1)
        }

        @JvmStatic
        fun checkPermissionStatus(context: Context, permission: String): Int {
            val myPid = android.os.Process.myPid()
            val myUid = android.os.Process.myUid()
            var packageName: String? = context.packageName
            // -1 is what checkPermission returns for a denied permission; the app-op checks below
            // are skipped in that case.
            if (context.checkPermission(permission, myPid, myUid) == -1) {
                return -1
            } else {
                // When a3.f_2.d returns null for the permission, 0 is returned with no app-op
                // check.
                val op = a3.f_2.d(permission) ?: return 0
                // Only when the context has no package name: the first package for this uid is
                // used, and a uid with no packages gives -1.
                if (packageName == null) {
                    val packagesForUid = context.packageManager.getPackagesForUid(myUid)
                    if (packagesForUid == null || packagesForUid.size <= 0) {
                        return -1
                    }
                    packageName = packagesForUid[0]
                }

                val currentUid = android.os.Process.myUid()
                val currentPackageName = context.packageName
                var mode: Int
                if (currentUid == myUid && m3.b_2.a(currentPackageName, packageName)) {
                    // On API 29 and above, the mode is first checked for Binder.getCallingUid()
                    // with packageName; only if that gives 0 is it checked again for myUid with
                    // a3.h_2.b(context).
                    if (Build.VERSION.SDK_INT >= 29) {
                        val manager = a3.h_2.c(context)
                        mode = a3.h_2.a(manager, op, Binder.getCallingUid(), packageName)
                        if (mode == 0) {
                            mode = a3.h_2.a(manager, op, myUid, a3.h_2.b(context))
                        }
                    } else {
                        mode = a3.f_2.c(a3.f_2.a(context, AppOpsManager::class.java), op, packageName)
                    }
                } else {
                    mode = a3.f_2.c(a3.f_2.a(context, AppOpsManager::class.java), op, packageName)
                }

                // Any non-zero mode maps to -2, and only a mode of 0 returns 0.
                return if (mode != 0) -2 else 0
            }
        }

        @JvmStatic
        fun findApplication(context: Context): Application {
            if (context is Application) {
                return context
            } else {
                var current: Context? = context
                // Follows baseContext through nested ContextWrapper instances until an Application
                // appears; reaching a context that is neither throws IllegalStateException naming
                // the original context.
                do {
                    if (current !is ContextWrapper) {
                        throw IllegalStateException("Could not find an Application in the given context: $context")
                    }

                    current = current.baseContext
                } while (current !is Application)

                return current
            }
        }

        @JvmStatic
        fun isPlatformClass(descriptor: bh.e_2): Boolean {
            yg.c_2.a
            // True only when ci.f_2.l(descriptor) holds and gi.a_2.f(descriptor)?.g() is contained
            // in yg.c_2.a; a null from f is tested as a null element.
            return ci.f_2.l(descriptor) && gi.a_2.f(descriptor)?.g() in yg.c_2.a
        }

        @JvmStatic
        fun createFactory(type: Int): MiscUtils {
            // Codes other than 0 and 1 get the same cd.h_2 as code 0, so unknown values never
            // fail.
            return when (type) {
                0 -> cd.h_2()
                1 -> cd.d_2()
                else -> cd.h_2()
            }
        }

        @JvmStatic
        fun createImageLoader(context: Context): p5.i_2 {
            val builder = p5.g_2.a_2(context)
            // Takes a, b and c straight from the builder, wraps two builder-derived values and
            // p5.f_2.A with pb.a_2.z, and adds a fresh p5.a_2.
            return p5.i_2(
                builder.a,
                builder.b,
                pb.a_2.z(p5.d_2(builder)),
                pb.a_2.z(p5.e_2(builder)),
                pb.a_2.z(p5.f_2.A),
                p5.a_2(),
                builder.c
            )
        }

        @JvmStatic
        fun createHiltViewModelFactory(owner: m0_2, composer: j0.j): rf.d_2? {
            composer.e(1770922558)
            var factory: rf.d_2? = null
            // Only an m4.h_2 owner gets a factory; any other owner returns null, and the e/I group
            // is closed on both paths.
            if (owner is m4.h_2) {
                var context = composer.w(s0_2.b_4) as Context

                while (true) {
                    // Unwraps the Context read from the composer until an Activity appears;
                    // reaching a non-ContextWrapper first throws instead of returning null.
                    if (context !is ContextWrapper) {
                        throw IllegalStateException("Expected an activity context for creating a HiltViewModelFactory for a NavBackStackEntry but instead found: $context")
                    }

                    if (context is Activity) {
                        // owner.a() runs before owner.L is read and passed with the Activity to
                        // rf.d_2.c.
                        owner.a()
                        factory = rf.d_2.c(context, owner.L)
                        break
                    }
                    context = context.baseContext
                }
            }
            composer.I()
            return factory
        }

        @JvmStatic
        fun applyConstraints(constraints: Long, softWrap: Boolean, overflow: Int, maxIntrinsicWidth: Float): Long {
            val maxWidth: Int
            // maxWidth is Int.MAX_VALUE when softWrap is false and overflow is not 2, or when
            // h2.a_2.d(constraints) is false; otherwise it comes from h2.a_2.h(constraints).
            if (!softWrap && overflow != 2 || !h2.a_2.d(constraints)) {
                maxWidth = Int.MAX_VALUE
            } else {
                maxWidth = h2.a_2.h(constraints)
            }
            // If j(constraints) already equals maxWidth, maxWidth is used; otherwise d_2.A
            // combines the value from maxIntrinsicWidth with j(constraints) and maxWidth, and the
            // width goes with g(constraints) into h2.b_2.b.
            val width = if (h2.a_2.j(constraints) != maxWidth)
                d_2.A(d0.g1_2.a(maxIntrinsicWidth), h2.a_2.j(constraints), maxWidth)
            else maxWidth
            return h2.b_2.b(width, h2.a_2.g(constraints), 5)
        }

        @JvmStatic
        fun findAnnotation(annotations: Array<Annotation>, fqName: zh.c_2): hh.c_2? {

            for (annotation in annotations) {
                val annotationClass = h0_2.d(annotation)
                // Builds a name for each annotation's class through h0_2 and hh.b_2, compares it
                // with fqName and wraps the first match; no match returns null.
                if (hh.b_2.a(h0_2.f(annotationClass)).b() == fqName) {
                    return hh.c_2(annotation)
                }
            }

            return null
        }

        @JvmStatic
        fun indexOfKey(keyIndexMap: z.w_2, key: Any?, lastKnownIndex: Int): Int {
            if (key != null && keyIndexMap.a() != 0) {
                // lastKnownIndex is returned first when the key is still at that position, which
                // skips the lookup; the bounds check keeps b() within a().
                if (lastKnownIndex < keyIndexMap.a() && key == keyIndexMap.b(lastKnownIndex)) {
                    return lastKnownIndex
                }

                // A -1 from d(key), a null key or an empty map all return lastKnownIndex
                // unchanged.
                val index = keyIndexMap.d(key)
                if (index != -1) {
                    return index
                }
            }

            return lastKnownIndex
        }

        @JvmStatic
        fun interleaveStrings(first: String, second: String): String {
            // first must be as long as second or exactly one character longer. Example: ("ace",
            // "bd") gives "abcde", and ("ab", "abc") throws.
            if (first.length - second.length !in 0..1) {
                throw IllegalArgumentException("Invalid input received")
            } else {
                val stringBuilder = StringBuilder(first.length + second.length)

                // Each character of first is followed by the character of second at the same
                // index, if there is one, so a longer first ends with its own last character.
                for (i in 0 until first.length) {
                    stringBuilder.append(first[i])
                    if (second.length > i) {
                        stringBuilder.append(second[i])
                    }
                }

                return stringBuilder.toString()
            }
        }

    }
}
