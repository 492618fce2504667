/*
 * Saved view state that carries, beside the parent state, a map from string keys to Bundles.
 * Writing stores the count, then every key, then every bundle in index order. Reading expects
 * exactly that layout and pairs keys[i] with bundles[i].
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ExtendableSavedState extends AbsSavedState {
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
        @Override
        public final ExtendableSavedState createFromParcel(Parcel source) {
            // Without a class loader, null is passed on to the parent constructor.
            return new ExtendableSavedState(source, null);
        }

        @Override
        public final ExtendableSavedState createFromParcel(Parcel source, ClassLoader loader) {
            return new ExtendableSavedState(source, loader);
        }

        @Override
        public final ExtendableSavedState[] newArray(int size) {
            return new ExtendableSavedState[size];
        }
    };

    public final SimpleArrayMap<String, Bundle> states;

    public ExtendableSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        // This count must be the one writeToParcel wrote before the two arrays; both arrays are
        // sized from it so that readStringArray and readTypedArray fill them in place.
        int count = source.readInt();
        String[] keys = new String[count];
        source.readStringArray(keys);
        Bundle[] bundles = new Bundle[count];
        source.readTypedArray(bundles, Bundle.CREATOR);
        this.states = new SimpleArrayMap<>(count);
        int i = 0;
        while(i < count) {
            this.states.put(keys[i], bundles[i]);
            ++i;
        }
    }

    public ExtendableSavedState(Parcelable superState) {
        super(superState);
        this.states = new SimpleArrayMap<>();
    }

    @Override
    public final String toString() {
        return "ExtendableSavedState{" + Integer.toHexString(System.identityHashCode(this)) + " states=" + this.states + "}";
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Keys and values are copied by the same index into parallel arrays, so each key stays
        // beside its bundle once read back.
        int count = this.states.size;
        dest.writeInt(count);
        String[] keys = new String[count];
        Bundle[] bundles = new Bundle[count];
        int i;
        for(i = 0; i < count; ++i) {
            keys[i] = this.states.keyAt(i);
            bundles[i] = this.states.valueAt(i);
        }

        dest.writeStringArray(keys);
        dest.writeTypedArray(bundles, 0);
    }
}
