/*
 * Source that accepts a Reactive Streams Subscriber for its items.
 */
package unnamed;

import org.reactivestreams.Subscriber;

public interface Subscribable2<T> {

    void subscribe(Subscriber<? super T> listener);
}
