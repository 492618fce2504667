/*
 * A no-argument callback that pairs a Uri with a byte tag and returns a value computed from that
 * Uri when invoked. Tags 0 and 1 go to parser helpers, and higher tags produce image-load failure
 * messages.
 */
package unnamed;

import android.net.Uri;

import com.braze.ui.actions.brazeactions.BrazeActionParser;

public final class BrazeImageLoadSupplier implements Lambda0 {
    public final byte action;
    public final Uri uri;

    public BrazeImageLoadSupplier(Uri uri, byte b) {
        this.action = b;
        this.uri = uri;
    }

    @Override
    public final Object invoke() {
        byte b = this.action;
        Uri uri = this.uri;
        // Tags 2 to 4 each pass the Uri with a fixed message prefix to appendUri. The default
        // branch also catches any tag above 4, so an unknown tag gets the retry-policy message.
        switch (b) {
            case 0:
                return BrazeActionParser.c(uri);
            case 1:
                return BrazeActionParser.h(uri);
            case 2:
                return PaddingInsetsListener2.appendUri(uri, "Local bitmap file does not exist. URI: ");
            case 3:
                return PaddingInsetsListener2.appendUri(uri, "Single-attempt image download failed. Uri: ");
            default:
                return PaddingInsetsListener2.appendUri(uri, "Retry-policy image download failed after all attempts. Uri: ");
        }
    }
}
