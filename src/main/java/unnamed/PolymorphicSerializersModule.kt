/*
 * Holds serializer registries for contextual and polymorphic types, answers lookups from them, and
 * checks registered subclasses against a module configuration. Encoding lookups go by base class,
 * then by the value's runtime class. Decoding lookups go by base class, then by the serialized
 * class name. Each of the two falls back to a provider registered for the base class.
 */
package unnamed

import kotlin.reflect.KClass

class PolymorphicSerializersModule(
    val contextualProviders: Map<KClass<*>, ContextualProvider>,
    val polymorphicSerializers: Map<KClass<*>, Map<KClass<*>, ReadWriteSource<*>>>,
    val polymorphicDefaultProviders: Map<KClass<*>, (Any) -> ValueSerializer<*>?>,
    val namedSerializers: Map<KClass<*>, Map<String, ReadWriteSource<*>>>,
    val namedDeserializerProviders: Map<KClass<*>, (String?) -> Serializer3<*>?>,
    @Suppress("UNUSED_PARAMETER") hasDefaultProviders: Boolean
) : AbstractRowEncoder(22.toByte()) {

    /**
     * Returns null when no provider is registered for kClass. Otherwise the provider builds a
     * serializer from the type-argument serializers.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> getContextual(kClass: KClass<T>, typeArgumentsSerializers: List<ReadWriteSource<*>>) =
        contextualProviders[kClass]?.provide(typeArgumentsSerializers) as ReadWriteSource<T>?

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> findPolymorphicEncoder(baseClass: KClass<in T>, value: T): ValueSerializer<T>? {
        // A value that is not an instance of the base class gets no encoder. The lookup uses the
        // exact runtime class, so a subclass of a registered subclass goes to the default provider
        // unless it is registered itself.
        if (!baseClass.isInstance(value)) return null
        return (polymorphicSerializers[baseClass]?.get(value::class) as ValueSerializer<T>?)
            ?: (polymorphicDefaultProviders[baseClass] as? (value: T) -> ValueSerializer<T>?)?.invoke(value)
    }

    /**
     * The name lookup comes first. An unmatched name is then passed to the base class's named
     * provider, and the result is null if neither yields a serializer.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> findPolymorphicDecoder(baseClass: KClass<in T>, serializedClassName: String?): Serializer3<T>? =
        (namedSerializers[baseClass]?.get(serializedClassName)
            ?: (namedDeserializerProviders[baseClass] as? ((className: String?) -> Serializer3<T>?))?.invoke(serializedClassName)) as Serializer3<T>?

    @Suppress("UNCHECKED_CAST")
    override fun dumpTo(config: ModuleConfig) {
        contextualProviders.forEach { (_, provider) ->
            // Contextual providers get no validation, like the default and named providers below.
            when (provider) {
                is ContextualProvider.NoTypeArgs,
                is ContextualProvider.WithTypeArgs -> Unit
            }
        }

        polymorphicSerializers.forEach { (_, classAndSerial) ->
            classAndSerial.forEach { (kclass, ser) ->
                val kind = ser.descriptor.getTypeInfo()
                // Subclass serializers whose kind is ScreenState2 or contextual are rejected,
                // because a subclass needs a concrete kind.
                if (kind is ScreenState2 || kind == SerialKind.CONTEXTUAL) {
                    throw IllegalArgumentException("Serializer for ${kclass.simpleName} can't be registered as a subclass for polymorphic serialization " +
                        "because its kind $kind is not concrete. To work with multiple hierarchies, register it as a base class.")
                }

                if (config.usesClassDiscriminator) {
                    // While a class discriminator is in use, VariantB, VariantC, object and enum
                    // kinds are rejected as well.
                    if (kind == SealedVariant.VariantB || kind == SealedVariant.VariantC || kind is ObjectSerialKind || kind is SerialKind.ENUM) {
                        throw IllegalArgumentException("Serializer for ${kclass.simpleName} of kind ${kind} cannot be serialized polymorphically with class discriminator.")
                    }
                }

                if (config.usesClassDiscriminator) {
                    val elementsCount = ser.descriptor.getArity()
                    val elementNames = (0 until elementsCount).map {
                        ser.descriptor.getNameAt(it)
                    }
                    // For example, with classDiscriminator "type", a subclass descriptor that has
                    // an element named "type" fails this require with an IllegalArgumentException.
                    val conflictingProperty = elementNames.find { it == config.classDiscriminator }
                    require(conflictingProperty == null) { "Polymorphic serializer for $kclass has property '$conflictingProperty' that conflicts with JSON class discriminator. You can either change class discriminator in JsonConfiguration, " +
                        "rename property with @SerialName annotation or fall back to array polymorphism" }
                }
            }
        }

        polymorphicDefaultProviders.forEach { _ -> }
        namedDeserializerProviders.forEach { _ -> }
    }
}
