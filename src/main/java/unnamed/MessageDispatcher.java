/*
 * Handler.Callback that forwards each Message to a static handler chosen by mode. Mode 0 goes to
 * DownloadManager.b, and every other mode goes to ListenerSet.b. The target must be of that type,
 * or the cast throws ClassCastException.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.offline.DownloadManager;

public final class MessageDispatcher implements Handler.Callback {
    public final byte mode;

    public final Object target;

    public MessageDispatcher(final Object target, final byte mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean handleMessage(final Message message) {
        switch (this.mode) {
            default: {
                // The returned boolean goes straight back to Handler, where true means the message
                // was handled.
                return ListenerSet.b((ListenerSet)this.target, message);
            }
            case 0: {
                return DownloadManager.b((DownloadManager)this.target, message);
            }
        }
    }
}
