/*
 * Implements one-argument callbacks whose behaviour depends on kind, with payload and flag
 * captured at construction. Kind 0 builds a configured scope from a context source. Kind 1
 * rewrites inbox screen state for a set of item ids. Kind 2 writes a flag and a label to a sheet
 * writer, and any other kind writes a progress value and an adjust action. Kind 0 returns the
 * wrapped scope, kind 1 a copied state, and the rest UnitValue.INSTANCE.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Set;

public final class TaggedFunction implements OneArgFunction {
    public final byte kind;
    public final Object payload;
    public final boolean flag;

    public TaggedFunction(Object obj, boolean z, byte b) {
        this.kind = b;
        this.payload = obj;
        this.flag = z;
    }

    @Override
    public final Object invoke(Object obj) {
        int i;
        switch (this.kind) {
            case 0:
                ScopeNode scopeNode = (ScopeNode) this.payload;
                ContextSource contextSource = (ContextSource) obj;
                contextSource.getClass();
                // The ScopedContext is created first, then prepare runs on the source, and only
                // after that is the scope wrapped with flag.
                ScopedContext scopedContext = new ScopedContext(contextSource, scopeNode);
                ScopeNodeConfig config = scopeNode.config;
                contextSource.prepare();
                return Scopes.wrap(new ConfiguredScope(config, scopedContext), this.flag);
            case 1:
                // Payload holds the ids of the items to rebuild; items whose id is not in the set
                // are added to the new list unchanged.
                Set set = (Set) this.payload;
                com.daltarel.freepik.features.inbox.presentation.ui.InboxScreen.State state = (com.daltarel.freepik.features.inbox.presentation.ui.InboxScreen.State) obj;
                state.getClass();
                Iterable<InboxState> iterable = state.items;
                int F = ListUtils.sizeOrDefault(iterable, 10);
                ArrayList arrayList = new ArrayList(F);
                for (InboxState inboxState : iterable) {
                    if (set.contains(inboxState.id)) {
                        String str = inboxState.id;
                        String str2 = inboxState.title;
                        String str3 = inboxState.body;
                        InboxItemType itemType = inboxState.type;
                        InboxItemStatus itemStatus = inboxState.status;
                        String str4 = inboxState.image;
                        String str5 = inboxState.link;
                        String str6 = inboxState.sentAt;
                        InboxItemAction itemAction = inboxState.action;
                        long j = inboxState.createdAt;
                        boolean z = this.flag;
                        // The new InboxState keeps every field of the matching item except the
                        // last constructor argument, which takes flag.
                        inboxState = new InboxState(str, str2, str3, itemType, itemStatus, str4, str5, str6, itemAction, j, z);
                    }
                    arrayList.add(inboxState);
                }
                Iterable<InboxState> iterable2 = arrayList;
                if (arrayList.isEmpty()) {
                    i = 0;
                } else {
                    int i2 = 0;
                    // Counts the items that are still unread
                    for (InboxState inboxState2 : iterable2) {
                        // Increments before the sign test. Past Integer.MAX_VALUE the count wraps
                        // negative and throwCountOverflow is called. For items that are read,
                        // unread and unread, the loop ends with i2 equal to 2.
                        if (!inboxState2.isRead && (i2 = i2 + 1) < 0) {
                            AdapterItems.throwCountOverflow();
                            throw null;
                        }
                    }
                    i = i2;
                }
                // Returns a copy of the state whose arguments include the rebuilt list and the
                // unread count; an empty list gives a count of 0.
                return com.daltarel.freepik.features.inbox.presentation.ui.InboxScreen.State.copy(state, false, false, false, arrayList, null, null, i, 0, false, null, null, null, null, 8119);
            case 2:
                String str7 = (String) this.payload;
                SheetWriter sheetWriter = (SheetWriter) obj;
                sheetWriter.getClass();
                // The flag is written before the label.
                SheetLogger.setFlag(sheetWriter, this.flag);
                SheetLogger.setLabel(sheetWriter, str7);
                return UnitValue.INSTANCE;
            default:
                ProgressState progressState = (ProgressState) this.payload;
                SheetWriter sheetWriter2 = (SheetWriter) obj;
                // The marker is set only when flag is false.
                if (!this.flag) {
                    PropertyRef<Object>[] properties = SheetLogger.properties;
                    sheetWriter2.set(SheetKeys.marker, UnitValue.INSTANCE);
                }
                // Keeps two decimals: 0.4567 times 100 is 45.67. If FloatToInt.round gives 46,
                // dividing by 100 yields the text 0.46.
                String valueOf = String.valueOf(FloatToInt.round(progressState.value.getFloatValue() * 100.0f) / 100.0f);
                PropertyRef<Object>[] properties2 = SheetLogger.properties;
                SheetKey valueTextKey = SheetKeys.valueText;
                PropertyRef<Object> propertyRef = SheetLogger.properties[0];
                valueTextKey.getClass();
                sheetWriter2.set(valueTextKey, valueOf);
                // The adjust action is built from the same ProgressState object, not from the
                // formatted text.
                ProgressAction progressAction = new ProgressAction(progressState, (byte) 0);
                sheetWriter2.set(SheetActions.adjust, new ActionEntry(null, progressAction));
                return UnitValue.INSTANCE;
        }
    }

    /**
     * Sets the same fields as the other constructor with the first two parameters swapped; either
     * constructor can build any kind.
     */
    public TaggedFunction(boolean z, Object obj, byte b) {
        this.kind = b;
        this.flag = z;
        this.payload = obj;
    }
}
