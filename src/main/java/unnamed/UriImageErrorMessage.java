/*
 * Builds a message for a URI, with the tag byte choosing the text. Tags 0 to 2 pair a fixed prefix
 * with the URI through JsonUtils.formatWithMessage. Any other tag returns UriAction.e for the URI
 * instead.
 */
package unnamed;

import android.net.Uri;

import com.braze.ui.actions.UriAction;

public final class UriImageErrorMessage implements NoArgFunction {
    public final Uri uri;
    public final byte switching_field;

    public UriImageErrorMessage(Uri uri, byte b) {
        this.switching_field = b;
        this.uri = uri;
    }

    @Override
    public final Object invoke() {
        String message;
        switch (this.switching_field) {
            case 0:
                message = "Uri with unknown scheme received. Not getting image. Uri: ";
                break;
            case 1:
                message = "Local bitmap file does not exist. URI: ";
                break;
            case 2:
                message = "Single-attempt image download failed. Uri: ";
                break;
            default:
                return UriAction.e(this.uri);
        }
        return JsonUtils.formatWithMessage(this.uri, message);
    }
}
