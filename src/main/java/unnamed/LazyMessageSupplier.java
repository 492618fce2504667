/*
 * Produces a value on demand from one int and one object, with the mode byte choosing how. Modes
 * 0, 1 and 3 build message text inline. Mode 4 builds a PagerStateHolder, mode 5 reads an entry
 * from a SelectionInfo's text source, and the other modes call helper methods. Nothing is computed
 * until invoke is called.
 */
package unnamed;

import android.app.Activity;

import com.braze.ui.actions.brazeactions.steps.StepData;
import com.braze.ui.contentcards.adapters.ContentCardAdapter;
import com.braze.ui.support.ViewUtils;

import java.net.URL;

import org.json.JSONArray;
import kotlin.jvm.functions.Function0;

public final class LazyMessageSupplier implements Function0 {
    public final byte mode;
    public final int number;
    public final Object subject;

    public LazyMessageSupplier(int i, Object obj, byte b) {
        this.mode = b;
        this.number = i;
        this.subject = obj;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        byte b = this.mode;
        Object obj = this.subject;
        int i = this.number;
        switch (b) {
            case 0:
                // Example: with code 404, the text reads "HTTP response code was 404. Bitmap with
                // url " followed by the URL and " could not be downloaded."
                return "HTTP response code was " + i + ". Bitmap with url " + ((URL) obj) + " could not be downloaded.";
            case 1:
                return "Failed to increment custom attribute " + ((String) obj) + " by " + i + '.';
            case 2:
                return ContentCardAdapter.j(i, (ContentCardAdapter) obj);
            case 3:
                DataBufferConfig dataBufferConfig = (DataBufferConfig) obj;
                return StringBuilders.build(i, "Image download attempt ", " of ").append(dataBufferConfig.maxRetries).toString();
            case 4:
                Function0 function0 = (Function0) obj;
                return new PagerStateHolder(0.0f, i, function0);
            case 5:
                return ((SelectionInfo) obj).text.source.valueAt(i);
            case 6:
                return StepData.d(i, (StepData) obj);
            case 7:
                return ViewUtils.c(i, (Activity) obj);
            case 8:
                return ViewUtils.e(i, (Pricing) obj);
            case 9:
                return bo.app.c.a(i, (JSONArray) obj);
            default:
                // Every mode from 10 up, or a negative mode, ends here and requires the object to
                // be an Integer.
                return bo.app.rd.a((Integer) obj, i);
        }
    }

    /**
     * Sets the same fields as the other constructor, taking the object and the int in the other
     * order.
     */
    public LazyMessageSupplier(Object obj, int i, byte b) {
        this.mode = b;
        this.subject = obj;
        this.number = i;
    }
}
