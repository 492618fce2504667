/*
 * Captures the arguments for one BindingComposables.render call and replays them when invoked with
 * a Composer2 and an Integer. The constructor narrows two inputs for storage. invoke widens retry
 * back to an int, derives the two changed-flag values, delegates to render and returns
 * Unit.INSTANCE.
 */
package unnamed;

import java.util.Map;
import kotlin.Unit;

public final class ComposeBinding implements SuspendFunction2 {
 public final ComposeTheme owner;

 public final Action2 dispatcher;

 public final OneArgFunction content;

 public final boolean enabled;

 public final Map extras;

 public final TextStyling policy;

 public final byte flags;

 public final boolean locked;

 public final int index;

 public final boolean retry;

 public final FontSource.Loader transition;

 public final LayoutSpec spec;

 public final OneArgFunction footer;

 public final int widthHint;

 public final int heightHint;

 public ComposeBinding(
  final ComposeTheme owner,
  final Action2 dispatcher,
  final OneArgFunction content,
  final boolean enabled,
  final Map extras,
  final TextStyling policy,
  final int n, // byte
  final boolean locked,
  final int index,
  final int retry,//boolean
  final FontSource.Loader transition,
  final LayoutSpec spec,
  final OneArgFunction footer,
  final int widthHint,
  final int heightHint
 ) {
  this.owner = owner;
  this.dispatcher = dispatcher;
  this.content = content;
  this.enabled = enabled;
  this.extras = extras;
  this.policy = policy;
  // Only the low 8 bits of n are kept, so n = 300 is stored as 44.
  this.flags = (byte)n;
  this.locked = locked;
  this.index = index;
  // Any non-zero int counts as true. invoke passes it on as 1 or 0, so a stored 5 reaches render
  // as 1.
  this.retry = (retry != 0);
  this.transition = transition;
  this.spec = spec;
  this.footer = footer;
  this.widthHint = widthHint;
  this.heightHint = heightHint;
 }

 @Override
 public final Object invoke(final Object o, final Object o2) {
  final Composer2 composer = (Composer2)o;
  ((Integer)o2).intValue();
  // The lowest bit is forced on before conversion, so a widthHint of 6 is passed as 7.
  final int changed = ComposeChangedFlags.updateChangedFlags(this.widthHint | 0x1);
  final int changed1 = ComposeChangedFlags.updateChangedFlags(this.heightHint);
  BindingComposables.render(
   this.owner,
   this.dispatcher,
   this.content,
   this.enabled,
   this.extras,
   this.policy,
   this.flags,
   this.locked,
   this.index,
   this.retry ? 1 : 0,
   this.transition,
   this.spec,
   this.footer,
   composer,
   changed,
   changed1
  );
  return Unit.INSTANCE;
 }
}
