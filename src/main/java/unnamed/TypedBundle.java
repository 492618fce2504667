/*
 * Collects typed entries in three separate stores, one each for ints, floats and strings. Each
 * store pairs an int key array with a value array at the same index. Each add appends at the
 * current count and grows both arrays of its store together by doubling, so keys and values stay
 * aligned. toString reports only the counts.
 */
package unnamed;

import java.util.Arrays;

public final class TypedBundle {
    /**
     * Counts of used slots; each count is the next write index for its store.
     */
    public int mCountInt = 0;
    public int mCountFloat = 0;
    public int mCountString = 0;
    public int[] mTypeInt;
    public int[] mValueInt;
    public int[] mTypeFloat;
    public float[] mValueFloat;
    public int[] mTypeString;
    public String[] mValueString;

    /**
     * The value comes first and the key second here, the reverse of addInt and addString. When a
     * store is full, both arrays double: with length 4 and count 4 they become length 8, and the
     * entry lands at index 4.
     */
    public final void addFloat(float f, int i) {
        int i2 = this.mCountFloat;
        int[] iArr = this.mTypeFloat;
        if (i2 >= iArr.length) {
            this.mTypeFloat = Arrays.copyOf(iArr, iArr.length * 2);
            float[] fArr = this.mValueFloat;
            this.mValueFloat = Arrays.copyOf(fArr, fArr.length * 2);
        }
        int[] iArr2 = this.mTypeFloat;
        int i3 = this.mCountFloat;
        iArr2[i3] = i;
        this.mValueFloat[i3] = f;
        this.mCountFloat = i3 + 1;
    }

    /**
     * The key is the first argument and the value the second.
     */
    public final void addInt(int i, int i2) {
        int i3 = this.mCountInt;
        int[] iArr = this.mTypeInt;
        if (i3 >= iArr.length) {
            this.mTypeInt = Arrays.copyOf(iArr, iArr.length * 2);
            int[] iArr2 = this.mValueInt;
            this.mValueInt = Arrays.copyOf(iArr2, iArr2.length * 2);
        }
        int[] iArr3 = this.mTypeInt;
        int i4 = this.mCountInt;
        iArr3[i4] = i;
        this.mValueInt[i4] = i2;
        this.mCountInt = i4 + 1;
    }

    public final void addString(int i, String str) {
        int i2 = this.mCountString;
        int[] iArr = this.mTypeString;
        if (i2 >= iArr.length) {
            this.mTypeString = Arrays.copyOf(iArr, iArr.length * 2);
            String[] strArr = this.mValueString;
            this.mValueString = Arrays.copyOf(strArr, strArr.length * 2);
        }
        int[] iArr2 = this.mTypeString;
        int i3 = this.mCountString;
        iArr2[i3] = i;
        this.mValueString[i3] = str;
        this.mCountString = i3 + 1;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TypedBundle{mCountInt=");
        sb.append(this.mCountInt);
        sb.append(", mCountFloat=");
        sb.append(this.mCountFloat);
        sb.append(", mCountString=");
        sb.append(this.mCountString);
        // The boolean count is always written as 0, since there is no boolean store.
        sb.append(", mCountBoolean=0}");
        return sb.toString();
    }
}
