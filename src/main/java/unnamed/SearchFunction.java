/*
 * Serves two purposes over one list of items, chosen by a kind byte. Kind 0 is a composable
 * content function that emits one layout node per item and runs that item's content inside it. Any
 * other kind searches a character sequence for the earliest position, from a start index, where
 * any item string matches. It returns that position with the matched length, or null when nothing
 * matches.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import kotlin.Unit;

public final class SearchFunction implements SuspendFunction2 {
    public final byte kind;
    public final List items;

    public SearchFunction(List items, byte kind) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte kind = this.kind;
        List items = this.items;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // When the composer says this group need not run, the whole group is skipped and
                // no item nodes are touched.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    int size = items.size();
                    for (int i = 0; i < size; i++) {
                        SuspendFunction2 content = (SuspendFunction2) items.get(i);
                        // Each node is stamped with an int folded from the composer's current
                        // composite key hash.
                        int keyHash = Long.hashCode(composer.getCompositeKeyHash());
                        ComposeNode.Companion.getClass();
                        // A null applier fails through invalidApplier; the throw after it is
                        // unreachable.
                        if (composer.getApplier() == null) {
                            PaddingUtils.invalidApplier();
                            throw null;
                        }
                        composer.startReusableNode();
                        // During insertion a new node is created; on recomposition the existing
                        // node at this slot is reused.
                        if (composer.isInserting()) {
                            composer.createNode(ComposeNode.Factories.CONSTRUCTOR);
                        } else {
                            composer.useNode();
                        }
                        ComposerSetters.set(composer, ComposeNode.Factories.SET_KEY_HASH, Integer.valueOf(keyHash));
                        // Content runs between the node start and endNode, so whatever it emits
                        // becomes children of this node.
                        content.invoke(composer, 0);
                        composer.endNode();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Finds the first of the strings occurring at or after the start index
                CharSequence sequence = (CharSequence) obj;
                int startIndex = (Integer) obj2;
                sequence.getClass();
                Pair match;
                search:
                {
                    // A single candidate goes straight to an indexOf from startIndex, without the
                    // clamping below.
                    if (items.size() == 1) {
                        String candidate = (String) CollectionUtils.single(items);
                        int index = StringUtils2.indexOf(sequence, candidate, startIndex, false, 4);
                        if (index >= 0) {
                            match = new Pair<>(Integer.valueOf(index), candidate);
                        } else {
                            match = null;
                        }
                    } else {
                        // A negative start is clamped to zero, so -3 becomes 0.
                        if (startIndex < 0) {
                            startIndex = 0;
                        }
                        IndexProgression range = new IndexRange(startIndex, sequence.length(), 1);
                        int step = range.step;
                        int last = range.last;
                        // Strings use String.regionMatches directly; other sequences go through
                        // the generic helper with the same offsets and length.
                        if (sequence instanceof String) {
                            // An empty range, as when start exceeds last, skips the scan and
                            // yields null.
                            if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                                while (true) {
                                    String found = null;
                                    Iterator it = items.iterator();
                                    // At each position the candidates are tried in list order and
                                    // the first hit wins. For items ["ab", "abc"] in "xabc" from
                                    // 0, position 0 fails and position 1 returns "ab", not "abc".
                                    while (it.hasNext()) {
                                        String candidate = (String) it.next();
                                        if (candidate.regionMatches(0, (String) sequence, startIndex, candidate.length())) {
                                            found = candidate;
                                            break;
                                        }
                                    }
                                    if (found != null) {
                                        match = new Pair<>(Integer.valueOf(startIndex), found);
                                        break search;
                                    }
                                    // Checked before stepping, so the last position is tried once
                                    // and the loop stops there.
                                    if (startIndex == last) {
                                        break;
                                    }
                                    startIndex += step;
                                }
                            }
                            match = null;
                        } else {
                            // Same scan as the String path, position by position with candidates
                            // in list order.
                            if (step > 0 && startIndex <= last || step < 0 && last <= startIndex) {
                                while (true) {
                                    String found = null;
                                    Iterator it = items.iterator();
                                    while (it.hasNext()) {
                                        String candidate = (String) it.next();
                                        if (StringUtils2.regionMatches(candidate, 0, sequence, startIndex, candidate.length(), false)) {
                                            found = candidate;
                                            break;
                                        }
                                    }
                                    if (found != null) {
                                        match = new Pair<>(Integer.valueOf(startIndex), found);
                                        break search;
                                    }
                                    if (startIndex == last) {
                                        break;
                                    }
                                    startIndex += step;
                                }
                            }
                            match = null;
                        }
                    }
                }
                // No match at any position gives null.
                if (match == null) {
                    return null;
                }
                // Returns the index with the match's length instead of the string, so the example
                // above gives (1, 2).
                return new Pair<>(match.getFirst(), Integer.valueOf(((String) match.getSecond()).length()));
            }
        }
    }
}
