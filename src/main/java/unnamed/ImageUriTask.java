/*
 * Builds a lazily computed message or value about an image Uri, where caseId chooses the text.
 * Cases 0, 3, 4 and 5 prefix a fixed message to the Uri. Cases 1, 2 and every other value hand the
 * Uri to a library helper.
 */
package unnamed;

import android.net.Uri;

import com.braze.ui.BrazeWebViewClient;
import com.braze.ui.actions.UriAction;
import kotlin.jvm.functions.Function0;

public final class ImageUriTask implements Function0 {
    public final byte caseId;
    public final Uri $imageUri;

    public ImageUriTask(Uri uri, byte b) {
        this.caseId = b;
        this.$imageUri = uri;
    }

    @Override
    public final Object invoke() {
        String str;
        int i = this.caseId;
        Uri uri = this.$imageUri;
        // Cases 4 and 5 only choose a prefix and break out of the switch; they share the appendUri
        // call after it.
        switch (i) {
            case 0:
                return PaddingInsetsListener2.appendUri(uri, "Local bitmap path is null. URI: ");
            case 1:
                return BrazeWebViewClient.f(uri);
            case 2:
                return BrazeWebViewClient.d(uri);
            case 3:
                return PaddingInsetsListener2.appendUri(uri, "Image url specifies that it should not be cached. Not caching ");
            case 4:
                str = "Downloading image with a single attempt. Uri: ";
                break;
            case 5:
                str = "Downloading image with retry policy. Uri: ";
                break;
            // Any caseId outside 0 to 5 ends here.
            default:
                return UriAction.e(uri);
        }
        return PaddingInsetsListener2.appendUri(uri, str);
    }
}
