/*
 * Computes, only when invoked, a result for one Uri fixed at construction.
 */
package unnamed;

import android.net.Uri;

import com.braze.ui.BrazeWebViewClient;
import com.braze.ui.actions.brazeactions.BrazeActionParser;

public final class UriActionTask implements NoArgFunction {
    public final byte type;
    public final Uri uri;

    public UriActionTask(Uri uri, byte b) {
        this.type = b;
        this.uri = uri;
    }

    @Override
    public final Object invoke() {
        String message;
        byte type = this.type;
        Uri uri = this.uri;
        // Types 0 and 1 delegate to Braze, the others build a log message for the uri
        switch (type) {
            case 0:
                return BrazeActionParser.g(uri);
            case 1:
                return BrazeWebViewClient.f(uri);
            // Type 2 gets the single-attempt text and any value other than 0, 1 or 2 the
            // retry-policy text; either is passed with the uri to JsonUtils.formatMessage.
            case 2:
                message = "Downloading image with a single attempt. Uri: ";
                break;
            default:
                message = "Retry-policy image download succeeded. Uri: ";
                break;
        }
        return JsonUtils.formatMessage(uri, message);
    }
}
