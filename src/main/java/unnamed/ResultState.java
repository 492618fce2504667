/*
 * Models a result as one of four nested subclasses: an idle state, a state with data plus an extra
 * value, a finished state, and a failure that holds an error.
 */
package unnamed;

public class ResultState {
    public static final class Idle extends ResultState {}

    public static final class WithData extends ResultState {
        public final RequestFlow data;
        public final AlarmPendingIntents extra;

        public WithData(RequestFlow data, AlarmPendingIntents extra) {
            this.data = data;
            this.extra = extra;
        }
    }

    public static final class Done extends ResultState {
        /**
         * Done has no fields, so callers can share this one instance instead of creating new ones.
         */
        public static final ResultState.Done INSTANCE = new ResultState.Done();
    }

    public static final class Failure extends ResultState {
        public final RequestFlow error;

        public Failure(RequestFlow error) {
            this.error = error;
        }
    }
}
