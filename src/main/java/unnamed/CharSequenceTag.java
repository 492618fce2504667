/*
 * Binds a CharSequence view property that is read and written through ViewProperties.StateAccess.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

public final class CharSequenceTag extends ViewProperties.TagProperty<CharSequence> {
    @Override
    public final Object readValue(View view) {
        return ViewProperties.StateAccess.get(view);
    }

    @Override
    public final void writeValue(View view, Object value) {
        ViewProperties.StateAccess.set(view, (CharSequence) value);
    }

    @Override
    public final boolean shouldUpdate(Object first, Object second) {
        return !TextUtils.equals((CharSequence) first, (CharSequence) second);
    }

    public CharSequenceTag(int tagKey, Class type, int contentChangeType, int minSdk) {
        super(tagKey, type, contentChangeType, minSdk);
    }
}
