/*
 * Presents a platform android.net.http.QuicException as a Cronet QuicException. It copies the
 * message, keeps the platform exception as the cause and builds a NetworkExceptionBackend from it.
 */
package unnamed;

import org.chromium.net.QuicException;

class QuicExceptionAdapter extends QuicException {
    private final NetworkExceptionBackend mBackend;

    public QuicExceptionAdapter(android.net.http.QuicException quicException) {
        super(quicException.getMessage(), quicException);
        this.mBackend = new NetworkExceptionBackend(quicException, true);
    }
}
