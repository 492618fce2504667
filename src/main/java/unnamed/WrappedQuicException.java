/*
 * Adapts the platform QuicException to Chromium's QuicException, keeping its message and cause and
 * holding a DataHolder built from it.
 */
package unnamed;

import org.chromium.net.QuicException;

class WrappedQuicException extends QuicException {

    private final DataHolder mBackend;

    public WrappedQuicException(android.net.http.QuicException e) {
        super(e.getMessage(), e);
        this.mBackend = new DataHolder(e, true);
    }
}
