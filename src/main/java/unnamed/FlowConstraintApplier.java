/*
 * Lays out the referenced items as a horizontal chain on the shared layoutState and references
 * inherited from ConstraintChain. It first clears every item's horizontal constraints. It then
 * walks the references in order, anchoring the first item, linking each neighbouring pair in both
 * directions with per-key margins, and copying any stored weight. Finally it anchors the last item
 * and writes bias and chain style onto the first. Clearing runs as a separate earlier pass so the
 * links set afterwards are not wiped.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class FlowConstraintApplier extends ConstraintChain {
    @Override
    public final void apply() {
        // Key used for the parent when no explicit start or end target is set on the chain.
        Integer parent = 0;
        ArrayList<Object> references = this.references;
        Iterator<Object> iterator = references.iterator();
        LayoutState layoutState;
        // The layoutState local is assigned before the exit test, so it is set for the second pass
        // even when references is empty.
        while (true) {
            boolean hasNext = iterator.hasNext();
            layoutState = this.layoutState;
            if (!hasNext) {
                break;
            }
            layoutState.constraints(iterator.next()).clearHorizontal();
        }
        // The second pass walks the same list again; first stays fixed after the first item, while
        // previous always holds the item before current.
        Iterator<Object> iterator1 = references.iterator();
        ConstraintRef previous = null;
        ConstraintRef first = null;
        LayoutState.Relation relationEndToStart;
        while (true) {
            boolean hasNext = iterator1.hasNext();
            relationEndToStart = LayoutState.Relation.END_TO_START;
            if (!hasNext) {
                break;
            }
            Object key = iterator1.next();
            ConstraintRef current = layoutState.constraints(key);
            LayoutState.Relation relationStartToEnd = LayoutState.Relation.START_TO_END;
            // The first element of the chain is attached to the chain's start anchor, or to the parent.
            if (first == null) {
                // Start targets are tried in fixed precedence: startToStart, startToEnd,
                // leftToLeft, leftToRight, then the parent. The start and left targets use their
                // own margin pairs, while the parent case uses the item's per-key pre margins.
                Object startTarget = startToStart;
                if (startTarget != null) {
                    current.startToStart(startTarget);
                    current.margin(marginStart).marginGone(marginStartGone);
                } else {
                    Object startEndTarget = startToEnd;
                    if (startEndTarget != null) {
                        // A start-to-end link is recorded by assigning the relation to last and
                        // the target field together.
                        current.last = relationStartToEnd;
                        current.startToEndTarget = startEndTarget;
                        current.margin(marginStart).marginGone(marginStartGone);
                    } else {
                        Object leftTarget = leftToLeft;
                        if (leftTarget != null) {
                            current.startToStart(leftTarget);
                            current.margin(marginLeft).marginGone(marginLeftGone);
                        } else {
                            Object leftRightTarget = leftToRight;
                            if (leftRightTarget != null) {
                                current.last = relationStartToEnd;
                                current.startToEndTarget = leftRightTarget;
                                current.margin(marginLeft).marginGone(marginLeftGone);
                            } else {
                                String currentKey = current.key.toString();
                                current.startToStart(parent);
                                current.marginValue(preMargin(currentKey)).marginGoneValue(preGoneMargin(currentKey));
                            }
                        }
                    }
                }
                first = current;
            }
            // Links the previous element's end to this element's start and back.
            if (previous != null) {
                // Example with references A, B, C: when current is B, A's end links to B with A's
                // post margins and B's start links to A with B's pre margins. Then C does the same
                // with B.
                String previousKey = previous.key.toString();
                String currentKey = current.key.toString();
                Object currentRef = current.key;
                previous.last = relationEndToStart;
                previous.endToStartTarget = currentRef;
                previous.marginValue(postMargin(previousKey)).marginGoneValue(postGoneMargin(previousKey));
                Object previousRef = previous.key;
                current.last = relationStartToEnd;
                current.startToEndTarget = previousRef;
                current.marginValue(preMargin(currentKey)).marginGoneValue(preGoneMargin(currentKey));
            }
            // A missing key yields the sentinel -1.0F, which leaves horizontalWeight unchanged. A
            // stored weight of exactly -1.0 is ignored the same way.
            String keyName = key.toString();
            HashMap<String, Float> weights = this.weights;
            float weight;
            if (weights.containsKey(keyName)) {
                weight = weights.get(keyName).floatValue();
            } else {
                weight = -1.0F;
            }
            if (weight != -1.0F) {
                current.horizontalWeight = weight;
            }
            previous = current;
        }
        // The last element of the chain is attached to the chain's end anchor, or to the parent.
        if (previous != null) {
            // Here previous is the last item. End targets are tried as endToStart, endToEnd,
            // rightToLeft, rightToRight, then the parent with the item's post margins. With an
            // empty list nothing is anchored.
            Object endTarget = endToStart;
            if (endTarget != null) {
                previous.last = relationEndToStart;
                previous.endToStartTarget = endTarget;
                previous.margin(marginEnd).marginGone(this.marginEndGone);
            } else {
                Object endEndTarget = endToEnd;
                if (endEndTarget != null) {
                    previous.endToEnd(endEndTarget);
                    previous.margin(marginEnd).marginGone(this.marginEndGone);
                } else {
                    Object rightTarget = rightToLeft;
                    if (rightTarget != null) {
                        previous.last = relationEndToStart;
                        previous.endToStartTarget = rightTarget;
                        previous.margin(marginRight).marginGone(marginRightGone);
                    } else {
                        Object rightRightTarget = rightToRight;
                        if (rightRightTarget != null) {
                            previous.endToEnd(rightRightTarget);
                            previous.margin(marginRight).marginGone(marginRightGone);
                        } else {
                            String previousKey = previous.key.toString();
                            previous.endToEnd(parent);
                            previous.marginValue(postMargin(previousKey)).marginGoneValue(postGoneMargin(previousKey));
                        }
                    }
                }
            }
        }
        if (first != null) {
            // A bias of 0.5 is not written, so the first item keeps whatever bias it already had.
            float bias = this.bias;
            if (bias != 0.5F) {
                first.horizontalBias = bias;
            }
            // Ordinals 0, 1 and 2 map straight to horizontalChainStyle 0, 1 and 2; any other
            // ordinal leaves the style unchanged.
            int ordinal = chainStyle.ordinal();
            if (ordinal == 0) {
                first.horizontalChainStyle = 0;
                return;
            }
            if (ordinal == 1) {
                first.horizontalChainStyle = 1;
                return;
            }
            if (ordinal == 2) {
                first.horizontalChainStyle = 2;
                return;
            }
        }
    }

    public FlowConstraintApplier(LayoutState layoutState, LayoutState.HelperType helperType) {
        super(layoutState, helperType);
    }
}
