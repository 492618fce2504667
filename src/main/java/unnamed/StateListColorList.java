/*
 * Maps view state sets to shape appearance models, much as a color state list does for colors,
 * with optional per-corner state lists on top. A Builder collects specs and models in parallel
 * arrays, either by hand or from an XML selector through createFromResource and
 * parseSelectorItems. build returns null when the builder holds no states. A lookup takes the
 * first spec that matches, then the wildcard entry, then the default model. It then replaces each
 * corner that has its own list. toBuilder starts an edited copy.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.Xml;

import com.daltarel.freepik.R;

import java.io.IOException;
import java.util.Objects;

import org.xmlpull.v1.XmlPullParserException;

public final class StateListColorList implements StatefulShapeAppearance {
    /**
     * Used when no spec matches. The first addState call sets it, and so does any state with an
     * empty spec, so a later empty spec replaces an earlier default.
     */
    public final ShapeAppearanceModel defaultState;

    /**
     * Each corner list is optional; when one is null, the chosen model keeps its own corner on
     * that side.
     */
    public final StateListCornerSize bottomLeftCorner;

    public final StateListCornerSize bottomRightCorner;
    /**
     * Only the first stateCount slots of stateSpecs and stateDrawables hold entries, and the
     * arrays may be longer.
     */
    public final int stateCount;
    public final ShapeAppearanceModel[] stateDrawables;
    /**
     * Parallel to stateDrawables: entry i lists the state ids that select model i, and a negative
     * id means that state must be off.
     */
    public final int[][] stateSpecs;

    public final StateListCornerSize topLeftCorner;

    public final StateListCornerSize topRightCorner;

    /**
     * When made with the no-argument constructor, its arrays start null, so reset must run before
     * addState.
     */
    public static final class Builder {
        public ShapeAppearanceModel defaultState;

        public StateListCornerSize bottomLeftCorner;

        public StateListCornerSize bottomRightCorner;
        public int stateCount;
        public ShapeAppearanceModel[] stateDrawables;
        public int[][] stateSpecs;

        public StateListCornerSize topLeftCorner;

        public StateListCornerSize topRightCorner;

        public Builder() {
        }

        public final void addState(int[] iArr, ShapeAppearanceModel shapeAppearanceModel) {
            int i = this.stateCount;
            // Example: adding a spec holding the checked state and then an empty spec leaves the
            // empty-spec model as the default.
            if (i == 0 || iArr.length == 0) {
                this.defaultState = shapeAppearanceModel;
            }
            int[][] iArr2 = this.stateSpecs;
            // Grow both arrays by ten slots when full.
            if (i >= iArr2.length) {
                // Example: with 10 entries in 10 slots, both arrays are copied into new arrays of
                // 20 slots.
                int i2 = i + 10;
                int[][] iArr3 = new int[i2][];
                System.arraycopy(iArr2, 0, iArr3, 0, i);
                this.stateSpecs = iArr3;
                ShapeAppearanceModel[] shapeAppearanceModelArr = new ShapeAppearanceModel[i2];
                System.arraycopy(this.stateDrawables, 0, shapeAppearanceModelArr, 0, i);
                this.stateDrawables = shapeAppearanceModelArr;
            }
            int[][] iArr4 = this.stateSpecs;
            int i3 = this.stateCount;
            iArr4[i3] = iArr;
            this.stateDrawables[i3] = shapeAppearanceModel;
            this.stateCount = i3 + 1;
        }

        public final StateListColorList build() {
            if (this.stateCount == 0) {
                // With no states there is no list, so callers get null rather than an empty
                // object.
                return null;
            }
            return new StateListColorList(this);
        }

        /**
         * Leaves stateCount as it is, so a caller that needs an empty builder must zero it, as
         * createFromResource does.
         */
        public final void reset() {
            this.defaultState = new ShapeAppearanceModel();
            this.stateSpecs = new int[10][];
            this.stateDrawables = new ShapeAppearanceModel[10];
        }

        public Builder(ShapeAppearanceModel shapeAppearanceModel) {
            reset();
            // The wildcard spec matches any state set, and as the first entry it also becomes the
            // default.
            addState(StateSet.WILD_CARD, shapeAppearanceModel);
        }
    }

    @Override
    public final ShapeAppearanceModel[] getStateDrawables() {
        return this.stateDrawables;
    }

    @Override
    public final ShapeAppearanceModel withCornerSize(float f) {
        // The corner size is applied to the base state only, so the result is one model with no
        // state variants.
        return getBaseState().withCornerSize(f);
    }

    /**
     * Puts each present corner list's default size in place of that corner. With no corner lists,
     * the stored default is returned as it is.
     */
    public final ShapeAppearanceModel getBaseState() {
        ShapeAppearanceModel shapeAppearanceModel = this.defaultState;
        StateListCornerSize stateListCornerSize = this.bottomRightCorner;
        StateListCornerSize stateListCornerSize2 = this.bottomLeftCorner;
        StateListCornerSize stateListCornerSize3 = this.topRightCorner;
        StateListCornerSize stateListCornerSize4 = this.topLeftCorner;
        if (stateListCornerSize4 == null && stateListCornerSize3 == null && stateListCornerSize2 == null && stateListCornerSize == null) {
            return shapeAppearanceModel;
        }
        ShapeAppearanceModel.Builder builder = shapeAppearanceModel.toBuilder();
        if (stateListCornerSize4 != null) {
            builder.topLeftCorner = stateListCornerSize4.defaultCornerSize;
        }
        if (stateListCornerSize3 != null) {
            builder.topRightCorner = stateListCornerSize3.defaultCornerSize;
        }
        if (stateListCornerSize2 != null) {
            builder.bottomLeftCorner = stateListCornerSize2.defaultCornerSize;
        }
        if (stateListCornerSize != null) {
            builder.bottomRightCorner = stateListCornerSize.defaultCornerSize;
        }
        return builder.build();
    }

    @Override
    public final ShapeAppearanceModel getDefaultShape() {
        return getBaseState();
    }

    @Override
    public final ShapeAppearanceModel getForState(int[] iArr) {
        // First pass: the first spec in insertion order that matches wins. Example: with specs
        // pressed, checked and empty, a state of checked plus enabled picks index 1.
        int i = 0;
        int i2 = 0;
        int i3 = -1;
        int i4 = this.stateCount;
        while (true) {
            if (i >= i4) {
                break;
            }
            if (StateSet.stateSetMatches(this.stateSpecs[i], iArr)) {
                i3 = i;
                break;
            }
            i++;
        }
        // Without a match, fall back to the wildcard entry.
        if (i3 < 0) {
            // The second pass looks for an entry that matches the empty wildcard set, such as an
            // empty spec.
            int[] iArr2 = StateSet.WILD_CARD;
            int i5 = -1;
            while (true) {
                if (i2 >= i4) {
                    break;
                }
                if (StateSet.stateSetMatches(this.stateSpecs[i2], iArr2)) {
                    i5 = i2;
                    break;
                }
                i2++;
            }
            i3 = i5;
        }
        ShapeAppearanceModel[] shapeAppearanceModelArr = this.stateDrawables;
        ShapeAppearanceModel matched = i3 < 0 ? this.defaultState : shapeAppearanceModelArr[i3];
        StateListCornerSize stateListCornerSize = this.topLeftCorner;
        StateListCornerSize stateListCornerSize2 = this.bottomLeftCorner;
        StateListCornerSize stateListCornerSize3 = this.topRightCorner;
        StateListCornerSize stateListCornerSize4 = this.bottomRightCorner;
        if (stateListCornerSize4 == null && stateListCornerSize3 == null && stateListCornerSize2 == null && stateListCornerSize == null) {
            return matched;
        }
        // Each corner that has its own list is resolved against the same state set, overriding the
        // chosen model's corner.
        ShapeAppearanceModel.Builder builder = matched.toBuilder();
        if (stateListCornerSize != null) {
            builder.topLeftCorner = stateListCornerSize.resolve(iArr);
        }
        if (stateListCornerSize3 != null) {
            builder.topRightCorner = stateListCornerSize3.resolve(iArr);
        }
        if (stateListCornerSize2 != null) {
            builder.bottomLeftCorner = stateListCornerSize2.resolve(iArr);
        }
        if (stateListCornerSize4 != null) {
            builder.bottomRightCorner = stateListCornerSize4.resolve(iArr);
        }
        return builder.build();
    }

    /**
     * Both arrays are copied at full length, so adding to the builder leaves this object
     * unchanged. The spec arrays inside them are shared.
     */
    public final Builder toBuilder() {
        Builder builder = new Builder();
        int i = this.stateCount;
        builder.stateCount = i;
        builder.defaultState = this.defaultState;
        int[][] iArr = this.stateSpecs;
        int[][] iArr2 = new int[iArr.length][];
        builder.stateSpecs = iArr2;
        ShapeAppearanceModel[] shapeAppearanceModelArr = this.stateDrawables;
        builder.stateDrawables = new ShapeAppearanceModel[shapeAppearanceModelArr.length];
        System.arraycopy(iArr, 0, iArr2, 0, i);
        System.arraycopy(shapeAppearanceModelArr, 0, builder.stateDrawables, 0, builder.stateCount);
        builder.topLeftCorner = this.topLeftCorner;
        builder.topRightCorner = this.topRightCorner;
        builder.bottomLeftCorner = this.bottomLeftCorner;
        builder.bottomRightCorner = this.bottomRightCorner;
        return builder;
    }

    /**
     * Takes the builder's arrays without copying them. An addState on the same builder that fits
     * in the existing slots writes into these arrays, while this stateCount stays fixed.
     */
    public StateListColorList(Builder builder) {
        this.stateCount = builder.stateCount;
        this.defaultState = builder.defaultState;
        this.stateSpecs = builder.stateSpecs;
        this.stateDrawables = builder.stateDrawables;
        this.topLeftCorner = builder.topLeftCorner;
        this.topRightCorner = builder.topRightCorner;
        this.bottomLeftCorner = builder.bottomLeftCorner;
        this.bottomRightCorner = builder.bottomRightCorner;
    }

    /**
     * Adds one state to the builder for each item element under the selector. The parser must be
     * positioned on the selector's start tag when this is called.
     */
    public static void parseSelectorItems(Builder builder, Context context, XmlResourceParser xmlPullParser, AttributeSet attributeSet, Resources.Theme theme) throws XmlPullParserException, IOException {
        int depth = xmlPullParser.getDepth() + 1;
        while (true) {
            int next = xmlPullParser.next();
            // In XmlPullParser, 1 is END_DOCUMENT: the input ran out before the selector closed.
            if (next == 1) {
                return;
            }
            int depth2 = xmlPullParser.getDepth();
            // An END_TAG (3) above item depth is the selector closing, which ends parsing.
            // START_TAGs (2) deeper than item depth are skipped.
            if (depth2 >= depth || next != 3) {
                if (next == 2 && depth2 <= depth && xmlPullParser.getName().equals("item")) {
                    // Uses the theme when there is one, so theme attribute references resolve. The
                    // values at index 0 and index 1 become the two resource ids for the model.
                    TypedArray obtainAttributes = theme == null ? context.getResources().obtainAttributes(attributeSet, StyleableResourceIds.DatePickerAttrs) : theme.obtainStyledAttributes(attributeSet, StyleableResourceIds.DatePickerAttrs, 0, 0);
                    int resourceId = obtainAttributes.getResourceId(0, 0);
                    int resourceId2 = obtainAttributes.getResourceId(1, 0);
                    ShapeAppearanceModel build = ShapeAppearanceModel.builder(context, resourceId, resourceId2).build();
                    // Recycled as soon as both ids are read, before the state attributes are
                    // walked.
                    obtainAttributes.recycle();
                    int[] iArr = new int[attributeSet.getAttributeCount()];
                    int attributeCount = attributeSet.getAttributeCount();
                    int i = 0;
                    // Collect the state attributes; false states are stored negated.
                    for (int i2 = 0; i2 < attributeCount; i2++) {
                        int attributeNameResource = attributeSet.getAttributeNameResource(i2);
                        // The two shape attributes are not states, so they stay out of the spec.
                        // Example: state_checked true and state_enabled false give the spec
                        // state_checked, minus state_enabled.
                        if (attributeNameResource != R.attr.shapeAppearance && attributeNameResource != R.attr.shapeAppearanceOverlay) {
                            int i3 = i + 1;
                            if (!attributeSet.getAttributeBooleanValue(i2, false)) {
                                attributeNameResource = -attributeNameResource;
                            }
                            iArr[i] = attributeNameResource;
                            i = i3;
                        }
                    }
                    // The array was sized for every attribute, so it is cut down to the i state
                    // ids actually written.
                    builder.addState(StateSet.trimStateSet(iArr, i), build);
                }
            } else {
                return;
            }
        }
    }

    /**
     * Reads a shape state list from the XML resource at index i. It returns null for an unset id,
     * a resource that is not xml, a root that is not a selector, a selector with no items, or a
     * parse failure.
     */
    public static StateListColorList createFromResource(Context context, TypedArray typedArray, int i) {
        int resourceId = typedArray.getResourceId(i, 0);
        if (resourceId == 0 || !Objects.equals(context.getResources().getResourceTypeName(resourceId), "xml")) {
            return null;
        }
        Builder builder = new Builder();
        builder.reset();
        try {
            XmlResourceParser xml = context.getResources().getXml(resourceId);
            try {
                AttributeSet asAttributeSet = Xml.asAttributeSet(xml);
                int next;
                while (true) {
                    // Skips ahead to the first START_TAG or to END_DOCUMENT, whichever comes
                    // first.
                    next = xml.next();
                    if (next == 2 || next == 1) {
                        break;
                    }
                }
                if (next == 2) {
                    // Any other root element leaves the builder empty, so build returns null.
                    if (xml.getName().equals("selector")) {
                        parseSelectorItems(builder, context, xml, asAttributeSet, context.getTheme());
                    }
                } else {
                    throw new XmlPullParserException("No start tag found");
                }
            } catch (Throwable th) {
                // Closes the parser on any failure and rethrows; if close also fails, that
                // exception is kept as a suppressed one.
                if (xml != null) {
                    try {
                        xml.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                }
                throw th;
            }
            xml.close();
        } catch (XmlPullParserException | IOException | Resources.NotFoundException unused) {
            // Parse, IO and missing-resource errors throw away partial states, so the result is
            // null rather than a half-read list. Any other exception still propagates.
            builder.reset();
            builder.stateCount = 0;
        }
        return builder.build();
    }

    @Override
    public final boolean isStateful() {
        StateListCornerSize stateListCornerSize = this.topLeftCorner;
        StateListCornerSize stateListCornerSize2 = this.topRightCorner;
        StateListCornerSize stateListCornerSize3 = this.bottomLeftCorner;
        StateListCornerSize stateListCornerSize4 = this.bottomRightCorner;
        // Only an entry count above one, in this list or in any corner list, can make the shape
        // differ between states.
        if (this.stateCount <= 1
                && (stateListCornerSize == null || stateListCornerSize.stateCount <= 1)
                && (stateListCornerSize2 == null || stateListCornerSize2.stateCount <= 1)
                && (stateListCornerSize3 == null || stateListCornerSize3.stateCount <= 1)
                && (stateListCornerSize4 == null || stateListCornerSize4.stateCount <= 1)) {
            return false;
        }
        return true;
    }

    @Override
    public final ShapeAppearanceModel withCornerSize(CornerSize cornerSize) {
        // Like the float overload, this drops the state variants and works from the base state.
        return getBaseState().withCornerSize(cornerSize);
    }
}
