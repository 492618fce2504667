/*
 * Holds an ordered list of keyframe entries and exposes it through KeyframeProvider. The value
 * callback type is chosen by whether the first entry has an interpolator.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SetContributionList implements KeyframeProvider {
    /**
     * getValueCallback and isEmpty cast the first element to KeyframeEntry, so an object of
     * another type added first causes a ClassCastException there.
     */
    public final ArrayList contributions;

    public SetContributionList(List list) {
        // A null list becomes an empty one. The entries are copied, so later changes to the
        // caller's list do not reach this object.
        if (list == null) {
            list = new ArrayList(0);
        }
        this.contributions = new ArrayList(list);
    }

    public void addContribution(Object obj) {
        if (obj != null) {
            this.contributions.add(obj);
            return;
        }
        // Null is rejected through throwNullPointer and never stored.
        WindowInsetsHandler.throwNullPointer("Set contributions cannot be null");
    }

    @Override
    public KeyframeAnimationBase getValueCallback() {
        ArrayList arrayList = this.contributions;
        // Reads element 0, so calling this on an empty list throws IndexOutOfBoundsException.
        if (((KeyframeEntry) arrayList.get(0)).hasNoInterpolator()) {
            return new ChoiceListAlt(arrayList, (byte) 1);
        }
        return new PathKeyframeInterpolator(arrayList);
    }

    @Override
    public List getKeyframes() {
        return this.contributions;
    }

    @Override
    public boolean isEmpty() {
        ArrayList arrayList = this.contributions;
        // True only for exactly one entry that has no interpolator. Any other size, including
        // zero, gives false.
        return arrayList.size() == 1 && ((KeyframeEntry) arrayList.get(0)).hasNoInterpolator();
    }

    /**
     * Keeps the given list itself rather than a copy, so the caller and this object share it. Java
     * picks this overload over the List one for any argument typed as ArrayList.
     */
    public SetContributionList(ArrayList contributions) {
        this.contributions = contributions;
    }

    public SetContributionList() {
        // 9 is only the initial capacity; the list starts empty.
        this.contributions = new ArrayList(9);
    }
}
