package unnamed

import androidx.compose.ui.Modifier

internal object ModifierHelper {
    @JvmField
    val defaultHolder = SpanStyleHolder(ConstantProvider2(3.toByte()), 0.toByte())

    @JvmStatic
    fun applyTo(modifier: Modifier, provider: StatusFlowProvider, source: ModifierSource?): Modifier {
        // A null source returns the modifier unchanged.
        if (source == null) {
            return modifier
        }
        // Element sources are chained directly; any other source is wrapped in a factory.
        if (source is ElementModifierSource) {
            return modifier.then(SourceElement(provider, source))
        }
        // The factory is given the same byte 3 as defaultHolder's provider.
        return appendModifier(modifier, ModifierFactory(source, provider, 3.toByte()))
    }

}
