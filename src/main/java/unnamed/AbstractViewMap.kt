package unnamed

import java.util.AbstractMap

// Base para mapas que exponen sus entradas, claves y valores como vistas.
abstract class AbstractViewMap<K, V> : AbstractMap<K, V>(), Map<K, V> {

    // Vistas sobre el mapa concreto
    final override val entries: MutableSet<MutableMap.MutableEntry<K, V>> get() = EntrySetView(this as ViewMapImpl<K, V>)
    /**
     * Like entries, these views cast this to ViewMapImpl, so any other subclass throws
     * ClassCastException on access.
     */
    final override val keys: MutableSet<K> get() = KeySetView(this as ViewMapImpl<K, V>)
    final override val size: Int get() = (this as ViewMapImpl<K, V>).count
    final override val values: MutableCollection<V> get() = ValuesCollection(this as ViewMapImpl<K, V>)

}
