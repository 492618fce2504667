/*
 * Parcelable holder for a list of strings and a list of androidx.fragment.app.b parcelables.
 * writeToParcel writes the names and then the items, and the Parcel constructor reads them back in
 * the same order, so both sides must change together.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class TypedListParcel implements Parcelable {
    public static final Parcelable.Creator<TypedListParcel> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel source) {
            return new TypedListParcel(source);
        }

        @Override
        public final Object[] newArray(int size) {
            return new TypedListParcel[size];
        }
    };
    public final ArrayList names;
    public final ArrayList items;

    public TypedListParcel(Parcel parcel) {
        // A list written as null comes back as null rather than empty.
        this.names = parcel.createStringArrayList();
        // Items are rebuilt through b.CREATOR, so every item written must be of that type.
        this.items = parcel.createTypedArrayList(androidx.fragment.app.b.CREATOR);
    }

    @Override
    public final int describeContents() {
        // 0 reports no file descriptors in the contents.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int i) {
        out.writeStringList(this.names);
        out.writeTypedList(this.items);
    }

    public TypedListParcel(ArrayList names, ArrayList items) {
        this.names = names;
        this.items = items;
    }
}
