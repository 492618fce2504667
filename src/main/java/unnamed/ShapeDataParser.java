/*
 * Parses an animated path property from JSON into either a keyframed shape or a split x/y value.
 * parseShape reads the object's k, x and y names, and k goes through parseKeyframes, which accepts
 * an array of keyframes or a single static value. String-valued x or y entries are skipped and
 * only raise a warning.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public final class ShapeDataParser {

    /**
     * selectName returns 0, 1 or 2 in this order: k, x, y.
     */
    public static final JsonReader.Options PROPERTY_NAMES = JsonReader.Options.of("k", "x", "y");

    public static KeyframeProvider parseShape(JsonReaderImpl reader, AnimationContext context) throws IOException {
        SetContributionList shape = null;
        KeyframesProvider yValue = null;
        KeyframesProvider xValue = null;
        // Set when x or y holds a string, which is skipped instead of parsed.
        boolean inlineExpressionPropertySeen = false;

        reader.beginObject();
        while (reader.peek() != JsonReader.Token.END_OBJECT) {
            final int selectedName = reader.selectName(PROPERTY_NAMES);
            switch (selectedName) {
                case 0:
                    shape = parseKeyframes(reader, context);
                    break;
                case 1:
                        // A string here is an expression; skipping it keeps the reader positioned
                        // at the next name.
                        if (reader.peek() == JsonReader.Token.STRING) {
                            reader.skipValue();
                            inlineExpressionPropertySeen = true;
                        } else {
                            xValue = UiHelpers.readFontWithCoverage(reader, context, true);
                        }
                        break;
                case 2:
                        if (reader.peek() == JsonReader.Token.STRING) {
                            reader.skipValue();
                            inlineExpressionPropertySeen = true;
                        } else {
                            yValue = UiHelpers.readFontWithCoverage(reader, context, true);
                        }
                        break;
                default:
                    // An unmatched name is still pending, so both it and its value are skipped to
                    // keep the reader in step.
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();

        // One warning is added however many string properties were seen.
        if (inlineExpressionPropertySeen) {
            context.addWarning("Lottie doesn't support expressions.");
        }

        // k takes precedence, so any x and y values are dropped; without k, x or y may still be
        // null if they were absent.
        if (shape != null) {
            return shape;
        }
        return new AnimatableSplitPathValue(xValue, yValue);
    }

    public static SetContributionList parseKeyframes(
            JsonReaderImpl reader, AnimationContext context)
            throws IOException {
        ArrayList keyframes = new ArrayList<>();
        // Array form: each element becomes a PathKeyframe, and the builder is told whether the
        // element is an object.
        if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            reader.beginArray();
            while (reader.hasNext()) {
                boolean isObject = reader.peek() == JsonReader.Token.BEGIN_OBJECT;
                Keyframe keyframe = KeyframeBuilder.build(reader, context, PathHelper.getDefaultScale(),
                        UiUtils.NO_OP_C, isObject, false);
                keyframes.add(new PathKeyframe(context, keyframe));
            }
            reader.endArray();
            // Runs only for the array form, after the full list is built.
            KeyframeParser.setEndFrames(keyframes);
        } else {
            // Non-array input yields exactly one keyframe, while an empty array yields none.
            keyframes.add(new Keyframe(ValueParser.parseValue(reader, PathHelper.getDefaultScale())));
        }
        return new SetContributionList(keyframes);
    }

}
