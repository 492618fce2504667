/*
 * Declares six top-level providers: five are SwitchableProvider values that pair a supplier with a
 * byte, and one is a DerivedStateHolder.
 */
package unnamed

val LocalAbsoluteTonalElevation =
    SwitchableProvider(ConstantSupplier(1.toByte()), 0.toByte())
val LocalContentColor =
    SwitchableProvider(MessageSupplier2(0.toByte()), 1.toByte())
val LocalTextStyle =
    DerivedStateHolder(ObserverAdapterB(9.toByte()))
val LocalMinimumInteractiveComponentSize =
    SwitchableProvider(ConstantSupplier(2.toByte()), 1.toByte())
val LocalAbsoluteElevation =
    SwitchableProvider(MessageSupplier2(1.toByte()), 1.toByte())
val LocalIndication =
    SwitchableProvider(ConstantProvider(1.toByte()), 1.toByte())

/**
 * error throws IllegalStateException, and the Nothing return type lets callers use this call as an
 * expression.
 */
fun reportLocalNotPresent(name: String): Nothing {
    error("CompositionLocal $name not present")
}
