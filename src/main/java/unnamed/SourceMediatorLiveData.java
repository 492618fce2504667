/*
 * LiveData that keeps a map of other sources, each wrapped in a Source observer that forwards to a
 * ChangeCallback. g passes every Source to f on its own source, and h passes it to i. Both walk
 * the whole sources map.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import androidx.lifecycle.LiveData;

public class SourceMediatorLiveData<T> extends LiveData<T> {
    public final SafeIterableMap<androidx.lifecycle.n<?>, Source<?>> sources = new SafeIterableMap<>();

    // Forwards a source's value to its callback only when the source's version changed.
    public static final class Source<V> implements Observer<V> {
        /**
         * Starts at -1, so the first onChanged forwards unless g of the wrapped source is also -1;
         * after that, a call with an unchanged g is ignored.
         */
        public int lastVersion = -1;
        public final androidx.lifecycle.n<V> liveData;
        public final ChangeCallback observer;

        public Source(androidx.lifecycle.n liveData, ChangeCallback observer) {
            this.liveData = liveData;
            this.observer = observer;
        }

        @Override // unnamed.Observer
        public final void onChanged(V v) {
            // The lastVersion example: with lastVersion 3 and g 3 nothing happens; with g 4,
            // lastVersion becomes 4 and the callback runs once.
            int i = this.lastVersion;
            int i3 = this.liveData.g;
            if (i != i3) {
                this.lastVersion = i3;
                this.observer.onChanged(v);
            }
        }
    }

    @Override // androidx.lifecycle.n
    public final void g() {
        Iterator<Map.Entry<androidx.lifecycle.n<?>, Source<?>>> it = this.sources.iterator();
        while (it.hasNext()) {
            Source source = (Source) it.next().getValue();
            source.liveData.f(source);
        }
    }

    @Override // androidx.lifecycle.n
    public final void h() {
        Iterator<Map.Entry<androidx.lifecycle.n<?>, Source<?>>> it = this.sources.iterator();
        while (it.hasNext()) {
            Source source = (Source) it.next().getValue();
            source.liveData.i(source);
        }
    }
}
