/*
 * Converts lists of boxed numbers to float arrays, and provides FloatList, a fixed-size
 * List<Float> view over the range [start, end) of a float array that it shares with others. Reads
 * box the values on demand and writes go straight into the array. subList builds a new view over
 * the same array with shifted bounds, so every view sees a change made through any other. Searches
 * compare with primitive ==, while hashCode follows the List recurrence through Float.hashCode and
 * so gives the same hash as any other List holding equal Float values.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class Floats extends AbstractRowEncoder {
    protected Floats() {
        super(false);
    }

    /**
     * toArray is called first, so the loop walks a snapshot. Each element must be a non-null
     * Number, and values such as a Double are narrowed to the nearest float. An empty list gives a
     * zero-length array.
     */
    public static float[] toFloatArray(ArrayList collection) {
        Object[] array = collection.toArray();
        int length = array.length;
        float[] fArr = new float[length];
        for (int i2 = 0; i2 < length; i2++) {
            Object obj = array[i2];
            // A null element fails here with NullPointerException, before the cast is tried.
            obj.getClass();
            fArr[i2] = ((Number) obj).floatValue();
        }
        return fArr;
    }

    public static final class FloatList extends AbstractList implements RandomAccess, Serializable {
        private static final long serialVersionUID = 0;
        /**
         * This storage is shared with the creator and with every subList. The view never copies
         * it.
         */
        final float[] array;
        /**
         * This is the exclusive upper bound, so size is end - start.
         */
        final int end;
        /**
         * This is the inclusive lower bound. Indexes passed to get and set are offsets from it, so
         * index 0 maps to array[start].
         */
        final int start;

        public FloatList(int start, int end, float[] array) {
            this.array = array;
            this.start = start;
            this.end = end;
        }

        @Override // java.util.AbstractCollection, java.util.Collection, java.util.List
        public final boolean contains(Object obj) {
            // Only Float arguments can match; a Double with the same value returns false. The
            // primitive == means a NaN argument is never found and 0.0f matches a stored -0.0f.
            if (obj instanceof Float) {
                float[] fArr = this.array;
                float fFloatValue = ((Float) obj).floatValue();
                int i2 = this.start;
                int i3 = this.end;
                int i4 = i2;
                while (true) {
                    if (i4 >= i3) {
                        i4 = -1;
                        break;
                    }
                    if (fArr[i4] == fFloatValue) {
                        break;
                    }
                    i4++;
                }
                if (i4 != -1) {
                    return true;
                }
            }
            return false;
        }

        @Override // java.util.AbstractList, java.util.Collection, java.util.List
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            // Any other List falls back to AbstractList's element-by-element comparison.
            if (!(obj instanceof FloatList)) {
                return super.equals(obj);
            }
            FloatList floatList = (FloatList) obj;
            int size = size();
            if (floatList.size() != size) {
                return false;
            }
            // Each side is offset by its own start, so views over different ranges or arrays
            // compare by content, using primitive !=.
            for (int i2 = 0; i2 < size; i2++) {
                if (this.array[this.start + i2] != floatList.array[floatList.start + i2]) {
                    return false;
                }
            }
            return true;
        }

        @Override // java.util.AbstractList, java.util.List
        public final Object get(int i2) {
            // The index is checked against size() rather than the array length and then shifted by
            // start. With start 2 and end 5, get(1) reads array[3].
            ValidationHelpers.requireIndexInSize(i2, size());
            return Float.valueOf(this.array[this.start + i2]);
        }

        @Override // java.util.AbstractList, java.util.List
        public final int hashCode() {
            // This uses the List recurrence: start at 1, then h = 31 * h + Float.hashCode(x). For
            // the single value 1.0f, whose bits are 1065353216, the result is 31 + 1065353216 =
            // 1065353247.
            int i2 = this.start;
            int i3 = 1;
            for (int i4 = i2; i4 < this.end; i4++) {
                int iHashCode = i3 * 31;
                Float fValueOf = Float.valueOf(this.array[i4]);
                i3 = iHashCode + fValueOf.hashCode();
            }
            return i3;
        }

        @Override // java.util.AbstractList, java.util.AbstractCollection, java.util.Collection, java.util.List
        public final int indexOf(Object obj) {
            if (obj instanceof Float) {
                float[] fArr = this.array;
                float fFloatValue = ((Float) obj).floatValue();
                int i2 = this.start;
                int i3 = this.end;
                int i4 = i2;
                while (true) {
                    if (i4 >= i3) {
                        i4 = -1;
                        break;
                    }
                    if (fArr[i4] == fFloatValue) {
                        break;
                    }
                    i4++;
                }
                // The array position is turned back into a view index. With start 3 and a match at
                // array[5], the result is 2.
                if (i4 >= 0) {
                    return i4 - this.start;
                }
            }
            return -1;
        }

        @Override // java.util.AbstractList, java.util.AbstractCollection, java.util.Collection, java.util.List
        public final boolean isEmpty() {
            // This reports non-empty whatever the bounds are. subList avoids building empty views
            // by returning EMPTY_LIST.
            return false;
        }

        @Override // java.util.AbstractList, java.util.AbstractCollection, java.util.Collection, java.util.List
        public final int lastIndexOf(Object obj) {
            if (obj instanceof Float) {
                float[] fArr = this.array;
                float fFloatValue = ((Float) obj).floatValue();
                int i2 = this.start;
                int i3 = this.end;
                // The walk goes backward from end - 1, so the first hit is the last occurrence.
                // Stepping below start ends the search with -1.
                while (true) {
                    i3 -= 1;
                    if (i3 < i2) {
                        i3 = -1;
                        break;
                    }
                    if (fArr[i3] == fFloatValue) {
                        break;
                    }
                }
                if (i3 >= 0) {
                    return i3 - this.start;
                }
            }
            return -1;
        }

        @Override // java.util.AbstractList, java.util.List
        public final Object set(int i2, Object obj) {
            // The cast runs before the bounds check, so a non-Float argument throws
            // ClassCastException first. A null passes the cast and is rejected by getClass only
            // after the bounds check.
            Float f2 = (Float) obj;
            ValidationHelpers.requireIndexInSize(i2, size());
            float[] fArr = this.array;
            int index = this.start + i2;
            float f3 = fArr[index];
            f2.getClass();
            // The write goes into the shared array, so the change is visible through every view
            // over it. The previous value is returned boxed.
            fArr[index] = f2.floatValue();
            return Float.valueOf(f3);
        }

        @Override // java.util.AbstractCollection, java.util.Collection, java.util.List
        public final int size() {
            return this.end - this.start;
        }

        @Override // java.util.AbstractList, java.util.AbstractCollection, java.util.Collection, java.util.List
        public final List<Float> subList(int i2, int i3) {
            ValidationHelpers.requireRangeValid(i2, i3, size());
            // An empty range returns the shared immutable EMPTY_LIST rather than a zero-length
            // view.
            if (i2 == i3) {
                return Collections.EMPTY_LIST;
            }
            float[] fArr = this.array;
            int i4 = this.start;
            // Both bounds are shifted by this view's start. With start 3, subList(1, 4) gives
            // FloatList(4, 7) over the same array.
            return new FloatList(i2 + i4, i4 + i3, fArr);
        }

        @Override // java.util.AbstractCollection
        public final String toString() {
            float[] fArr;
            // The buffer reserves about 12 characters per element. The first element is appended
            // before the loop, and each later one after a comma separator.
            StringBuilder sb = new StringBuilder(size() * 12);
            sb.append('[');
            float[] fArr2 = this.array;
            int i2 = this.start;
            sb.append(fArr2[i2]);
            while (true) {
                i2++;
                fArr = this.array;
                if (i2 >= this.end) {
                    break;
                }
                sb.append(", ");
                sb.append(fArr[i2]);
            }
            sb.append(']');
            return sb.toString();
        }
    }
}
