/*
 * Serves ListScrollState with two one-argument callbacks chosen by kind: kind 0 finds the index of
 * an item, and any other kind requests a scroll to an index.
 */
package unnamed;

public final class ScrollToItemAction implements g55 {
    public final byte kind;
    public final ListScrollState owner;

    public ScrollToItemAction(ListScrollState listScrollState, byte b) {
        this.kind = b;
        this.owner = listScrollState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ScrollItemProvider itemProvider = this.owner.itemProvider.invoke();
                int size = itemProvider.size();
                int i = 0;
                // Linear search from index 0 that creates each item in turn and returns the first
                // index whose item equals obj, or -1 if none does; with size 3 and a match at 1 it
                // returns 1 after creating two items.
                while (true) {
                    if (i < size) {
                        if (!itemProvider.createItem(i).equals(obj)) {
                            i++;
                            continue;
                        }
                    } else {
                        i = -1;
                    }
                    return Integer.valueOf(i);
                }
            default:
                int index = (Integer) obj;
                ScrollItemProvider itemProvider2 = this.owner.itemProvider.invoke();
                // An index outside [0, size) is passed to hp6.a with both bounds in the message,
                // for example index 5 with size 3.
                if (index < 0 || index >= itemProvider2.size()) {
                    hp6.a("Can't scroll to index "+index+", it is out of bounds [0, "+itemProvider2.size()+')');
                }
                // launch returns at once, so TRUE is returned before the scroll coroutine on the
                // owner's scope has run.
                CoroutineBuildersKt.launch(this.owner.getCoroutineScope(), null, null, new ListScrollState.ContinuationCallback(this.owner, index, null), 3);
                return Boolean.TRUE;
        }
    }
}
