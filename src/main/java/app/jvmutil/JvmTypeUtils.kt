/*
 * Gathers static helpers, exposed through a companion object and JvmStatic, that map Kotlin type
 * models to JVM type references, build internal class names, compare type handles, compute color
 * contrast and wrap sockets and streams as timed sinks and sources. The center is
 * mapKotlinTypeToJvm, which calls itself for suspend function types, intersections, array
 * elements, value classes, type parameters and aliases. It calls internalNameOf for class types
 * and hands each class or plain result to a caller-supplied writer callback. The class itself
 * implements FlagSupplier and pd_2, and a shared INSTANCE is kept in the companion.
 */
package app.jvmutil

import android.text.Spanned
import androidx.compose.ui.Modifier
import annotations.AnnotationSet
import builtins.BuiltInTypes
import builtins.KnownNames
import builtins.SuspendTypes
import color.ColorOps
import com.google.android.gms.internal.firebase_auth_api.pd_2
import com.google.android.gms.internal.measurement.fa_2
import common.CoffeeTablespoonsDecrementHandler
import common.FlagRegistry
import common.FlagSupplier
import descriptors.AliasDecl
import descriptors.ClassDecl
import descriptors.PackageFragment
import descriptors.TypeParameterDecl
import factory.TypeFactory
import functions.FunctionTypes
import geometry.Scale
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Method
import java.net.Socket
import java.security.NoSuchAlgorithmException
import java.security.Provider
import javax.crypto.KeyAgreement
import jvm.InternalClassName
import jvm.PrimitiveKind
import jvmmapping.ClassMapping
import jvmmapping.TypeContext
import mapping.JvmTypeRef
import mapping.MappingConfig
import mapping.MappingMode
import marker.CoffeeTablespoonsValueProvider
import model.SimpleTypeHandle
import model.TypeHandle
import model.TypeSystemOps
import names.ReservedNames
import names.SymbolName
import nullability.NullabilityAnnotations
import scroll.OverscrollSource
import streams.BufferedDataSink
import streams.BufferedDataSource
import streams.DataSink
import streams.DataSource
import streams.InputStreamDataSource
import streams.OutputStreamDataSink
import streams.SocketTimeout
import streams.StreamLog
import streams.StreamTimeout
import streams.TimedSink
import streams.TimedSource
import types.ErrorTypes
import types.FlexibleTypeModel
import types.IntersectionConstructor
import types.ProjectionVariance
import types.SimpleTypes
import types.TypeModel
import typesystem.BackendContext
import underlying.UnderlyingTypes
import valueclasses.ValueClasses
import writers.TypeWriters

/**
 * Instances hold no state, so the single INSTANCE in the companion can serve every caller.
 */
class JvmTypeUtils : FlagSupplier, pd_2 {

