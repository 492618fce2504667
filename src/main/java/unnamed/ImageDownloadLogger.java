/*
 * Produces a log value about an image URI, picked by a byte fixed at construction. Bytes 1 to 3
 * and any value outside 0 to 3 join a fixed prefix with the URI through MessageTexts.join, while
 * byte 0 defers to BrazeActionParser.h.
 */
package unnamed;

import android.net.Uri;

import com.braze.ui.actions.brazeactions.BrazeActionParser;

public final class ImageDownloadLogger implements NoArgFunction {
    public final byte SwitchBroker;
    public final Uri uri;

    public ImageDownloadLogger(Uri uri, byte b) {
        this.SwitchBroker = b;
        this.uri = uri;
    }

    @Override
    public final Object invoke() {
        byte b = this.SwitchBroker;
        Uri uri = this.uri;
        switch (b) {
            // Reached for any byte outside 0 to 3, including negative values.
            default: {
                String prefix = "Retry-policy image download failed after all attempts. Uri: ";
                return MessageTexts.join(uri, prefix);
            }
            case 3: {
                String prefix = "Single-attempt image download succeeded. Uri: ";
                return MessageTexts.join(uri, prefix);
            }
            case 2: {
                String prefix = "Image url specifies that it should not be cached. Not caching ";
                return MessageTexts.join(uri, prefix);
            }
            case 1: {
                String prefix = "Local bitmap path is null. URI: ";
                return MessageTexts.join(uri, prefix);
            }
            case 0: 
        }
        return BrazeActionParser.h(uri);
    }
}
