/*
 * Extends a reflective callable with a property's const and lateinit flags.
 */
package unnamed

import kotlin.reflect.KProperty

public interface PropertyDescriptor<V> : ReflectiveCallable<V> {
    public interface Base<V> : KProperty.Accessor<V>

    public val isConst: Boolean

    public val isLateinit: Boolean
}