    companion object {
        @JvmField
        val IDENTITY_SCALE = Scale(1f, 1f)

        @JvmField
        val INSTANCE = JvmTypeUtils()

        @JvmStatic
        fun findAnnotatedStaticMethod(type: Class<*>): Method? {
            // Only methods declared on this exact class are checked, not inherited ones, and
            // reflection gives no fixed order for them, so when several match it is not defined
            // which one is returned.
            for (method in type.declaredMethods) {
                if (java.lang.reflect.Modifier.isStatic(method.modifiers) &&
                    method.annotations.any { it is CoffeeTablespoonsValueProvider }
                ) {
                    return method
                }
            }
            return null
        }

        @JvmStatic
        fun newArray(capacity: Int): Array<Any?> {
            // A negative capacity fails here with IllegalArgumentException rather than inside
            // array creation; zero gives an empty array.
            require(capacity >= 0) { "capacity must be non-negative." }
            return arrayOfNulls(capacity)
        }

        @JvmStatic
        fun DataSink.buffer(): BufferedDataSink = BufferedDataSink(this)

        @JvmStatic
        fun DataSource.buffer(): BufferedDataSource = BufferedDataSource(this)

        @JvmStatic
        fun contrastRatio(color: Long, alpha: Float, contentColor: Long, backgroundColor: Long): Float {
            val composited = TypeFactory.compositeOver(ColorOps.withAlpha(color, alpha), backgroundColor)
            val contentLuminance = TypeFactory.luminance(TypeFactory.compositeOver(contentColor, composited)) + 0.05f
            val compositedLuminance = TypeFactory.luminance(composited) + 0.05f
            return Math.max(contentLuminance, compositedLuminance) / Math.min(contentLuminance, compositedLuminance)
        }

        /**
         * Returns the internal name of a class; nested classes are joined to their container with '$'.
         */
        @JvmStatic
        fun internalNameOf(klass: ClassDecl, typeMappingConfiguration: MappingConfig): String {
            typeMappingConfiguration.visitClass(klass)
            val container = klass.containingDeclaration()
            var name: SymbolName? = klass.name
            if (name != null) {
                ReservedNames.RESERVED
                // Both a missing name and a special name are replaced by ReservedNames.NO_NAME, so
                // an identifier is always available below.
                if (name.special) {
                    name = ReservedNames.NO_NAME
                }
            } else {
                name = ReservedNames.NO_NAME
            }
            val containedClassName = name.identifier()

            if (container is PackageFragment) {
                val fqName = container.fqName()
                return if (!fqName.isRoot()) {
                    fqName.asString().replace('.', '/') + "/" + containedClassName
                } else {
                    containedClassName
                }
            }
            // Any container that is neither a package fragment nor a class, for example a function
            // holding a local class, is rejected with IllegalArgumentException.
            val containerClass = container as? ClassDecl
                ?: throw IllegalArgumentException("Unexpected container: $container for $klass")
            typeMappingConfiguration.visitContainer(containerClass)
            return internalNameOf(containerClass, typeMappingConfiguration) + "\$" + containedClassName
        }

        @JvmStatic
        fun Spanned.hasSpanOfType(type: Class<*>): Boolean {
            // Starting at -1 makes a span that begins at offset 0 count; nextSpanTransition
            // returns the limit when no span of that type begins or ends in range, so any other
            // offset means a span exists.
            return this.nextSpanTransition(-1, length, type) != length
        }

        @JvmStatic
        fun AssertionError.isSocketNameFailure(): Boolean {
            StreamLog.logger
            // True only when there is a cause and the message contains that text; a null
            // message yields false.
            return cause != null && message?.contains("getsockname failed") ?: false
        }

        @JvmStatic
        fun TypeModel.isFlexibleType(): Boolean = unwrap() is FlexibleTypeModel

        @JvmStatic
        fun <T> arrayIterator(array: Array<T>): Iterator<T> = array.iterator()

        @JvmStatic
        fun mapKotlinTypeToJvm(
            kotlinType: TypeModel,
            mode: MappingMode,
            writeGenericType: (TypeModel, Any, MappingMode) -> Unit,
        ): Any {
            val factory = TypeFactory.INSTANCE
            val mappingConfig = TypeContext.MAPPING_CONFIG
            if (FunctionTypes.isSuspendFunctionType(kotlinType)) {
                // mapped as a plain function type with one more parameter and a nullable Any return type
                SuspendTypes.CONTINUATION_CLASS
                FunctionTypes.isSuspendFunctionType(kotlinType)
                val builtIns = CoffeeTablespoonsDecrementHandler.builtIns(kotlinType)
                val annotations = kotlinType.getAnnotations()
                val receiverType = FunctionTypes.receiverTypeOf(kotlinType)
                val parameterTypes = FunctionTypes.valueParameterTypesOf(kotlinType).map { it.getType() }
                val emptyAnnotations = AnnotationSet.Companion.EMPTY
                val continuationConstructor = SuspendTypes.CONTINUATION_CLASS.typeConstructor()
                FunctionTypes.returnTypeOf(kotlinType)
                // A function type lists its return type as its last type argument, so suspend
                // (Int) -> String becomes (Int, Continuation<String>) -> Any?, and it keeps the
                // nullability of the original type.
                val returnType = kotlinType.arguments().last().getType()
                val allParameterTypes = parameterTypes + SimpleTypes.create(
                    emptyAnnotations,
                    continuationConstructor,
                    TypeContext.listOfOne(CoffeeTablespoonsDecrementHandler.asTypeProjection(returnType)),
                    false,
                    null,
                )
                val nullableAnyType = CoffeeTablespoonsDecrementHandler.builtIns(kotlinType).nullableAnyType()
                return mapKotlinTypeToJvm(
                    FunctionTypes.createFunctionType(builtIns, annotations, receiverType, allParameterTypes, nullableAnyType, false)
                        .makeNullableAsSpecified(kotlinType.isMarkedNullable()),
                    mode,
                    writeGenericType,
                )
            }

            val context = TypeContext.CONTEXT
            val classConstructor = context.typeConstructorOf(kotlinType)
            var jvmType: JvmTypeRef?
            if (BackendContext.Defaults.isClassConstructor(context, classConstructor)) {
                val primitiveType = BackendContext.Defaults.primitiveTypeOf(context, classConstructor)
                if (primitiveType != null) {
                    val primitive = factory.createPrimitiveType(primitiveType)
                    jvmType = primitive
                    // nullable primitives and those with enhanced nullability use their wrapper class
                    val boxed = BackendContext.Defaults.isNullable(context, kotlinType) ||
                        BackendContext.Defaults.hasAnnotation(
                            context,
                            kotlinType,
                            NullabilityAnnotations.ENHANCED_NULLABILITY_ANNOTATION,
                        )
                    if (boxed) {
                        val primitiveKind = primitive.primitiveType
                        if (primitiveKind != null) {
                            // A wrapper name such as java.lang.Integer is turned into the slash
                            // form java/lang/Integer.
                            jvmType = JvmTypeRef.Reference(primitiveKind.wrapperName().asString().replace('.', '/'))
                        }
                    }
                } else {
                    val arrayType = BackendContext.Defaults.primitiveArrayTypeOf(context, classConstructor)
                    if (arrayType != null) {
                        val elementKind = checkNotNull(PrimitiveKind.BY_PRIMITIVE[arrayType] as PrimitiveKind?)
                        // The array descriptor is "[" plus the element descriptor, for example
                        // "[I" for an int array.
                        jvmType = TypeFactory.createFromString("[" + elementKind.descriptor())
                    } else if (BackendContext.Defaults.isUnderKotlinPackage(context, classConstructor)) {
                        val fqName = BackendContext.Defaults.unsafeFqNameOf(context, classConstructor)
                        ClassMapping.PREFIX
                        val classId = ClassMapping.mapKotlinToJava(fqName)
                        // A null result here, from a class with no Java mapping or a special
                        // mapping that mode does not ignore, sends the type on to the
                        // descriptor-based path.
                        jvmType = if (classId == null) {
                            null
                        } else if (!mode.ignoreSpecialMappings &&
                            ClassMapping.SPECIAL_MAPPINGS.any { it.classId == classId }
                        ) {
                            null
                        } else {
                            factory.createObjectType(InternalClassName.byClassId(classId).internalName())
                        }
                    } else {
                        jvmType = null
                    }
                }
            } else {
                jvmType = null
            }

            if (jvmType == null) {
                val typeConstructor = kotlinType.constructor()
                // An intersection type is mapped through its star-projected alternative; with no
                // alternative, mapping fails.
                if (typeConstructor is IntersectionConstructor) {
                    val alternative = typeConstructor.alternative
                    if (alternative == null) {
                        // does not return normally
                        mappingConfig.commonSupertype(typeConstructor.members)
                        throw NullPointerException()
                    }
                    return mapKotlinTypeToJvm(
                        CoffeeTablespoonsDecrementHandler.starProjected(alternative),
                        mode,
                        writeGenericType,
                    )
                }

                val descriptor = typeConstructor.declarationDescriptor()
                    ?: throw UnsupportedOperationException("no descriptor for type constructor of $kotlinType")

                if (ErrorTypes.isError(descriptor)) {
                    // Error types map to the fixed placeholder error/NonExistentClass, so mapping
                    // continues instead of failing.
                    val errorType = factory.createObjectType("error/NonExistentClass")
                    descriptor as ClassDecl
                    return errorType
                }

                val isClass = descriptor is ClassDecl
                val kClassAsJavaClass = mode.kClassAsJavaClass
                if (isClass && BuiltInTypes.isArray(kotlinType)) {
                    if (kotlinType.arguments().size != 1) {
                        throw UnsupportedOperationException("arrays must have one type argument")
                    }
                    val memberProjection = kotlinType.arguments()[0]
                    val memberType = memberProjection.getType()
                    val elementType: Any
                    // An in-projected element type maps to java/lang/Object. Otherwise, when
                    // kClassAsJavaClass is off, ordinals 0 and 1 pick the invariant and in
                    // argument modes, any other ordinal picks the generic mode, and each falls
                    // back to mode when unset.
                    if (memberProjection.projectionKind() == ProjectionVariance.IN_VARIANCE) {
                        elementType = factory.createObjectType("java/lang/Object")
                    } else {
                        val projectionKind = memberProjection.projectionKind()
                        val argumentMode: MappingMode = if (!kClassAsJavaClass) {
                            when (projectionKind.ordinal) {
                                0 -> mode.invariantArgumentMode ?: mode
                                1 -> mode.inArgumentMode ?: mode
                                else -> mode.genericArgumentMode ?: mode
                            }
                        } else {
                            mode
                        }
                        elementType = mapKotlinTypeToJvm(memberType, argumentMode, writeGenericType)
                    }
                    // Each array level adds one "[" before the element descriptor, so a nested
                    // array gets one "[" per level.
                    return TypeFactory.createFromString("[" + factory.toDescriptor(elementType))
                }

                if (isClass) {
                    // A value class is mapped as its underlying type unless mode already marks the
                    // underlying type as mapped. The new MappingMode copies every other field of
                    // mode and passes true in the second position.
                    if (ValueClasses.isValueClass(descriptor) && !mode.underlyingTypeMapped) {
                        val underlyingType =
                            UnderlyingTypes.computeUnderlyingType(kotlinType, HashSet<TypeModel>()) as TypeModel?
                        if (underlyingType != null) {
                            return mapKotlinTypeToJvm(
                                underlyingType,
                                MappingMode(
                                    mode.boxPrimitives,
                                    true,
                                    mode.kClassAsJavaClass,
                                    mode.skipWildcards,
                                    mode.skipWildcardsIfPossible,
                                    mode.genericArgumentMode,
                                    mode.ignoreSpecialMappings,
                                    mode.inArgumentMode,
                                    mode.invariantArgumentMode,
                                ),
                                writeGenericType,
                            )
                        }
                    }
                    // When this flag is set, KClass maps to java.lang.Class.
                    if (kClassAsJavaClass) {
                        val classDescriptor = descriptor as ClassDecl
                        BuiltInTypes.BUILT_INS_NAME
                        if (BuiltInTypes.classFqNameEquals(classDescriptor, KnownNames.FqNames.KCLASS)) {
                            val classType = factory.javaLangClassType()
                            writeGenericType(kotlinType, classType, mode)
                            return classType
                        }
                    }
                    val classDescriptor = descriptor as ClassDecl
                    classDescriptor.original()
                    // kind 4: an enum entry is mapped to its enum class
                    val enumClassIfEnumEntry = (
                        if (classDescriptor.kindOrdinal() == 4) {
                            classDescriptor.containingDeclaration() as ClassDecl
                        } else {
                            classDescriptor
                        }
                        ).original()
                    // The internal name is built from the original descriptor, so an enum entry
                    // and its enum class map to the same JVM type.
                    val objectType = factory.createObjectType(internalNameOf(enumClassIfEnumEntry, mappingConfig))
                    writeGenericType(kotlinType, objectType, mode)
                    return objectType
                }

                if (descriptor is TypeParameterDecl) {
                    // A type parameter maps as its upper bound, and TypeWriters.BOUND_WRITER
                    // replaces the caller's writer for that call.
                    return mapKotlinTypeToJvm(
                        CoffeeTablespoonsDecrementHandler.upperBoundOf(descriptor),
                        mode,
                        TypeWriters.BOUND_WRITER,
                    )
                }
                // Aliases expand only when mode.mapTypeAliases is set; any other unknown
                // descriptor throws UnsupportedOperationException.
                if (descriptor !is AliasDecl || !mode.mapTypeAliases) {
                    throw UnsupportedOperationException("Unknown type $kotlinType")
                }
                return mapKotlinTypeToJvm(descriptor.expandedType(), mode, writeGenericType)
            }

            var mapped: JvmTypeRef = jvmType
            // With boxPrimitives set, primitives from the first path become wrapper references
            // here, the same way nullable primitives are boxed above.
            if (mode.boxPrimitives && mapped is JvmTypeRef.Primitive) {
                val primitiveKind = mapped.primitiveType
                if (primitiveKind != null) {
                    mapped = JvmTypeRef.Reference(primitiveKind.wrapperName().asString().replace('.', '/'))
                }
            }
            writeGenericType(kotlinType, mapped, mode)
            return mapped
        }

        @JvmStatic
        fun Modifier.applyOverscrollEffect(overscrollEffect: OverscrollSource): Modifier {
            // The effect modifier is chained after the receiver's existing modifiers, not before
            // them.
            return then(overscrollEffect.effectModifier())
        }

        @JvmStatic
        inline fun clearRange(from: Int, to: Int, array: Array<Any?>) {
            // from is inclusive and to is exclusive; from >= to clears nothing, and indexes
            // outside the array throw.
            for (i in from until to) {
                array[i] = null
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun socketSink(socket: Socket): TimedSink {
            StreamLog.logger
            // The sink and its TimedSink wrapper share one SocketTimeout for this socket.
            val timeout = SocketTimeout(socket)
            val sink = OutputStreamDataSink(socket.getOutputStream(), timeout)
            return TimedSink(timeout, sink)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun socketSource(socket: Socket): TimedSource {
            StreamLog.logger
            // The source and its TimedSource wrapper share one SocketTimeout for this socket.
            val timeout = SocketTimeout(socket)
            val source = InputStreamDataSource(socket.getInputStream(), timeout)
            return TimedSource(timeout, source)
        }

        @JvmStatic
        fun sourceOf(stream: InputStream): InputStreamDataSource {
            StreamLog.logger
            // A plain StreamTimeout is used here because a bare InputStream has no socket to tie a
            // timeout to.
            return InputStreamDataSource(stream, StreamTimeout())
        }

        @JvmStatic
        fun TypeSystemOps.areEqualTypeConstructors(first: SimpleTypeHandle, second: SimpleTypeHandle): Boolean {
            if (argumentsCount(first) != argumentsCount(second)) return false
            if (isMarkedNullable(first) != isMarkedNullable(second)) return false
            if ((definitelyNotNull(first) == null) != (definitelyNotNull(second) == null)) return false
            if (!sameConstructors(typeConstructor(first), typeConstructor(second))) return false

            // When identicalArguments reports the arguments identical, the per-argument loop is
            // skipped.
            if (identicalArguments(first, second)) return true

            val parameterCount = argumentsCount(first)
            for (index in 0 until parameterCount) {
                val argument1 = argumentAt(first, index)
                val argument2 = argumentAt(second, index)

                if (isStarProjection(argument1) != isStarProjection(argument2)) return false
                // Two star projections match without their types being compared. Otherwise
                // variance must match, so List<out String> and List<String> differ, and the
                // argument types are compared by recursion.
                if (!isStarProjection(argument1)) {
                    if (variance(argument1) != variance(argument2)) return false
                    if (!areEqualTypeRefs(typeOf(argument1), typeOf(argument2))) return false
                }
            }
            return true
        }

        @JvmStatic
        fun TypeSystemOps.areEqualTypeRefs(type1: TypeHandle, type2: TypeHandle): Boolean {
            // Reference identity gives true at once. Two simple types, or two flexible types with
            // both bounds pairwise equal, may also be equal; a simple type against a flexible one
            // is never equal.
            if (type1 === type2) return true

            val simpleType1 = asSimpleType(type1)
            val simpleType2 = asSimpleType(type2)

            if (simpleType1 != null && simpleType2 != null) return areEqualTypeConstructors(simpleType1, simpleType2)

            val flexibleType1 = asFlexibleType(type1)
            val flexibleType2 = asFlexibleType(type2)

            if (flexibleType1 != null && flexibleType2 != null) {
                return areEqualTypeConstructors(lowerBound(flexibleType1), lowerBound(flexibleType2)) &&
                    areEqualTypeConstructors(upperBound(flexibleType1), upperBound(flexibleType2))
            }

            return false
        }

        @JvmStatic
        fun Byte.isNotUtf8ContinuationByte(): Boolean = this > -65
    }

    /**
     * Implements FlagSupplier.get by returning fa_2.B.a().j(); FlagRegistry.REGISTERED is read
     * first.
     */
    override fun get(): Any {
        FlagRegistry.REGISTERED
        return fa_2.B.a().j()
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun e(algorithm: String, provider: Provider?): Any {
        // With a null provider the platform chooses the KeyAgreement implementation; otherwise the
        // given provider is used, and NoSuchAlgorithmException propagates to the caller.
        return if (provider == null) {
            KeyAgreement.getInstance(algorithm)
        } else {
            KeyAgreement.getInstance(algorithm, provider)
        }
    }
}
