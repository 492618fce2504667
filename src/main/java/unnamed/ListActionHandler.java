/*
 * Uses a captured list in one of three ways, picked by the case code. It places each list element
 * at offset zero, either with a layer or without one, or it filters an emoji category's emojis
 * against the list and the category's lower-cased title.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListActionHandler implements Function1 {
    public final byte caseId;
    public final ArrayList list;

    public ListActionHandler(ArrayList arrayList, byte b) {
        this.caseId = b;
        this.list = arrayList;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        ArrayList arrayList = this.list;
        // Codes 0 and 1 are explicit; every other code places with a layer.
        switch (this.caseId) {
            case 0:
                Placeable.PlacementScope placeRelative = (Placeable.PlacementScope) obj;
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    Placeable.PlacementScope.placeRelative(placeRelative, (Placeable) arrayList.get(i), 0, 0);
                }
                return Unit.INSTANCE;
            case 1:
                EmojiCategory category = (EmojiCategory) obj;
                // Locale.ROOT keeps the lower-casing the same whatever the device locale; the
                // title and the list go to the filter predicate built by DispatchLambda2.
                String lowerCase = category.title.toLowerCase(Locale.ROOT);
                return new FilteringSequence(new IterableAdapter(category.emojis), true, new DispatchLambda2(arrayList, lowerCase, (byte) 9));
            default:
                Placeable.PlacementScope placeRelativeWithLayer = (Placeable.PlacementScope) obj;
                int size2 = arrayList.size();
                for (int i2 = 0; i2 < size2; i2++) {
                    Placeable.PlacementScope.placeRelativeWithLayer(placeRelativeWithLayer, (Placeable) arrayList.get(i2), 0, 0);
                }
                return Unit.INSTANCE;
        }
    }
}
