/*
 * Gathers unrelated static helpers in one companion object: reflection support for calling
 * functions that take or return inline classes, a blocking wait on an asynchronous task, linking
 * measurables to constraint references by id and tag, and small factories and extension functions.
 * In the reflection path, getReceiverType supplies the receiver type, toInlineClass and
 * toJavaClass turn it into a Java class only for inline classes, getUnboxMethod finds that class's
 * unboxing method, and unboxIfInline or wrapIfSuspend act on the result. The other helpers share
 * no state; the mutable stateHolder field is only declared here.
 */
package app.util2

import androidx.compose.ui.layout.a_2
import androidx.compose.ui.node.e_2
import androidx.compose.ui.node.p_2
import awaiting.AwaitListener
import awaiting.AwaitToken
import calls.BoundStaticCaller
import calls.Caller
import calls.InlineClassAwareCaller
import com.google.android.gms.internal.measurement.fa_2
import concurrency.Symbol
import coroutines.Dispatchers
import coroutines.EmptyState
import coroutines.IncompleteStateBox
import coroutines.Scopes
import descriptors.CallableDescriptor
import descriptors.ClassDescriptor
import descriptors.ConstructorDescriptor
import descriptors.DeclarationDescriptor
import descriptors.FunctionDescriptor
import descriptors.PropertyDescriptor
import holders.StateHolder
import ids.GeneratedId
import inlineclasses.InlineClasses
import java.lang.reflect.Method
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import jobs.JobFactory
import layouts.LayoutParentData
import layouts.LayoutState
import measure.Measurable
import naming.ClassIds
import platform.PlatformSupport
import prefs.NoMigrations
import prefs.PreferenceStoreDelegate
import references.ConstraintRef
import reflection.ClassLookup
import reflection.ReflectionError
import tasks.FailureListenerCompletion
import tasks.SuccessListenerCompletion
import tasks.TaskExecutors
import tasks.TaskImpl
import types.KotlinType
import units.DensityValues

class AppUtils : SettingsProvider {
    /**
     * The returned value comes from the fa_2.B chain alone.
     */
    override fun getSettings(): Any {
        val registered = SettingsRegistry.all
        return fa_2.B.a().o()
    }

