/*
 * Runs one of three actions chosen by the byte kind, using the five captured objects, each typed
 * Object and cast to what the chosen case expects. Kind 0 fills the FieldConfig argument with the
 * captured holders and with values read from the owner's attached node. Kind 1 takes a pending
 * pointer sample, feeds it to the velocity trackers, adds it to a shared sample and records the
 * scroll delta and whether it moved. Any other kind sets a flag and passes a listener the list
 * entries from a shared counter up to the given entry.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.FloatRef;

/**
 * A Function1 that runs one of several captured actions, chosen by its kind.
 *
 * <p>It's from the {@link Function1} interface.
 */
public final class ActionHandler implements Function1 {
  /**
   * The kind of action to perform.
   */
  public final byte kind;
  /**
   * The first captured value.
   */
  public final Object state;
  /**
   * The second captured value.
   */
  public final Object items;
  /**
   * The third captured value.
   */
  public final Object indexHolder;
  /**
   * The fourth captured value.
   */
  public final Object callback;
  /**
   * The fifth captured value.
   */
  public final Object extras;

  /**
   * Arguments are stored in the order given (session becomes items, index becomes indexHolder,
   * selection becomes extras), and their runtime types must match the casts in the case that kind
   * selects, or invoke throws ClassCastException.
   */
  public ActionHandler(
      Object state, Object session, Object index, Object callback, Object selection, byte kind) {
    this.kind = kind;
    this.state = state;
    this.items = session;
    this.indexHolder = index;
    this.callback = callback;
    this.extras = selection;
  }

  /** Runs the action selected by the kind with the given argument. */
  @Override
  public final Object invoke(Object p1) {
    // Only 0 and 1 have their own cases; every other byte value runs the default branch.
    switch (kind) {
      case 0:
        {
          TextFieldStateHolder stateHolder = (TextFieldStateHolder) state;
          NodeOwner owner = (TextFieldNodeOwner) items;
          TextLayoutHolder layoutHolder = (TextLayoutHolder) indexHolder;
          LambdaDispatcher5 dispatcher = (LambdaDispatcher5) callback;
          Function1 onChange = (Function1) extras;
          FieldConfig config = (FieldConfig) p1;
          // The node may be null; the four captured values are still assigned, and the three
          // node-derived values become null.
          AttachedNode node = owner.node;
          config.stateHolder = stateHolder;
          config.layoutHolder = layoutHolder;
          config.dispatcher = dispatcher;
          config.onChange = onChange;
          config.primaryValue = node != null ? node.primaryValue : null;
          config.secondaryValue = node != null ? node.secondaryValue : null;
          // The local value is looked up through the node only while a node is attached.
          config.localValue =
              node != null
                  ? (LocalValue) NodeLocals.currentValueOf(node, CompositionLocals.fieldLocal)
                  : null;
          return Unit.INSTANCE;
        }
      case 1:
        {
          PointerTracker tracker = (PointerTracker) state;
          ObjectRef sampleRef = (ObjectRef) items;
          FloatRef deltaRef = (FloatRef) indexHolder;
          ScrollingLogic scrollingLogic = (ScrollingLogic) callback;
          BooleanRef movedRef = (BooleanRef) extras;
          float floatValue = (Float) p1;
          // A null sample means no input is pending; nothing is changed and false is returned.
          PointerTracker.Sample sample = PointerTracker.takeSample(tracker.pendingInput);
          if (sample != null) {
            PointerVelocityTracker velocityTracker = tracker.velocityTracker;
            long time = sample.time;
            long offset = sample.offset;
            // The offset packs x in the high and y in the low 32 bits.
            ((AxisVelocityTracker) velocityTracker.xTracker)
                .addDataPoint(Float.intBitsToFloat((int) (offset >> 32)), time);
            ((AxisVelocityTracker) velocityTracker.yTracker)
                .addDataPoint(Float.intBitsToFloat((int) (offset & 0xffffffffL)), time);
            // The sample is added to the running total in sampleRef, so sampleRef must already
            // hold a non-null Sample before the first call.
            PointerTracker.Sample combined = ((PointerTracker.Sample) sampleRef.element).plus(sample);
            sampleRef.element = combined;
            // deltaRef gets the combined offset converted to a float and possibly reversed, and
            // movedRef is true only when that differs noticeably from the argument; for example,
            // 12.0 against 12.0 gives false.
            movedRef.element =
                !CursorUtil.isNearZero(
                    (deltaRef.element =
                            scrollingLogic.reverseIfNeeded(scrollingLogic.toFloat(combined.offset)))
                        - floatValue);
          }
          return sample != null;
        }
      default:
        {
          BooleanRef restoredRef = (BooleanRef) state;
          ArrayList list = (ArrayList) items;
          IntCounter counter = (IntCounter) indexHolder;
          EntryListener listener = (EntryListener) callback;
          Bundle bundle = (Bundle) extras;
          EntryHolder entry = (EntryHolder) p1;
          // The flag is set before the lookup, so it is set even when the entry is not in the
          // list.
          restoredRef.element = true;
          int indexOf = list.indexOf(entry);
          List entries;
          // For a missing entry the listener gets an empty list and the counter is left as it was.
          if (indexOf != -1) {
            // For example, with a counter of 2 and the entry at index 4, subList(2, 5) covers
            // indexes 2 to 4 and the counter becomes 5; an entry before the counter would make
            // start greater than end, which subList rejects.
            int start = counter.element;
            int end = indexOf + 1;
            entries = list.subList(start, end);
            counter.element = end;
          } else {
            entries = EmptyList.INSTANCE;
          }
          listener.onEntry(entry.destination, bundle, entry, entries);
          return Unit.INSTANCE;
        }
    }
  }
}
