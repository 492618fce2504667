/*
 * Holds a shared serializers module built entirely from empty maps and false.
 */
package unnamed

@JvmField
val Default: PolymorphicSerializersModule = PolymorphicSerializersModule(
    emptyMap(), emptyMap(), emptyMap(), emptyMap(), emptyMap(), false
)

interface DefaultConfig {
    companion object {
        const val serialVersionUID: Int = 0
    }
}
