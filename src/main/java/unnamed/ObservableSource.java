/*
 * Source that delivers its result to a subscribed RxJava SingleObserver.
 */
package unnamed;

import io.reactivex.SingleObserver;

public interface ObservableSource<T> {
    void subscribe(SingleObserver<? super T> singleObserver);
}
