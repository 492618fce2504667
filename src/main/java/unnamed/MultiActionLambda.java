/*
 * Single-argument callback whose byte type selects one of seven handlers. Each handler reads the
 * four constructor arguments, which are held as plain Objects and cast back in invoke. The
 * handlers cover a scroll animation frame, a snapping animation frame, lazy-list content for pages
 * and for originals, clearing a video surface from an ExoPlayer, a colour update, and forwarding a
 * triggered action. The typed four-argument constructor always builds type 0. The generic
 * constructor must get arguments whose order and types match its type's case, or invoke throws
 * ClassCastException.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import android.view.Surface;

import androidx.media3.exoplayer.ExoPlayer;

import com.daltarel.freepik.features.originals.presentation.ui.OriginalsViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.internal.Ref.FloatRef;

public final class MultiActionLambda implements OneArgFunction {
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final byte type;

    public MultiActionLambda(FloatRef offsetX, ScrollHandler animatable, FloatRef horizontalWidth, ScrollFlingHandler controller) {
        type = 0;
        arg1 = offsetX;
        arg2 = animatable;
        arg3 = horizontalWidth;
        arg4 = controller;
    }

    public MultiActionLambda(Object arg1, Object arg2, Object arg3, Object arg4, byte type) {
        this.type = type;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
    }

    private Object onScrollAnimationFrame(FloatRef offsetX, ScrollHandler animatable, FloatRef horizontalWidth, ScrollFlingHandler controller, AnimationState animationState) {
        // offsetX holds the value already applied, so delta is the movement since the last frame.
        // For example, offsetX 100 and an animation value of 130 give delta 30.
        float delta = ((Number) animationState.valueState.getValue()).floatValue() - offsetX.element;
        float consumed = animatable.scrollBy(delta);
        offsetX.element = ((Number) animationState.valueState.getValue()).floatValue();
        // The current velocity, converted from the animation's vector, is written to
        // horizontalWidth on every frame, so it holds the last frame's velocity once the animation
        // stops.
        horizontalWidth.element = ((Number) animationState.typeConverter.getConvertFromVector().invoke(animationState.velocityVector)).floatValue();
        // The animation stops when the scroller's consumption differs from delta by more than half
        // a unit. With delta 30 and 20 consumed, the gap of 10 exceeds 0.5.
        if (Math.abs(delta - consumed) > 0.5f) {
            animationState.finish();
        }
        controller.getClass();
        return Unit.INSTANCE;
    }

    private Object buildPagesList(List pages, NoArgFunction content, Set pageKeys, OneArgFunction onPageClick, LazyItemsScope scope) {
        // An empty page list emits a single item that renders the content lambda. Otherwise one
        // item per page is emitted, followed by a footer item built from the same content lambda.
        if (pages.isEmpty()) {
            LazyItemsScope.item(scope, null, new ComposeState(
                            -876751953,
                            (kotlin.jvm.functions.Function3<Object, Object, Object, Object>) (arg1, arg2, arg3) -> {
                                NoArgFunction itemScope = (NoArgFunction) arg1;
                                ComposeHost host = (ComposeHost) arg2;
                                int changed = (Integer) arg3;
                                itemScope.getClass();
                                // The content is rendered only when shouldExecute accepts the
                                // changed flags; otherwise the host skips to the group end.
                                if (host.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                                    ContentContainer.render(content, null, host, 0);
                                } else {
                                    host.skipToGroupEnd();
                                }
                                return Unit.INSTANCE;
                            },
                            true),
                    3);
        } else {
            var keyLambda = new ListKeyLambda((byte) 26);
            int size = pages.size();
            var keyProvider = new ItemKeyProvider(keyLambda, pages, (byte) 0);
            var contentTypeProvider = new ItemContentTypeProvider(pages, (byte) 0);
            var itemContent = new PageItemContent(pages, pageKeys, onPageClick, (byte) 0);
            // Keys, content types and item bodies are all built over the same pages list, so they
            // share indices with size.
            scope.items(size, keyProvider, contentTypeProvider, new ComposeState(802480018, itemContent, true));
            LazyItemsScope.item(scope, null, new ComposeState(
                            1353855480,
                            new PagesFooterContent(content, (byte) 1),
                            true),
                    3);
        }
        return Unit.INSTANCE;
    }

    private Object onSnapAnimationFrame(FloatRef offsetX, SnapScroller snappingLayout, ScrollTarget decayAnimationSpec, MultiStepLambda onDismissWithSpeed, AnimationState animationState) {
        float delta = ((Number) animationState.valueState.getValue()).floatValue() - offsetX.element;
        // A near-zero delta skips scrolling. Otherwise, if performScroll leaves a remainder that
        // is not near zero, the animation finishes at once, without updating offsetX or calling
        // the dismiss check.
        if (!FolderMapper2.isNearZero(delta)) {
            if (!FolderMapper2.isNearZero(delta - snappingLayout.performScroll(decayAnimationSpec, delta))) {
                animationState.finish();
                return Unit.INSTANCE;
            }
            // The whole delta was consumed, so offsetX advances by all of it.
            offsetX.element += delta;
        }
        // The dismiss check receives the updated offset on every frame and ends the animation when
        // it returns true.
        if ((Boolean) onDismissWithSpeed.invoke(offsetX.element)) {
            animationState.finish();
        }
        return Unit.INSTANCE;
    }

    private Object onSurfaceReleased(PlayerSink playerSink, ExoPlayer exoPlayer, Surface hardwareSurface, MutableState shouldAppearOnSurface, Surface temporarySurface) {
        // The visibility state is cleared first. The hardware surface is detached from the player
        // only while the sink is not released.
        shouldAppearOnSurface.setValue(false);
        if (!playerSink.released) {
            exoPlayer.clearVideoSurface(hardwareSurface);
        }
        return Unit.INSTANCE;
    }

    private Object buildOriginalsList(OriginalsViewModel.UiState state, OneArgFunction onItemClick, OneArgFunction onSaveClick, OneArgFunction onUnsaveClick, LazyItemsScope scope) {
        var items = new ArrayList<>();
        // Only OriginalItem entries are kept, so size, keys and content types below all come from
        // the filtered list, not from state.items.
        for (var item : state.items) if (item instanceof OriginalItem) items.add(item);

        var keyLambda = new OriginalsKeyLambda((byte) 17);
        int size = items.size();
        var keyProvider = new OriginalsItemKeyProvider(keyLambda, items, (byte) 2);
        var contentTypeProvider = new OriginalsContentTypeProvider(items, (byte) 1);
        var itemContent = new OriginalsItemContent(items, onItemClick, onSaveClick, onUnsaveClick);
        scope.items(size, keyProvider, contentTypeProvider, new ComposeState(802480018, itemContent, true));
        return Unit.INSTANCE;
    }

    private Object updateColors(ColorState textColorState, ColorState secondaryTextColorState, ColorState errorButtonColor, MutableState userCountry, Float alpha) {
        ColorTransitions.update(textColorState, secondaryTextColorState, errorButtonColor, userCountry, alpha.floatValue(), 0.0F, 0.0F, 96);
        return Unit.INSTANCE;
    }

    private Object handleTriggeredAction(CoroutineScopeProvider currentClosestActiveSessionFlow, bo.app.f7 remoteInAppMessageRepository, bo.app.i7 deviceLogger, OneArgFunction messageCallback, bo.app.fa triggeredAction) {
        // Unlike the other handlers, this one returns the static helper's own result instead of
        // Unit.
        return bo.app.f7.a(currentClosestActiveSessionFlow, remoteInAppMessageRepository, deviceLogger, messageCallback, triggeredAction);
    }

    @Override
    public Object invoke(Object input) {
        // Type 6 and every value above it reach the last handler.
        return switch (type) {
            case 0 -> onScrollAnimationFrame((FloatRef) arg1, (ScrollHandler) arg2, (FloatRef) arg3, (ScrollFlingHandler) arg4, (AnimationState) input);
            case 1 -> buildPagesList((List) arg1, (NoArgFunction) arg2, (Set) arg3, (OneArgFunction) arg4, (LazyItemsScope) input);
            case 2 -> onSnapAnimationFrame((FloatRef) arg1, (SnapScroller) arg2, (ScrollTarget) arg3, (MultiStepLambda) arg4, (AnimationState) input);
            case 3 -> onSurfaceReleased((PlayerSink) arg1, (ExoPlayer) arg2, (Surface) arg3, (MutableState) arg4, (Surface) input);
            case 4 -> buildOriginalsList((OriginalsViewModel.UiState) arg1, (OneArgFunction) arg2, (OneArgFunction) arg3, (OneArgFunction) arg4, (LazyItemsScope) input);
            case 5 -> updateColors((ColorState) arg1, (ColorState) arg2, (ColorState) arg3, (MutableState) arg4, (Float) input);
            default -> handleTriggeredAction((CoroutineScopeProvider) arg1, (bo.app.f7) arg2, (bo.app.i7) arg3, (OneArgFunction) arg4, (bo.app.fa) input);
        };
    }
}
