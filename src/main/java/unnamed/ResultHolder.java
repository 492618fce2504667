/*
 * Models three result states as Result2 subclasses, sharing one Success and one InProgress
 * instance, while each Failure is built with its own cause.
 */
package unnamed;

public interface ResultHolder {
    public static final Result2.Success success = new Result2.Success();
    public static final Result2.InProgress inProgress = new Result2.InProgress();

    public static abstract class Result2 {

        /**
         * toString reads cause.getMessage(), so a null message prints "FAILURE (null)" and a null
         * cause throws NullPointerException.
         */
        public static final class Failure extends Result2 {
            public final Throwable cause;

            public Failure(Throwable cause) {
                this.cause = cause;
            }

            @Override // java.lang.Object
            public final String toString() {
                return "FAILURE (" + this.cause.getMessage() + ")";
            }
        }

        public static final class Success extends Result2 {
            @Override // java.lang.Object
            public final String toString() {
                return "SUCCESS";
            }
        }

        public static final class InProgress extends Result2 {
            @Override // java.lang.Object
            public final String toString() {
                return "IN_PROGRESS";
            }
        }
    }
}
