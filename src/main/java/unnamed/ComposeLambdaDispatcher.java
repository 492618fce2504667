/*
 * A three-argument function whose tag, fixed at construction, picks one of eight bodies. They wrap
 * a task around an async host, draw a menu toggle icon, draw content, draw a labelled row with a
 * down arrow, draw a save action or its progress spinner, send an item selection to the image
 * generator's view model, release a resource, or apply a video trim range to a player. The payload
 * is cast to the type the selected body needs on every call. The Compose bodies read the `changed`
 * bitmask in arg3 and either emit UI or call skipToGroupEnd; every body except case 0 returns
 * Unit.
 */
package unnamed;

import androidx.media3.common.Player;

import com.daltarel.freepik.R;
import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorContract;
import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragment;

import java.util.Set;
import androidx.compose.foundation.layout.RowScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// One class for several lambdas; `discriminator` selects which body runs.
public final class ComposeLambdaDispatcher implements Function3 {
    public final byte discriminator;
    public final Object payload;

    /**
     * Nothing is checked here; a payload that does not match its tag's expected type fails with
     * ClassCastException only when invoke runs.
     */
    public ComposeLambdaDispatcher(Object payload, byte discriminator) { this.discriminator = discriminator; this.payload = payload; }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        ComposeModifier.Companion modifier = ComposeModifier.Companion.INSTANCE;
        switch (this.discriminator) {
            case 0: {
                AsyncHost host = (AsyncHost) this.payload;
                Dispatcher2 dispatcher = (Dispatcher2) arg1;
                // arg2 is not used by this body; arg3 is passed on unchanged, and the task always
                // gets tag 0.
                return new AsyncHostTask(arg3, host, dispatcher, (byte) 0);
            }
            case 1: {
                MenuToggleState menuState = (MenuToggleState) this.payload;
                boolean expanded = (Boolean) arg1;
                ComposeHost host = (ComposeHost) arg2;
                int changed = (Integer) arg3;
                // When neither bit of mask 6 is set, the host is asked whether `expanded` changed
                // and 4 (changed) or 2 (unchanged) is added. Example: changed = 0 with an
                // unchanged value becomes 2, and 2 & 0x13 = 2, which is not 18, so shouldExecute
                // gets true; only a masked value of exactly 18 passes false.
                if ((changed & 6) == 0) {
                    changed |= host.changed(expanded) ? 4 : 2;
                }
                if (host.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                    // Icon and accessibility text follow `expanded` together: the close icon with
                    // the collapse description when expanded, the more icon with the expand
                    // description otherwise.
                    IconPainter painter = IconPainters.fromResource(expanded ? R.drawable.ic_editor_close
                            : R.drawable.ic_editor_more, 0, host);
                    String description = ResourceStrings.stringResource(host,
                            expanded
                            ? R.string.accessibility_image_editor_collapse_menu
                            : R.string.accessibility_image_editor_expand_menu);
                    long tint = ResourceColors.colorResource(host, R.color.mc_text_foreground_1);
                    ComposeModifier sized = androidx.compose.foundation.layout.b.m(modifier, 24.0F);
                    boolean stateChanged = host.changedInstance(menuState);
                    Object callback = host.rememberedValue();
                    // Recreate the remembered callback only when the menu state instance changed
                    if (stateChanged || callback == ComposeHost.Companion.EMPTY) {
                        callback = new MenuToggleCallback(menuState, (byte) 1);
                        host.updateRememberedValue(callback);
                    }
                    IconComponent.render(painter, description, ModifierActions.withAction(sized, (Function1) callback), tint, host, 8, 0);
                } else {
                    host.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ContentLambda content = (ContentLambda) this.payload;
                NoArgFunction scope = (NoArgFunction) arg1;
                ComposeHost host = (ComposeHost) arg2;
                int changed = (Integer) arg3;
                // getClass() only forces a NullPointerException when scope is null; scope is
                // otherwise unread, and with no argument-change bits computed the check compares
                // mask 0x11 against 16.
                scope.getClass();
                if (host.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    ContentContainer.render(content, null, host, 0);
                } else {
                    host.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                String label = (String) this.payload;
                RowScope scope = (RowScope) arg1;
                ComposeHost host = (ComposeHost) arg2;
                int changed = (Integer) arg3;
                scope.getClass();
                if ((changed & 6) == 0) {
                    changed |= host.changedInstance(scope) ? 4 : 2;
                }
                if (host.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                    // A null payload falls back to the loading string; each branch opens a replace
                    // group with its own key, and both close at the next call, before any text is
                    // drawn.
                    if (label == null) {
                        host.startReplaceGroup(1274892538);
                        label = ResourceStrings.stringResource(host, R.string.image_editor_settings_model_loading);
                    } else {
                        host.startReplaceGroup(1274892135);
                    }
                    host.endReplaceGroup();
                    TextAppearance style = TextAppearance.copyOf(AppTextStyles.BASE, 0L, 0L, FontWeights.LABEL_WEIGHT, null, 0L, 0L, null, null, 16777211);
                    long textColor = ResourceColors.colorResource(host, R.color.mc_text_foreground_1);
                    // Weight 1 with fill true gives the label the row's remaining width; the arrow
                    // icon is drawn after it in the same foreground colour.
                    TextComposables.text(label, scope.weight(modifier, 1.0F, true), textColor, 0L, null, 0L, new TextAlignment(6), 0L, 2, false, 1, 0, null, style,
                            host, 0, 24960, 109560);
                    IconPainter arrow = IconPainters.fromResource(R.drawable.ic_arrow_down, 0, host);
                    long arrowTint = ResourceColors.colorResource(host, R.color.mc_text_foreground_1);
                    IconComponent.render(arrow, null, androidx.compose.foundation.layout.b.m(modifier, 20.0F), arrowTint, host, 440, 0);
                } else {
                    host.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                ChatState.FilterOptions options = (ChatState.FilterOptions) this.payload;
                RowScope scope = (RowScope) arg1;
                ComposeHost host = (ComposeHost) arg2;
                int changed = (Integer) arg3;
                scope.getClass();
                if (host.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // While saving is true, a circular progress indicator replaces the save text;
                    // both read actionContentColor from the scheme behind LOCAL_COLOR_SCHEME, each
                    // inside its own keyed group.
                    if (options.saving) {
                        host.startReplaceGroup(721747221);
                        ProgressIndicators.circular(androidx.compose.foundation.layout.b.m(modifier, 20.0F),
                                ((AppColorScheme) host.consume(ColorSchemeLocals.LOCAL_COLOR_SCHEME)).actionContentColor, 2.0F, 0L, 0,
                                0.0F, host, 390, 56);
                        host.endReplaceGroup();
                    } else {
                        host.startReplaceGroup(721903554);
                        TextComposables.text(ResourceStrings.stringResource(host, R.string.organization_group_save), null,
                                ((AppColorScheme) host.consume(ColorSchemeLocals.LOCAL_COLOR_SCHEME)).actionContentColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, host, 0, 0,
                                262138);
                        host.endReplaceGroup();
                    }
                } else {
                    host.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                ImageGeneratorFragment fragment = (ImageGeneratorFragment) this.payload;
                int position = (Integer) arg1;
                Set set = (Set) arg2;
                String value = (String) arg3;
                // Both getClass() calls throw NullPointerException on a null set or value before
                // the event is built; the event takes position, value and set in that order.
                set.getClass();
                value.getClass();
                fragment.viewModel().onEvent(new ImageGeneratorContract.Event.ItemsSelected(position, value, set));
                return Unit.INSTANCE;
            }
            case 6: {
                // cause, result and context are cast but never read, so release runs whether or
                // not a Throwable was passed.
                Releasable releasable = (Releasable) this.payload;
                Throwable cause = (Throwable) arg1;
                Unit result = (Unit) arg2;
                CoroutineContext context = (CoroutineContext) arg3;
                releasable.release();
                return Unit.INSTANCE;
            }
            // Every tag from 7 up, and any negative byte, lands here. The trim range is stored and
            // the position updated first; the player is then paused and sought to the trim start,
            // with the field re-read and null-checked before each call.
            default: {
                VideoTrimSheetFragment fragment = (VideoTrimSheetFragment) this.payload;
                long start = (Long) arg1;
                long end = (Long) arg2;
                long position = (Long) arg3;
                fragment.trimStartMs = start;
                fragment.trimEndMs = end;
                fragment.updatePosition(position);
                Player player = fragment.player;
                if (player != null) {
                    player.pause();
                }
                Player currentPlayer = fragment.player;
                if (currentPlayer != null) {
                    currentPlayer.seekTo(start);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
