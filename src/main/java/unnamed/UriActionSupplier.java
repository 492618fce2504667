/*
 * Produces a value from a stored Uri, chosen by the mode byte. Mode 0 returns the result of
 * BrazeActionParser.g on the Uri. The other modes pass the Uri and a fixed message prefix to
 * PaddingInsetsListener2.appendUri and return its result.
 */
package unnamed;

import android.net.Uri;

import com.braze.ui.actions.brazeactions.BrazeActionParser;
import kotlin.jvm.functions.Function0;

public final class UriActionSupplier implements Function0 {
    public final byte switching_field;
    public final Uri uri;

    public UriActionSupplier(Uri uri, byte mode) {
        this.switching_field = mode;
        this.uri = uri;
    }

    @Override
    public final Object invoke() {
        String str;
        byte mode = this.switching_field;
        Uri uri = this.uri;
        switch (mode) {
            case 0:
                return BrazeActionParser.g(uri);
            case 1:
                str = "Uri with unknown scheme received. Not getting image. Uri: ";
                break;
            case 2:
                str = "Single-attempt image download succeeded. Uri: ";
                break;
            // Mode 3, and any mode value not matched above, uses the retry-policy message.
            default:
                str = "Retry-policy image download succeeded. Uri: ";
                break;
        }
        return PaddingInsetsListener2.appendUri(uri, str);
    }
}
