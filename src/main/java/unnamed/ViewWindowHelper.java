package unnamed;

import android.content.Context;
import android.view.View;

import java.lang.reflect.Method;

import androidx.annotation.NonNull;

public final class ViewWindowHelper extends View {

    private ViewWindowHelper(Context context) {
        super(context);
    }

    /**
     * getWindowAttachCount is protected in View. This static helper calls it reflectively on the
     * given view.
     */
    public static int windowAttachCount(@NonNull View view) {
        try {
            Method method = View.class.getDeclaredMethod("getWindowAttachCount");
            method.setAccessible(true);
            return (int) method.invoke(view);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
