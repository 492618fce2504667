/*
 * Holds one shared StateHolder seeded with a default QuirkSettings, plus an adapter that forwards
 * each observed value to a Consumer4 and only logs stream errors.
 */
package unnamed;

public final class AppStateStore {
    public static final QuirkSettings DEFAULT_STATE = new QuirkSettings(true, null, null);
    /**
     * DEFAULT_STATE must be declared above INSTANCE, because the instance's state field reads it
     * during static initialisation and would otherwise see null.
     */
    public static final AppStateStore INSTANCE = new AppStateStore();
    public final StateHolder<QuirkSettings> state = new StateHolder<>(DEFAULT_STATE);

    public static final class ObserverToConsumerAdapter<T> implements ObservableState.ViewListener<T> {
        public final Consumer4<T> consumer;

        public ObserverToConsumerAdapter(Consumer4<T> c) {
            this.consumer = c;
        }

        @Override
        public final void onNext(T value) {
            this.consumer.accept(value);
        }

        @Override
        public final void onError(Throwable e) {
            Logger3.error("ObserverToConsumerAdapter", "Unexpected error in Observable", e);
        }
    }
}
