/*
 * Matches an opening and a closing delimiter run of one character and wraps the nodes between them
 * in a new node. Method a first rejects some run-length pairs, then picks a one- or two-character
 * node, gathers source spans from opener to closer, and links the node in right after the opener.
 * It returns how many characters it used from each run.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class CharSeparatorRule implements sc3 {
    public final char padding;

    public CharSeparatorRule(char c) {
        this.padding = c;
    }

    @Override
    public final int a(rc3 openingDelimiter, rc3 closingDelimiter) {
        ArrayList arrayList = openingDelimiter.a;
        ArrayList arrayList2 = closingDelimiter.a;
        // When either flag is set, a closing length that is not a multiple of three but sums with
        // the opening length to one gives 0 and no node: lengths 1 and 2 sum to 3, so they are
        // rejected.
        if (openingDelimiter.e || closingDelimiter.d) {
            int closingLength = closingDelimiter.c;
            if (closingLength % 3 != 0 && (openingDelimiter.c + closingLength) % 3 == 0) {
                return 0;
            }
        }
        int size = arrayList.size();
        char padding = this.padding;
        int used = 2;
        jd8 emphasis;
        // Both runs need at least two entries for a cib node that uses 2; otherwise a zy3 node
        // uses 1, so runs of 3 and 1 use 1.
        if (size >= 2 && arrayList2.size() >= 2) {
            String.valueOf(padding);
            emphasis = new cib();
        } else {
            String.valueOf(padding);
            emphasis = new zy3();
            used = 1;
        }
        dc2 sourceSpans = new dc2(0);
        sourceSpans.b(openingDelimiter.b(used));
        jd8 openerNode = (otb) arrayList.get(arrayList.size() - 1);
        otb closerNode = (otb) arrayList2.get(0);
        jd8 afterOpener = openerNode.e;
        ud8 between = new ud8(afterOpener, closerNode);
        // Each node after the opener, up to the closer, is moved under the new node, and its spans
        // are placed between the opener's spans and the closer's spans.
        while (between.hasNext()) {
            jd8 node = (jd8) between.next();
            emphasis.a(node);
            sourceSpans.a(node.b());
        }
        sourceSpans.b(closingDelimiter.a(used));
        List list = sourceSpans.a;
        emphasis.d(list == null ? Collections.EMPTY_LIST : list);
        emphasis.f();
        // Insert the new node right after the opener
        jd8 next = openerNode.e;
        emphasis.e = next;
        if (next != null) {
            next.d = emphasis;
        }
        emphasis.d = openerNode;
        openerNode.e = emphasis;
        jd8 parent = emphasis.a = openerNode.a;
        // If nothing follows the new node, it becomes the parent's c reference.
        if (emphasis.e == null) {
            parent.c = emphasis;
        }
        return used;
    }

    @Override
    public final int c() {
        return 1;
    }

    @Override
    public final char b() {
        return this.padding;
    }

    @Override
    public final char d() {
        return this.padding;
    }
}
