/*
 * Runs a callback and converts exceptions from the Android platform HTTP stack into the matching
 * org.chromium.net Cronet exception types. toCronetException chooses an adapter by testing for
 * QUIC, network and callback exceptions in that order, and uses a general HTTP adapter for
 * anything else.
 */
package unnamed;

import android.net.http.HttpException;
import android.net.http.InlineExecutionProhibitedException;

import org.chromium.net.CronetException;

public final class CronetExceptions {

    public interface ThrowingRunnable2<T, E extends Exception> {
        void run() throws Exception;
    }

    /**
     * The platform InlineExecutionProhibitedException becomes its Cronet namesake, keeping the
     * original as its cause. Other HttpExceptions go through toCronetException, and every other
     * exception is rethrown as is.
     */
    public static void runWithCronetTranslation(ThrowingRunnable2 throwingRunnable2) throws CronetException, Exception {
        try {
            throwingRunnable2.run();
        } catch (Exception e) {
            if (e instanceof InlineExecutionProhibitedException) {
                org.chromium.net.InlineExecutionProhibitedException inlineExecutionProhibitedException = new org.chromium.net.InlineExecutionProhibitedException();
                inlineExecutionProhibitedException.initCause(e);
                throw inlineExecutionProhibitedException;
            }
            if (e instanceof HttpException) {
                throw toCronetException(e);
            }
            if (Exception.class.isInstance(e)) {
                throw e;
            }
            throw e;
        }
    }

    public static CronetException toCronetException(Exception exc) {
        android.net.http.HttpException httpException;
        android.net.http.CallbackException callbackException;
        if (exc == null) {
            throw new IllegalArgumentException("Not an Android Cronet exception", exc);
        }
        // QUIC is tested first because the platform QuicException is also a NetworkException, so
        // this order keeps it out of the plain network branch.
        if (HelperFunctions.isQuicException(exc)) {
            return new QuicExceptionAdapter((android.net.http.QuicException) exc);
        }
        if (MixedHelpers.isNetworkException(exc)) {
            // Network errors are rebuilt from the message text alone, and the original exception
            // is not attached.
            return new CronetNetworkException(StringBuilderValueAppender.toMessage(exc), false);
        }
        if (exc instanceof android.net.http.CallbackException) {
            callbackException = (android.net.http.CallbackException) exc;
            return new CallbackExceptionAdapter(callbackException.getMessage(), callbackException.getCause());
        }
        // Anything not matched above is cast to HttpException, so an exception that is not an HTTP
        // one fails here with ClassCastException.
        httpException = (android.net.http.HttpException) exc;
        return new HttpExceptionAdapter(httpException.getMessage(), httpException);
    }
}
