/*
 * Reads a JSON object into a list of keyframes, then links neighbours so each keyframe ends where
 * the next one starts. parseKeyframes walks the object's fields and parses only the "k" entry
 * through SingleKeyframeParser. It then passes the list to linkKeyframes, which fills in end
 * frames and missing end values from the following keyframe. A string in place of the object only
 * adds a warning and yields an empty list.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public final class KeyframeParser
{
    public static final JsonReader.Options valuesKey = JsonReader.Options.of("k");

    public static ArrayList parseKeyframes(JsonReader jsonReader, LottieComposition lottieComposition, float scale, ScaledValueParser scaledValueParser, boolean multiDimensional) throws IOException {
        ArrayList items = new ArrayList<>();
        // A string token adds only a warning; no call here consumes it, and the list comes back
        // empty.
        if(jsonReader.peek() == JsonReader.JsonToken.STRING)
            lottieComposition.addWarning("Lottie doesn't support expressions.");
        else {
            // Fields other than "k" are skipped, so only that key contributes keyframes.
            for(jsonReader.beginObject(); jsonReader.hasNext();) {
                if(jsonReader.selectName(valuesKey) != 0)
                    jsonReader.skipValue();
                else
                if(jsonReader.peek() == JsonReader.JsonToken.BEGIN_ARRAY)
                {
                    jsonReader.beginArray();
                    // An array starting with a number is a single value, not a list of keyframes
                    if(jsonReader.peek() == JsonReader.JsonToken.NUMBER)
                    {
                        items.add(SingleKeyframeParser.parse(jsonReader, lottieComposition, scale, scaledValueParser, false, multiDimensional));
                    } else
                    {
                        // The fifth argument is true only inside this keyframe-list loop; both
                        // single-value forms pass false.
                        while(jsonReader.hasNext()) 
                            items.add(SingleKeyframeParser.parse(jsonReader, lottieComposition, scale, scaledValueParser, true, multiDimensional));
                    }
                    jsonReader.endArray();
                } else
                {
                    items.add(SingleKeyframeParser.parse(jsonReader, lottieComposition, scale, scaledValueParser, false, multiDimensional));
                }
            }

            jsonReader.endObject();
            linkKeyframes(items);
        }
        return items;
    }

    /**
     * For a pair k0 (start 0) and k1 (start 10), k0.endFrame becomes 10 and a null k0.endValue
     * takes k1.startValue; a BezierPathKeyframe rebuilds its path after that change.
     */
    public static void linkKeyframes(ArrayList arraylist)
    {
        int j = arraylist.size();
        Keyframe keyframe;
        for(int i = 0; i < j - 1; i++)
        {
            keyframe = (Keyframe)arraylist.get(i);
            Keyframe keyframe1 = (Keyframe)arraylist.get(i + 1);
            keyframe.endFrame = keyframe1.startFrame;
            if(((Keyframe) (keyframe)).endValue == null && keyframe1.startValue != null)
            {
                keyframe.endValue = keyframe1.startValue;
                if(keyframe instanceof BezierPathKeyframe)
                    ((BezierPathKeyframe)keyframe).buildPath();
            }
        }

        // The last keyframe has no successor to borrow from, so it is removed when it lacks a
        // start or end value, but only if another keyframe remains.
        keyframe = (Keyframe)arraylist.get(j - 1);
        if((keyframe.startValue == null || keyframe.endValue == null) && arraylist.size() > 1)
            arraylist.remove(keyframe);
    }
}
