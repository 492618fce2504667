package unnamed;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

public final class ViewWindowHelper extends View {

    private ViewWindowHelper(Context context) {
        super(context);
    }

    /**
     * getWindowAttachCount is protected in View. Extending View makes it callable from this static
     * helper.
     */
    public static int windowAttachCount(@NonNull View view) {
        return view.getWindowAttachCount();
    }
}
