/*
 * Chooses a ShapeAppearanceModel by view state from parallel arrays of state specs and models, and
 * can override each corner size with a StateValueList. getStateFor returns the first entry whose
 * spec matches the given states, then falls back to a wildcard match, then to defaultState. It
 * then applies any non-null corner lists for those states. resolveDefault does the same with each
 * list's default value and backs getDefaultDrawable, withScale and withMode. Instances come from
 * Builder, either filled by addState or parsed from an XML "selector" resource by fromXml and
 * parseItems.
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

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class ShapeAppearanceStateList implements ShapeModel {
    /**
     * Number of entries in use; the arrays can be longer because their capacity grows in steps of
     * 10, and slots past count are unused.
     */
    public final int count;
    /**
     * Each spec follows the StateSet convention: a positive id must be present and a negative id
     * must be absent.
     */
    public final int[][] stateSpecs;
    public final ShapeAppearanceModel defaultState;
    public final ShapeAppearanceModel[] stateDrawables;
    /**
     * Optional; when non-null its value replaces the top-left corner size, and the other three
     * lists map to top-right, bottom-left and bottom-right in field order.
     */
    public final StateValueList alphaSpec;
    public final StateValueList scaleSpec;
    public final StateValueList translationSpec;
    public final StateValueList elevationSpec;

    @Override
    public ShapeAppearanceModel withScale(float scale) {
        // Corner overrides are applied first through resolveDefault, then the scale is passed to
        // withCornerRadius.
        return resolveDefault().withCornerRadius(scale);
    }

    @Override
    public ShapeAppearanceModel getStateFor(int[] states) {
        // Order matters: the first matching entry wins, so with specs [pressed] then [] and states
        // {pressed, enabled}, entry 0 is chosen, while states {enabled} select entry 1.
        int index = -1;
        for (int i = 0; i < count; i++) {
            if (StateSet.stateSetMatches(stateSpecs[i], states)) {
                index = i;
                break;
            }
        }
        if (index < 0) {
            // If none match, fall back to the wildcard state
            index =
                    -1;
            // Second pass tests each spec against the empty WILD_CARD set, so an entry that
            // requires no state can still be picked; if none qualifies, defaultState is used.
            for (int i = 0; i < count; i++) {
                if (StateSet.stateSetMatches(stateSpecs[i], StateSet.WILD_CARD)) {
                    index = i;
                    break;
                }
            }
        }
        ShapeAppearanceModel resolved = index < 0 ? defaultState : stateDrawables[index];
        // Each non-null list supplies its corner size for the current states, and the result is
        // rebuilt from a builder of the chosen model.
        if (alphaSpec != null || scaleSpec != null || translationSpec != null || elevationSpec != null) {
            ShapeAppearanceModel.Builder builder = resolved.toBuilder();
            if (alphaSpec != null) {
                builder.topLeftCornerSize = alphaSpec.getValueForState(states);
            }

            if (scaleSpec != null) {
                builder.topRightCornerSize = scaleSpec.getValueForState(states);
            }

            if (translationSpec != null) {
                builder.bottomLeftCornerSize = translationSpec.getValueForState(states);
            }

            if (elevationSpec != null) {
                builder.bottomRightCornerSize = elevationSpec.getValueForState(states);
            }

            resolved = builder.build();
        }
        return resolved;
    }

    @Override
    public ShapeAppearanceModel[] getDrawables() {
        return stateDrawables;
    }

    public ShapeAppearanceModel resolveDefault() {
        ShapeAppearanceModel resolved = defaultState;
        // Same corner mapping as getStateFor, but each list contributes its defaultValue instead
        // of a per-state lookup.
        if (alphaSpec != null || scaleSpec != null || translationSpec != null || elevationSpec != null) {
            ShapeAppearanceModel.Builder builder = defaultState.toBuilder();
            if (alphaSpec != null) {
                builder.topLeftCornerSize = alphaSpec.defaultValue;
            }

            if (scaleSpec != null) {
                builder.topRightCornerSize = scaleSpec.defaultValue;
            }

            if (translationSpec != null) {
                builder.bottomLeftCornerSize = translationSpec.defaultValue;
            }

            if (elevationSpec != null) {
                builder.bottomRightCornerSize = elevationSpec.defaultValue;
            }

            resolved = builder.build();
        }
        return resolved;
    }

    @Override
    public ShapeAppearanceModel getDefaultDrawable() {
        return resolveDefault();
    }

    @Override
    public ShapeAppearanceModel withMode(RelativeCornerSize cornerSize) {
        return resolveDefault().withCornerSize(cornerSize);
    }

    /**
     * Builds a Builder whose arrays have the same capacity and hold the first count entries; the
     * inner spec arrays, models and corner lists are shared references, not copies.
     */
    public ShapeAppearanceStateList.Builder copy() {
        ShapeAppearanceStateList.Builder builder = new ShapeAppearanceStateList.Builder();
        builder.count = count;
        builder.defaultState = defaultState;
        builder.stateSpecs = new int[stateSpecs.length][];
        builder.stateDrawables = new ShapeAppearanceModel[stateDrawables.length];
        System.arraycopy(stateSpecs, 0, builder.stateSpecs, 0, count);
        System.arraycopy(stateDrawables, 0, builder.stateDrawables, 0, builder.count);
        builder.alphaSpec = alphaSpec;
        builder.scaleSpec = scaleSpec;
        builder.translationSpec = translationSpec;
        builder.elevationSpec = elevationSpec;
        return builder;
    }

    @Override
    public boolean isStateful() {
        // Stateful when more than one entry exists or any corner list has more than one state; for
        // example, one entry plus an alphaSpec with stateCount 2 gives true.
        return count > 1
                || alphaSpec != null && alphaSpec.stateCount > 1
                || scaleSpec != null && scaleSpec.stateCount > 1
                || translationSpec != null && translationSpec.stateCount > 1
                || elevationSpec != null && elevationSpec.stateCount > 1;
    }

    /**
     * Takes the builder's arrays by reference rather than copying them.
     */
    public ShapeAppearanceStateList(Builder builder) {
        this.count = builder.count;
        this.defaultState = builder.defaultState;
        this.stateSpecs = builder.stateSpecs;
        this.stateDrawables = builder.stateDrawables;
        this.alphaSpec = builder.alphaSpec;
        this.scaleSpec = builder.scaleSpec;
        this.translationSpec = builder.translationSpec;
        this.elevationSpec = builder.elevationSpec;
    }

    /**
     * Returns null when the attribute has no resource or the resource is not of type xml; any
     * other root tag than "selector" leaves the builder empty, so build also returns null.
     */
    public static ShapeAppearanceStateList fromXml(
            Context context, TypedArray attrs, int index) {
        int resourceId = attrs.getResourceId(index, 0);
        if (resourceId == 0 || !Objects.equals(context.getResources().getResourceTypeName(resourceId),
                "xml")) {
            return null;
        }
        ShapeAppearanceStateList.Builder builder = new ShapeAppearanceStateList.Builder();
        // Needed because the no-argument Builder leaves the arrays null, and addState would fail
        // on stateSpecs.length.
        builder.reset();
        try {
            XmlResourceParser parser = context.getResources().getXml(resourceId);
            try {
                AttributeSet attributeSet = Xml.asAttributeSet(parser);

                int type;
                // Skips the prolog and anything else before the root element.
                while ((type = parser.next()) != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
                    // Skip until the first start tag
                }
                if (type != XmlPullParser.START_TAG) {
                    throw new XmlPullParserException("No start tag found");
                }
                if (parser.getName().equals("selector")) {
                    ShapeAppearanceStateList.parseItems(builder, context, parser, attributeSet, context.getTheme());
                }
            } catch (Throwable ex) {
                // Closes the parser on any failure and attaches a close failure as suppressed
                // before rethrowing, as try-with-resources would.
                if (parser != null) {
                    try {
                        parser.close();
                    } catch (Throwable closeError) {
                        ex.addSuppressed(closeError);
                    }
                }
                throw ex;
            }
            // Reached only when parsing succeeded; the failure path has already closed the parser.
            parser.close();
        } catch (XmlPullParserException | IOException | Resources.NotFoundException ignore) {
            // Parse and resource errors are swallowed: arrays and the default are replaced, and
            // count is cleared so build returns null.
            builder.reset();
            builder.count = 0;
        }
        return builder.build();
    }

    public static void parseItems(
            ShapeAppearanceStateList.Builder builder,
            Context context,
            XmlResourceParser parser,
            AttributeSet attributeSet,
            final Resources.Theme theme)
            throws XmlPullParserException, IOException {
        // Items count only as direct children of the selector; deeper tags and non-item tags are
        // skipped.
        int innerDepth = parser.getDepth() + 1;
        int type;
        while ((type = parser.next()) != XmlPullParser.END_DOCUMENT) {
            int depth = parser.getDepth();
            // An end tag shallower than the items closes the selector, which ends parsing.
            if (depth < innerDepth && type == XmlPullParser.END_TAG) {
                return;
            }
            if (type != XmlPullParser.START_TAG || depth > innerDepth || !parser.getName().equals("item")) {
                continue;
            }
            Resources resources = context.getResources();
            // With a theme, obtainStyledAttributes resolves theme attribute references; without
            // one, only the raw attribute values are read.
            TypedArray typedArray = theme == null ? resources.obtainAttributes(attributeSet,
                    ResourceIdArrays.shapeAppearanceAttrs)
                    : theme.obtainStyledAttributes(attributeSet,
                            ResourceIdArrays.shapeAppearanceAttrs, 0, 0);
            // The resource ids at indexes 0 and 1 are read, defaulting to 0 when unset, and the
            // style built from them becomes this item's model.
            ShapeAppearanceModel shapeAppearanceModel =
                    ShapeAppearanceModel.builderFromStyle(
                            context,
                            typedArray.getResourceId(0, 0),
                            typedArray.getResourceId(1, 0))
                            .build();
            // Recycled before the next item so each loop pass obtains and releases its own array.
            typedArray.recycle();

            // Every attribute except the two shape appearance attributes becomes a state, as a
            // positive id when true and a negative id when false. For example,
            // state_pressed="true" and state_enabled="false" give [pressed, -enabled], trimmed to
            // the j entries written.
            int j = 0;
            int attributeCount = attributeSet.getAttributeCount();
            int[] states = new int[attributeCount];
            for (int i = 0; i < attributeCount; i++) {
                int stateResId = attributeSet.getAttributeNameResource(i);
                if (stateResId == R.attr.shapeAppearance
                        || stateResId == R.attr.shapeAppearanceOverlay) {
                    continue;
                }
                states[j++] =
                        attributeSet.getAttributeBooleanValue(i, false) ? stateResId
                                : -stateResId;
            }
            states = StateSet.trimStateSet(states, j);

            // An item with no state attributes gets an empty spec, which also makes its model the
            // default.
            builder.addState(states, shapeAppearanceModel);
        }
    }

    public static final class Builder {
        /**
         * Starts at 0 and is never changed by reset, so callers that need an empty builder clear
         * it themselves, as fromXml does.
         */
        public int count;
        public int[][] stateSpecs;
        public ShapeAppearanceModel defaultState;
        public ShapeAppearanceModel[] stateDrawables;
        public StateValueList alphaSpec;
        public StateValueList scaleSpec;
        public StateValueList translationSpec;
        public StateValueList elevationSpec;

        /**
         * Starts with one wildcard entry, so count is 1 and the given model is also the default.
         */
        public Builder(ShapeAppearanceModel defaultState) {
            reset();
            addState(StateSet.WILD_CARD, defaultState);
        }

        public final ShapeAppearanceStateList build() {
            // With no entries there is nothing to choose from, so null is returned instead of a
            // list.
            if (count == 0) {
                return null;
            }
            return new ShapeAppearanceStateList(this);
        }

        public final void reset() {
            // Leaves count and the four corner lists as they were.
            this.defaultState = new ShapeAppearanceModel();
            this.stateSpecs = new int[10][];
            this.stateDrawables = new ShapeAppearanceModel[10];
        }

        public final void addState(int[] spec, ShapeAppearanceModel shapeAppearance) {
            // The first entry becomes the default, and any later entry with an empty spec replaces
            // it.
            if (count == 0 || spec.length == 0) {
                this.defaultState = shapeAppearance;
            }
            // Grows the capacity by 10 when full: at count 10 with length 10 the arrays become
            // length 20, with the first 10 entries copied.
            if (count >= stateSpecs.length) {
                int growSize = count + 10;
                int[][] nse = new int[growSize][];
                System.arraycopy(stateSpecs, 0, nse, 0, count);
                this.stateSpecs = nse;
                ShapeAppearanceModel[] ncd = new ShapeAppearanceModel[growSize];
                System.arraycopy(stateDrawables, 0, ncd, 0, count);
                this.stateDrawables = ncd;
            }
            stateSpecs[count] = spec;
            stateDrawables[count] = shapeAppearance;
            count++;
        }

        /**
         * Leaves arrays null and count 0; reset must run before addState.
         */
        public Builder() {}
    }
}
