/*
 * Holds a title, an item list, an extra value and four callbacks, and works as a two-argument
 * Compose render lambda that draws them through TextSection.render. On invoke, the first argument
 * is used as the Composer2 and the second is ignored. Changed flags come from
 * ComposeChangedFlags.changedFlags(1).
 */
package unnamed;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ItemsPickerState implements Function2 {
    public final ch5 onFirstAction;
    public final OneArgFunction onSecondAction;
    public final NoArgFunction onThirdAction;
    public final ch5 onFourthAction;
    public final ArrayList items;
    public final Object extra;
    public final String title;
    public final byte flags;

    public ItemsPickerState(String str, ArrayList arrayList, Object obj, ch5 firstAction, OneArgFunction oneArgFunction, NoArgFunction noArgFunction, ch5 fourthAction, int unusedFlags, int flags) {
        this.title = str;
        this.items = arrayList;
        this.extra = obj;
        this.onFirstAction = firstAction;
        this.onSecondAction = oneArgFunction;
        this.onThirdAction = noArgFunction;
        this.onFourthAction = fourthAction;
        // Only the low 8 bits of flags are kept, and they are passed unchanged to
        // TextSection.render.
        this.flags = (byte) flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer2 composer2 = (Composer2) obj;
        int changed = ComposeChangedFlags.changedFlags(1);
        TextSection.render(this.title, this.items, this.extra, this.onFirstAction, this.onSecondAction, this.onThirdAction, this.onFourthAction, composer2, changed, this.flags);
        return Unit.INSTANCE;
    }
}
