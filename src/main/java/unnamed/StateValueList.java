/*
 * Maps Android state sets to RectMetric values, in the manner of a state list. addState appends
 * entries in order to the parallel arrays stateSpecs and values. getValueForState returns the
 * value of the first entry whose spec matches, falling back to the first wildcard entry and then
 * to defaultValue. inflateStates reads the item children of an XML element, taking a corner size
 * and a state set from each item and adding them as one entry. Entry order therefore follows
 * document order, and that order decides which match wins.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.StateSet;

import com.daltarel.freepik.R;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public final class StateValueList {
    /**
     * Number of filled slots in both arrays; slots at or beyond it are unused.
     */
    public int stateCount;
    /**
     * Set by the first addState and replaced by any later addState whose state set is empty.
     */
    public RectMetric defaultValue;
    public int[][] stateSpecs = new int[10][];
    public RectMetric[] values = new RectMetric[10];

    /**
     * The single wildcard entry matches any state and is also the default, so every lookup returns
     * rectMetric.
     */
    public static StateValueList ofDefault(RectMetric rectMetric) {
        StateValueList stateValueList = new StateValueList();
        stateValueList.addState(StateSet.WILD_CARD, rectMetric);
        return stateValueList;
    }

    public final void addState(int[] stateSet, RectMetric rectMetric) {
        int count = this.stateCount;
        // The first entry always becomes the default, and an empty state set, which matches every
        // state, overrides it.
        if (count == 0 || stateSet.length == 0) {
            this.defaultValue = rectMetric;
        }
        int[][] specs = this.stateSpecs;
        // Grow both arrays by 10 slots when full.
        if (count >= specs.length) {
            // Growth is linear, e.g. a full list of 10 grows to 20, then to 30, copying only the
            // count filled slots.
            int newSize = count + 10;
            int[][] newSpecs = new int[newSize][];
            System.arraycopy(specs, 0, newSpecs, 0, count);
            this.stateSpecs = newSpecs;
            RectMetric[] newValues = new RectMetric[newSize];
            System.arraycopy(this.values, 0, newValues, 0, count);
            this.values = newValues;
        }
        int[][] currentSpecs = this.stateSpecs;
        int index = this.stateCount;
        currentSpecs[index] = stateSet;
        this.values[index] = rectMetric;
        this.stateCount = index + 1;
    }

    /**
     * Entries are tried in insertion order, so an earlier general spec shadows later more specific
     * ones.
     */
    public final RectMetric getValueForState(int[] stateSet) {
        int i = -1;
        for (int i2 = 0; i2 < this.stateCount; i2++) {
            if (StateSet.stateSetMatches(this.stateSpecs[i2], stateSet)) {
                i = i2;
                break;
            }
        }
        // No entry matched: fall back to the first wildcard entry.
        if (i < 0) {
            i = -1;
            for (int i3 = 0; i3 < this.stateCount; i3++) {
                if (StateSet.stateSetMatches(this.stateSpecs[i3], StateSet.WILD_CARD)) {
                    i = i3;
                    break;
                }
            }
        }
        // With no entries, defaultValue has never been set and null is returned.
        return i < 0 ? this.defaultValue : this.values[i];
    }

    public final void inflateStates(Context context, XmlResourceParser xmlResourceParser, AttributeSet attributeSet, Resources.Theme theme) throws XmlPullParserException, IOException {
        RectMetric readCornerSize;
        AttributeSet attributeSet2 = attributeSet;
        // Items are expected one level below the parser's current element. The loop ends at
        // END_DOCUMENT (1), or at an END_TAG (3) above that level, which is where the enclosing
        // element closes.
        int depth = xmlResourceParser.getDepth() + 1;
        while (true) {
            int next = xmlResourceParser.next();
            if (next == 1) {
                return;
            }
            int depth2 = xmlResourceParser.getDepth();
            if (depth2 < depth && next == 3) {
                return;
            }
            // Only START_TAG (2) events named item at that level or shallower are read; any other
            // element is passed over.
            if (next == 2 && depth2 <= depth && xmlResourceParser.getName().equals("item")) {
                Resources resources = context.getResources();
                int[] attrs = ResourceIdArrays.cornerSizeItemAttrs;
                TypedArray typedArray;
                // Without a theme, attributes are resolved from resources alone; with one, theme
                // attribute references resolve as well.
                if (theme == null) {
                    typedArray = resources.obtainAttributes(attributeSet2, attrs);
                } else {
                    typedArray = theme.obtainStyledAttributes(attributeSet2, attrs, 0, 0);
                }
                // Index 5 of cornerSizeItemAttrs is read through fva.k, with z(0.0f) as the
                // fallback.
                readCornerSize = fva.k(typedArray, 5, new z(0.0f));
                // The TypedArray is recycled right after the read, so it must not be touched
                // again.
                typedArray.recycle();
                int attributeCount = attributeSet.getAttributeCount();
                int[] itemStates = new int[attributeCount];
                int i = 0;
                // Every attribute but cornerSize is a state; false ones are stored negated.
                for (int i2 = 0; i2 < attributeCount; i2++) {
                    int attributeNameResource = attributeSet2.getAttributeNameResource(i2);
                    if (attributeNameResource != R.attr.cornerSize) {
                        int i3 = i + 1;
                        if (!attributeSet2.getAttributeBooleanValue(i2, false)) {
                            // For example, a state attribute written as false is stored as its
                            // negated id, which StateSet treats as requiring that state to be off.
                            attributeNameResource = -attributeNameResource;
                        }
                        itemStates[i] = attributeNameResource;
                        i = i3;
                    }
                }
                // i counts only the state attributes written, so trimming drops the unused slot
                // left by cornerSize.
                addState(StateSet.trimStateSet(itemStates, i), readCornerSize);
            }
            attributeSet2 = attributeSet;
        }
    }
}
