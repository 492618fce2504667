/*
 * Combines two values into one in a way chosen by the opcode: concatenating lists, keeping the
 * first of two snapshots, comparing ranked images by score, taking a screen's current content,
 * counting thread-bound context elements, merging trend previews, or passing a value to a default
 * callback. Most branches cast p1 and p2 to the types they expect, so a wrong pairing fails with a
 * ClassCastException.
 */
package unnamed;

import com.daltarel.freepik.features.trends.data.model.PreviewScheme;
import com.daltarel.freepik.features.trends.data.model.TrendScheme;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;

public final class CombineFunction implements SuspendFunction2 {

    public final byte opcode;

    public CombineFunction(byte opcode) {
        this.opcode = opcode;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (opcode) {
            case 0: {
                List<?> list1 = (List<?>) p1;
                List<?> list2 = (List<?>) p2;

                // A copy of list1 is made so neither input changes, so [a, b] and [c] give [a, b,
                // c]. With a null list1, list2 itself is returned rather than a copy.
                if (list1 != null) {
                    List<Object> list3 = new ArrayList<>(list1);
                    list3.addAll(list2);
                    list2 = list3;
                }

                return list2;
            }
            case 1: {
                ValueSnapshot first = (ValueSnapshot) p1;
                ValueSnapshot second = (ValueSnapshot) p2;

                // Cases 1 to 3 return p1 unchanged and use p2 for nothing beyond its cast.
                return first;
            }
            case 2: {
                ResponseData legacyResponse = (ResponseData) p1;
                ResponseData viewResponse = (ResponseData) p2;

                return legacyResponse;
            }
            case 3: {
                LayoutSnapshot legacyResponse = (LayoutSnapshot) p1;
                LayoutSnapshot viewResponse = (LayoutSnapshot) p2;

                return legacyResponse;
            }
            case 4: {
                RankedImage imageA = (RankedImage) p1;
                RankedImage imageB = (RankedImage) p2;

                // A missing score counts as 0.0. An image scored 0.7 compared with an unscored one
                // gives 1, so the unscored image comes first in ascending order.
                Object jpeg01ScoreOrDefault = imageA.metadata.values.get(MetadataKeys.SCORE);
                if (jpeg01ScoreOrDefault == null) {
                    jpeg01ScoreOrDefault = 0.0F;
                }
                float score = ((Number) jpeg01ScoreOrDefault).floatValue();

                Object jpeg01ScoreOrDefault2 = imageB.metadata.values.get(MetadataKeys.SCORE);
                if (jpeg01ScoreOrDefault2 == null) {
                    jpeg01ScoreOrDefault2 = 0.0F;
                }
                float score2 = ((Number) jpeg01ScoreOrDefault2).floatValue();

                return Float.compare(score, score2);
            }
            case 5: {
                ObjectPredicate historyEntryA = (ObjectPredicate) p1;
                NavigationEntry historyEntryB = (NavigationEntry) p2;

                // p1 is only cast; the result is the current value of the entry's content state.
                return (ScreenContent) historyEntryB.content.state.getValue();
            }
            case 6: {
                ExecutionContext.Element valueB = (ExecutionContext.Element) p2;

                // Only ThreadBoundElement values change the accumulator: a non-Integer p1 counts
                // as 1 and becomes 2, an Integer 3 becomes 4, and an Integer 0 is replaced by the
                // element itself. Other elements leave p1 as it is.
                if (valueB instanceof ThreadBoundElement) {
                    Integer count = p1 instanceof Integer ? (Integer) p1 : null;
                    int value = count != null ? count : 1;
                    p1 = value == 0 ? valueB : value + 1;
                }
                return p1;
            }
            case 7: {
                PreviewScheme previewA = (PreviewScheme) p1;
                PreviewScheme previewB = (PreviewScheme) p2;
                return TrendScheme.mergePreviews(previewA, previewB);
            }
            default: {
                // p2 must be Unit for this cast to succeed; p1 goes to
                // DefaultCallbacks.INSTANCE.onValue, and the result is always Unit.INSTANCE.
                Unit unit = (Unit) p2;
                DefaultCallbacks.INSTANCE.onValue.invoke(p1);
                return Unit.INSTANCE;
            }
        }
    }
}
