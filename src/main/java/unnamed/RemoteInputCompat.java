/*
 * Holds a static helper that passes 0 to a RemoteInput builder's setEditChoicesBeforeSending, an
 * Android API 29 method.
 */
package unnamed;

import android.app.RemoteInput;

public final class RemoteInputCompat {

    public static final class EditChoicesSetter {
        public static void disableEditChoices(RemoteInput.Builder builder) {
            builder.setEditChoicesBeforeSending(0);
        }
    }
}