    companion object {
        /**
         * SHARED and DEFAULT are two separately constructed instances, not aliases of one object.
         */
        val SHARED = AppUtils()
        val DEFAULT = AppUtils()
        var stateHolder: StateHolder? = null
        /**
         * Named Symbol constants that act as marker values, so they can be compared against a
         * state value.
         */
        val tooLateToCancelState: Symbol = Symbol("TOO_LATE_TO_CANCEL")
        val completingAlreadyState: Symbol = Symbol("COMPLETING_ALREADY")
        val sealedState: Symbol = Symbol("SEALED")
        val completingWaitingChildrenState: Symbol = Symbol("COMPLETING_WAITING_CHILDREN")
        val completingRetryState: Symbol = Symbol("COMPLETING_RETRY")
        /**
         * Two preallocated EmptyState values, one per boolean flag, so callers can reuse them
         * instead of creating new ones.
         */
        val FALSE: EmptyState = EmptyState(false)
        val TRUE: EmptyState = EmptyState(true)



        /**
         * Looks up only the method declared on ic itself under the name "unbox-impl". A missing
         * method becomes a ReflectionError that names both the class and the descriptor being
         * called.
         */
        fun getUnboxMethod(
            ic: Class<*>,
            descriptor: CallableDescriptor
        ): Method {
            return try {
                ic.getDeclaredMethod("unbox-impl")

            } catch (e: NoSuchMethodException) {
                throw ReflectionError("No unbox method found in inline class: $ic (calling $descriptor)")
            }
        }

        /**
         * A property that is the underlying value of an inline class is returned as is. Otherwise
         * the receiver type decides the outcome: a missing receiver or a receiver that is not an
         * inline class leaves the value unchanged, and an inline receiver has its unbox method
         * invoked on the value.
         */
        fun unboxIfInline(value: Any?, descriptor: CallableDescriptor): Any? {
            if (descriptor is PropertyDescriptor && InlineClasses.isUnderlyingProperty(descriptor)) return value
            var value2 = value
            val ic =
                getReceiverType(descriptor)?.toInlineClass() ?: return value2
            val method = getUnboxMethod(ic, descriptor)
            value2 = method.invoke(value2)
            return value2
        }

        /**
         * A dispatch receiver takes priority over an extension receiver. With neither receiver the
         * result is null, which callers treat as "nothing to unbox or wrap".
         */
        fun getReceiverType(descriptor: CallableDescriptor): KotlinType? {
            val dispatchReceiver = descriptor.dispatchReceiverParameter
            val extensionReceiver = descriptor.extensionReceiverParameter

            if (dispatchReceiver != null) {
                return dispatchReceiver.type
            }


            if (extensionReceiver != null) {
                // For constructors, the extension receiver type is returned without looking at the
                // containing declaration.
                if (descriptor is ConstructorDescriptor) return extensionReceiver.type
                // This is null when the containing declaration is not a class, in which case the
                // extension receiver type is returned.
                val classDescriptor = (descriptor.containingDeclaration as? ClassDescriptor)
                return classDescriptor?.defaultType ?: extensionReceiver.type
            }
            return null
        }

        /**
         * Density values with both factors at 1.0f, so scaling by them leaves sizes unchanged.
         */
        val unitScale: DensityValues = DensityValues(1.0f, 1.0f)

        fun wrapIfSuspend(function: Caller<*>, descriptor: FunctionDescriptor, isBound: Boolean): Caller<*> {
            var value: Caller<*> = function

            // Wraps the caller when a parameter, the return type or (unless bound static) the receiver is an inline class.
            val isSuspendFunction = InlineClasses.isUnderlyingPropertyGetter(descriptor) || descriptor.valueParameters
                .any { InlineClasses.isInlineClassType(it.type) } || descriptor.returnType?.let { InlineClasses.isInlineClassType(it) } == true || (function !is BoundStaticCaller<*> && getReceiverType(descriptor = descriptor)?.let {
                InlineClasses.isInlineClassType(it)
            } == true)
            if (isSuspendFunction) {
                value = InlineClassAwareCaller(
                    value,
                    descriptor,
                    isBound
                )
            }
            return value


        }



        @Throws(InterruptedException::class, ExecutionException::class)
        fun awaitTask(task: TaskImpl<*>?): Any? {
            if (task == null) {
                throw NullPointerException("Task must not be null")
            }
            // The completion flag and the exception are read under task.lock, so they are seen
            // consistently with the thread that completes the task.
            val complete = synchronized(task.lock) {
                task.complete
            }
            if (complete) {
                if (task.isSuccessful()) {
                    return task.getResult()
                }
                val exception = synchronized(task.lock) {
                    task.exception
                }
                // A failed task is rethrown as an ExecutionException whose cause is the task's
                // stored exception.
                throw ExecutionException(exception)
            }
            // One AwaitListener is shared by the success and failure completions, so either
            // outcome releases the same latch.
            val awaitListener = AwaitListener(null as AwaitToken?)
            val executor = TaskExecutors.direct
            val successListener: SuccessListenerCompletion<Any> = SuccessListenerCompletion<Any>(executor, awaitListener)

            task.listenerQueue.add(successListener)
            // Flushing after each add dispatches the listener right away if the task has completed
            // since the earlier check.
            task.flushListeners()
            val failureListener: FailureListenerCompletion<Any> = FailureListenerCompletion<Any>(executor, awaitListener)
            task.listenerQueue.add(failureListener)
            task.flushListeners()
            (awaitListener.latch as CountDownLatch).await()
            if (task.isSuccessful()) {
                return task.getResult()
            }
            val exception = synchronized(task.lock) {
                task.exception
            }
            throw ExecutionException(exception)
        }

        /**
         * Walks measurables from index 0 to lastIndex, so an empty list does nothing. A null entry
         * fails the cast to Measurable and throws.
         */
        fun linkMeasurables(state: LayoutState, measurables: List<Measurable?>) {
            val lastIndex = measurables.size - 1
            if (lastIndex >= 0) {
                var index: Int = 0
                while (true) {
                    val nextIndex: Int = index + 1
                    val measurable = measurables[index] as Measurable
                    // The id is taken from a_2.a first, then from the parent data's layoutId. If
                    // both are null, a fresh GeneratedId is used, so every measurable gets some
                    // reference.
                    var id: Any? = a_2.a(measurable)
                    if (id == null) {
                        val parentData = measurable.parentData as? LayoutParentData
                        id = parentData?.layoutId
                        if (id == null) {
                            id = GeneratedId()
                        }
                    }

                    val reference = state.constraints(id)
                    // Only ConstraintRef references are bound to the measurable, both directly and
                    // through their widget, if the widget is present.
                    if (reference is ConstraintRef) {
                        reference.view = measurable
                        reference.widget?.companionView = measurable
                    }

                    val tag: String? = (measurable.parentData as? LayoutParentData)?.layoutTag
                    // Only String ids are recorded under a tag, so measurables with generated ids
                    // are never tagged. For example, id "title" with tag "header" appends "title"
                    // to idsByTag["header"], creating that list on first use. A repeated id is
                    // appended again, since the list allows duplicates.
                    if (tag != null && id is String) {
                        val taggedReference = state.constraints(id)
                        if (taggedReference is ConstraintRef) {
                            val tags: HashMap<String, ArrayList<String>> = state.idsByTag
                            val ids: ArrayList<String>
                            if (!tags.containsKey(tag)) {
                                ids = ArrayList()
                                tags[tag] = ids
                            } else {
                                ids = tags[tag]!!
                            }
                            ids.add(id)
                        }
                    }
                    if (nextIndex > lastIndex) {
                        break
                    }
                    index = nextIndex
                }
            }
        }

        fun addSuppressedException(throwable: Throwable, exception: Throwable) {
            // Suppressing the same instance is skipped, so a throwable is never added to itself.
            if (throwable !== exception) {
                PlatformSupport.implementation.addSuppressed(throwable, exception)
            }
        }

        fun DeclarationDescriptor?.toJavaClass(): Class<*>? {
            // Returns null for null, non-class declarations and classes that are not inline. An
            // inline class whose Java class cannot be found raises a ReflectionError that includes
            // its classId.
            if (this !is ClassDescriptor || !InlineClasses.isInlineClass(this)) return null
            val klass: Class<*> = ClassLookup.findJavaClass(this)
                ?: throw ReflectionError(
                    "Class object for the class " + name + " cannot be found (classId=" + ClassIds.classIdOf(this) + ")"
                )
            return klass
        }


        fun KotlinType.toInlineClass(): Class<*>? {
            return typeConstructor.declarationDescriptor.toJavaClass()
        }

        /**
         * A box whose state is null is returned as the box itself, not as null. Any other value
         * passes through unchanged.
         */
        fun Any?.unwrapValue(): Any? = when (this) {
            is IncompleteStateBox -> state ?: this
            else -> this
        }

        /**
         * The store is created with no migrations, and its coroutine scope combines the IO
         * dispatcher with a supervisor job.
         */
        fun createDataStore(str: String): PreferenceStoreDelegate {
            return PreferenceStoreDelegate(
                str,
                NoMigrations.INSTANCE,
                Scopes.create(
                    Dispatchers.IO + JobFactory.createSupervisor()
                )
            )
        }

        fun e_2.requireOwner(): p_2 {
            val owner = I
            if (owner == null) {
                throw IllegalStateException("LayoutNode should be attached to an owner")
            }
            return owner
        }

    }






}
