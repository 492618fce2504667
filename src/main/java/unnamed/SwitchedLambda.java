/*
 * Implements three two-argument lambdas in one class; caseIndex chooses the lambda and six slots
 * hold its captured values. Cases 0 and 1 are composable bodies that re-invoke a screen composable
 * with the captured arguments and fresh changed flags. Any other value is a drag handler: it reads
 * the current drag mode and moves either the primary or the working bounds by the drag offset. The
 * move is clamped so the rectangle stays inside the supporting bounds, and the result is written
 * back to that state.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import androidx.media3.datasource.cache.CacheDataSource;

import com.daltarel.freepik.features.originals.presentation.ui.OriginalEpisodeDetailFragmentViewModel;

import java.util.List;
import kotlin.Unit;

public final class SwitchedLambda implements SuspendFunction2 {
    /**
     * 0 and 1 pick the composable cases; any other value, such as the 2 set by the drag
     * constructor, runs the drag code after the switch.
     */
    public final byte caseIndex;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    /**
     * Slots are not filled in parameter order: the second and third parameters go to fifth and
     * sixth, and the fourth and fifth go to third and second; invoke reads each value back from
     * the slot it was stored in.
     */
    public SwitchedLambda(AgentGuideViewModel.UiState uiState, NoArgFunction callback, OneArgFunction callback3, OneArgFunction onOpenSuggestion, NoArgFunction onAskNow, ComposeModifier modifier, int changed) {
        this.caseIndex = 0;
        this.first = uiState;
        this.fifth = callback;
        this.sixth = callback3;
        this.third = onOpenSuggestion;
        this.second = onAskNow;
        this.fourth = modifier;
    }

    @Override
    public final Object invoke(Object receiver, Object value) {
        byte caseIndex = this.caseIndex;
        Object fourth = this.fourth;
        Object third = this.third;
        Object sixth = this.sixth;
        Object second = this.second;
        Object fifth = this.fifth;
        Object first = this.first;
        switch (caseIndex) {
            case 0: {
                AgentGuideViewModel.UiState uiState = (AgentGuideViewModel.UiState)first;
                NoArgFunction onAskNow = (NoArgFunction)fifth;
                OneArgFunction onOpenPreview = (OneArgFunction)sixth;
                OneArgFunction onOpenSuggestion = (OneArgFunction)third;
                NoArgFunction onToggleFilter = (NoArgFunction)second;
                ComposeModifier modifier = (ComposeModifier)fourth;
                Composer2 composer = (Composer2)receiver;
                ((Integer)value).getClass();
                AgentGuideScreenKt.AgentGuideContent(uiState, onAskNow, onOpenPreview, onOpenSuggestion, onToggleFilter, modifier, composer, ComposeChangedFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                OriginalEpisodeDetailFragmentViewModel viewModel = (OriginalEpisodeDetailFragmentViewModel)first;
                CacheDataSource.Factory mediaDataSourceFactory = (CacheDataSource.Factory)second;
                String mediaVolume = (String)third;
                String episodeSlug = (String)fourth;
                NoArgFunction onFullscreenVideoPressed = (NoArgFunction)fifth;
                OneArgFunction onNavigateToAgentGuide = (OneArgFunction)sixth;
                Composer2 composer = (Composer2)receiver;
                ((Integer)value).getClass();
                OriginalEpisodeDetailScreenKt.OriginalEpisodeDetailRoute(viewModel, mediaDataSourceFactory, mediaVolume, episodeSlug, onFullscreenVideoPressed, onNavigateToAgentGuide, composer, ComposeChangedFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
        GetCredentialRequestHolder dragMode = (GetCredentialRequestHolder)first;
        Bounds supportingBounds = (Bounds)fifth;
        float maxHeight = supportingBounds.height;
        float maxWidth = supportingBounds.width;
        float minLeft = supportingBounds.left;
        float minTop = supportingBounds.top;
        MutableState primaryBounds = (MutableState)second;
        StateRef minSize = (MutableState)sixth;
        MutableState workingBounds = (MutableState)third;
        StateRef defaultWorkingMinSize = (MutableState)fourth;
        DrawContext scope = (DrawContext)receiver;
        OffsetValue offset = (OffsetValue)value;
        scope.getClass();
        scope.prepareDraw();
        // Moves the dragged bounds by the offset while keeping them inside the supporting bounds.
        switch (((DragMode)dragMode.element).ordinal()) {
            // Ordinal 0 leaves both rectangles unchanged; any ordinal above 2 ends in
            // throwNoWhenBranch.
            case 0: {
                break;
            }
            case 1: {
                List<EditHandle> handles = EditHandles.all;
                Bounds current = (Bounds)primaryBounds.getValue();
                // An empty primary state falls back to the value in the sixth slot, so at least
                // one of the two must hold a Bounds when a drag arrives.
                if (current == null) {
                    current = (Bounds)minSize.getValue();
                }
                float left = current.left;
                // The offset is packed like a position: the x float bits sit in the high 32 bits
                // and the y float bits in the low 32.
                float movedX = Float.intBitsToFloat((int)(offset.packedOffset >> 32)) + left;
                float top = current.top;
                float movedY = Float.intBitsToFloat((int)(offset.packedOffset & 0xFFFFFFFFL)) + top;
                float width = current.width;
                float height = current.height;
                // A rectangle at least as wide as the supporting area is pinned to its left edge;
                // otherwise left is clamped between minLeft and getRight() minus width. With
                // supporting left 0 and getRight() 100, a rectangle 40 wide at 50 moved by +30
                // gives 80, which clamps to 60.
                float newLeft = !(width >= maxWidth) ? MathUtils.clamp(movedX, minLeft, supportingBounds.getRight() - width) : minLeft;
                float newTop = !(height >= maxHeight) ? MathUtils.clamp(movedY, minTop, supportingBounds.getBottom() - height) : minTop;
                // Width and height are kept; only the position changes, and a new Bounds replaces
                // the state value.
                primaryBounds.setValue(new Bounds(newLeft, newTop, width, height));
                break;
            }
            case 2: {
                List<EditHandle> handles = EditHandles.all;
                Bounds current = (Bounds)workingBounds.getValue();
                // Same fallback as the primary case, here using the fourth slot.
                if (current == null) {
                    current = (Bounds)defaultWorkingMinSize.getValue();
                }
                float left = current.left;
                float movedX = Float.intBitsToFloat((int)(offset.packedOffset >> 32)) + left;
                float top = current.top;
                float movedY = Float.intBitsToFloat((int)(offset.packedOffset & 0xFFFFFFFFL)) + top;
                float width = current.width;
                float height = current.height;
                float newLeft = !(width >= maxWidth) ? MathUtils.clamp(movedX, minLeft, supportingBounds.getRight() - width) : minLeft;
                float newTop = !(height >= maxHeight) ? MathUtils.clamp(movedY, minTop, supportingBounds.getBottom() - height) : minTop;
                workingBounds.setValue(new Bounds(newLeft, newTop, width, height));
                break;
            }
            default: {
                MultiHelper.throwNoWhenBranch();
                return null;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Stores the supporting bounds in fifth; invoke moves the states in second and third and uses
     * sixth and fourth as their fallbacks when they are empty.
     */
    public SwitchedLambda(GetCredentialRequestHolder dragMode, Bounds supportingBounds, MutableState workingBounds, MutableState storedPrimaryBounds, MutableState storedWorkingBounds, MutableState storedSupportingBounds) {
        this.caseIndex = 2;
        this.first = dragMode;
        this.fifth = supportingBounds;
        this.second = workingBounds;
        this.sixth = storedPrimaryBounds;
        this.third = storedWorkingBounds;
        this.fourth = storedSupportingBounds;
    }

    public SwitchedLambda(OriginalEpisodeDetailFragmentViewModel viewModel, CacheDataSource.Factory mediaDataSourceFactory, String mediaVolume, String localVolume, NoArgFunction onFullscreenVideoPressed, OneArgFunction onNavigateToAgentGuide, int changed) {
        this.caseIndex = 1;
        this.first = viewModel;
        this.second = mediaDataSourceFactory;
        this.third = mediaVolume;
        this.fourth = localVolume;
        this.fifth = onFullscreenVideoPressed;
        this.sixth = onNavigateToAgentGuide;
    }
}
