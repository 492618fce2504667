/*
 * Reports failures of an asynchronous result to the codec error listener held by the tracking
 * object, and ignores successes.
 */
package unnamed;

import android.media.MediaCodec;

public final class CodecErrorCallback implements ResultCallback16 {

    public final AnalyticsTracking tracking;

    public CodecErrorCallback(AnalyticsTracking analyticsTracking) {
        this.tracking = analyticsTracking;
    }

    @Override
    public final void onFailure(Throwable th) {
        CodecErrorListener codecErrorListener = (CodecErrorListener) this.tracking.listener;
        // A MediaCodec.CodecException is reported with code 1, and any other throwable with code
        // 0. Both pass the message and the throwable itself.
        if (th instanceof MediaCodec.CodecException) {
            MediaCodec.CodecException codecException = (MediaCodec.CodecException) th;
            codecErrorListener.onCodecError(1, codecException.getMessage(), codecException);
            return;
        }
        codecErrorListener.onCodecError(0, th.getMessage(), th);
    }

    @Override
    public final void onSuccess(Object obj) {
    }
}
