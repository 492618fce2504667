/*
 * Holds two callbacks for an image picker delegate, chosen by the variant byte. Variant 0 turns a
 * non-empty list of picked URIs into ImageMetadata entries and invokes the delegate's d with them.
 * Any other variant shows a short generic error toast when it receives a non-null ApiError.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import com.daltarel.freepik.R;
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;

public final class ImageUploadHandler implements OneArgFunction {
    public final byte variant;
    public final ImagePickerDelegate picker;

    @Override // unnamed.OneArgFunction
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                List list = (List) obj;
                // A null list throws here, before any callback runs.
                list.getClass();
                // An empty selection invokes nothing.
                if (!list.isEmpty()) {
                    ArrayList arrayList = new ArrayList(ListUtils.F(list, 10));
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        Uri uri = (Uri) it.next();
                        // Each URI fills both of the first two ImageMetadata arguments, and the
                        // rest keep the values passed here.
                        arrayList.add(new ImageMetadata(uri, uri, null, null, null, null, null, 0, 0, null, false, null, 4092, null));
                    }
                    this.picker.d.invoke(arrayList);
                }
                return Unit.INSTANCE;
            default:
                if (((ApiError) obj) != null) {
                    Context context = this.picker.a.getContext();
                    // When a.getContext() returns null, the error is dropped without a toast.
                    if (context != null) {
                        Toast.makeText(context, context.getString(R.string.generic_error_message), Toast.LENGTH_SHORT).show();
                    }
                }
                return Unit.INSTANCE;
        }
    }

    public ImageUploadHandler(ImagePickerDelegate picker, byte variant) {
        this.variant = variant;
        this.picker = picker;
    }
}
