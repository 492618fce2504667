/*
 * Base for sources that only signal completion. onResult hands the observer to subscribeActual,
 * which subclasses override; the default body completes at once. andThen and timeout wrap this
 * source in composite operators that take it as their first argument.
 */
package unnamed;

public abstract class CompletableBase implements ResultListener14 {
    @Override
    public final void onResult(CompletionObserver observer) {
        try {
            subscribeActual(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable th) {
            // Any other throwable goes to throwIfFatal first, then to the global error hook, and
            // only then leaves wrapped as the cause of a NullPointerException.
            Exceptions.throwIfFatal(th);
            ErrorPlugins.onError(th);
            NullPointerException nullPointerException = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
            nullPointerException.initCause(th);
            throw nullPointerException;
        }
    }

    public final CompletableAndThen andThen(CompletableBase completableBase) {
        ComposeUtils.requireNotNull(completableBase, "next is null");
        return new CompletableAndThen(this, completableBase);
    }

    /**
     * Wraps this source with FunctionHelpers.NO_OP as the first callback and the given action as
     * the second.
     */
    public final ActionCompletable timeout(CompletionAction action) {
        return new ActionCompletable(this, FunctionHelpers.NO_OP, action);
    }

    public void subscribeActual(CompletionObserver observer) {
        // onSubscribe is always called before onComplete, here with the shared EmptyDisposable.
        observer.onSubscribe(EmptyDisposable.INSTANCE);
        observer.onComplete();
    }
}
