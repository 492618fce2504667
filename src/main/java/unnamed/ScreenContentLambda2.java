/*
 * Captures the arguments of a CategoryChipRowContent call so the call can be run again as a
 * two-argument Compose function. invoke casts its first argument to Composer and ignores the
 * second. It then passes every stored argument along with the stored changed mask after
 * ChangedFlags.update, and returns Unit.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda2 implements Function2 {
	public final Modifier modifier;
	public final FlingHolder flingHolder;
	public final ContentPadding padding;
	public final ListArrangement.Spacing arrangement;
	public final Alignment.HorizontalAlignment alignment;
	public final ProgressHandler progressHandler;
	public final boolean enabled;
	public final DragScrollNode dragScrollNode;
	public final Function1 content;
	public final int changed;

	public ScreenContentLambda2(Modifier modifier, FlingHolder flingHolder, ContentPadding padding, ListArrangement.Spacing arrangement, Alignment.HorizontalAlignment alignment, ProgressHandler progressHandler, boolean enabled, DragScrollNode dragScrollNode, Function1 content, int changed) {
		this.modifier = modifier;
		this.flingHolder = flingHolder;
		this.padding = padding;
		this.arrangement = arrangement;
		this.alignment = alignment;
		this.progressHandler = progressHandler;
		this.enabled = enabled;
		this.dragScrollNode = dragScrollNode;
		this.content = content;
		this.changed = changed;
	}

	@Override
	public final Object invoke(Object composer, Object changedFlags) {
		Composer currentComposer = (Composer) composer;
		// The lowest bit is always set before update. For example, changed = 6 passes 7 and
		// changed = 7 passes 7 unchanged.
		int flags = ChangedFlags.update(this.changed | 1);
		ComposeChipRows.CategoryChipRowContent(this.modifier, this.flingHolder, this.padding, this.arrangement, this.alignment, this.progressHandler, this.enabled, this.dragScrollNode, this.content, currentComposer, flags);
		return Unit.INSTANCE;
	}
}
