/*
 * Implements the four atomic ConcurrentMap operations by forwarding each call, with its arguments
 * and result unchanged, to the delegate field reached by casting this to ConcurrentMaps.Wrapper. A
 * subclass must therefore also be a ConcurrentMaps.Wrapper, or every call throws
 * ClassCastException.
 */
package unnamed;

import java.util.concurrent.ConcurrentMap;

public abstract class DelegatingConcurrentMap<K, V> extends DelegatingMap<K, V> implements ConcurrentMap<K, V> {
    public DelegatingConcurrentMap() {}

    @Override
    public final V putIfAbsent(K k, V v) {
        // The delegate is read on every call, not cached, so all four methods always use the
        // wrapper's current field.
        ConcurrentMap concurrentMap = ((ConcurrentMaps.Wrapper)this).delegate;
        return (V) concurrentMap.putIfAbsent(k, v);
    }

    @Override
    public final boolean remove(Object object, Object object2) {
        ConcurrentMap concurrentMap = ((ConcurrentMaps.Wrapper)this).delegate;
        return concurrentMap.remove(object, object2);
    }

    @Override
    public final V replace(K k, V v) {
        ConcurrentMap concurrentMap = ((ConcurrentMaps.Wrapper)this).delegate;
        return (V) concurrentMap.replace(k, v);
    }

    @Override
    public final boolean replace(K k, V v, V v2) {
        ConcurrentMap concurrentMap = ((ConcurrentMaps.Wrapper)this).delegate;
        return concurrentMap.replace(k, v, v2);
    }

    public DelegatingConcurrentMap(int i) {}
}
