package og

import kotlin.reflect.KProperty

/**
 * Implements the core functionality of a property delegate which allows to observe
 * when the property value is changed.
 * @param initialValue the initial value of the property
 */
public abstract class ObservableProperty<V>(initialValue: V) {
    /**
     * As a public field, a direct write skips beforeChange.
     */
    @JvmField
    public var value: V = initialValue

    /**
     * The callback which is called before a new value is stored in the property.
     */
    public open fun beforeChange(property: KProperty<*>) {}

    public operator fun getValue(thisRef: Any?, property: KProperty<*>): V {
        return value
    }
    /**
     * beforeChange runs while the old value is still stored, so the callback can still read it.
     */
    public fun setValue(value: V, property: KProperty<*>) {
        beforeChange(property)
        this.value = value
    }

    final override fun toString(): String = "ObservableProperty(value=$value)"
}
