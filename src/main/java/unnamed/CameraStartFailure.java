/*
 * Records why a camera failed to start and how long after a given start mark it failed. The
 * constructor sorts the exception into a byte kind and picks which throwable to keep. Kind 2 goes
 * to an incorrect camera id list or an unavailable camera, kind 1 to an illegal argument behind an
 * initialization failure, and kind 0 to everything else.
 */
package unnamed;

import android.os.SystemClock;

import androidx.camera.core.CameraUnavailableException;
import androidx.camera.core.InitializationException;
import androidx.camera.core.impl.CameraValidator;

public final class CameraStartFailure {
    public final long elapsedMillis;
    public final byte failureKind;
    public final Throwable error;

    public CameraStartFailure(long startTime, Exception throwable) {
        // startTime must be on the SystemClock.elapsedRealtime() clock; a start of 1000 read at
        // 1750 gives 750.
        this.elapsedMillis = SystemClock.elapsedRealtime() - startTime;
        if (throwable instanceof CameraValidator.CameraIdListIncorrectException) {
            this.failureKind = (byte) 2;
            this.error = throwable;
        } else if (throwable instanceof InitializationException) {
            // Classify by the underlying cause when there is one.
            Throwable cause = throwable.getCause();
            // With no cause the wrapper itself is both stored and classified.
            Throwable reported = throwable;
            if (cause != null) {
                reported = cause;
            }
            this.error = reported;
            if (reported instanceof CameraUnavailableException) {
                this.failureKind = (byte) 2;
            } else if (reported instanceof IllegalArgumentException) {
                this.failureKind = (byte) 1;
            } else {
                this.failureKind = (byte) 0;
            }
        } else {
            // Any other exception, including a null one, gets kind 0 and is kept as is.
            this.failureKind = (byte) 0;
            this.error = throwable;
        }
    }
}
