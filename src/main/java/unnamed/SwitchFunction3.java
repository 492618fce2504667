/*
 * Packs many unrelated zero-argument callbacks into one NoArgFunction. The constructor fixes a
 * kind byte and a target, and invoke switches on kind, casts target to the type that branch
 * expects and computes from it. Branches either run a UI action and return UnitResult.INSTANCE, or
 * build a value such as a DAO, ellipsized text, drag progress or log text. A target of the wrong
 * type fails with ClassCastException only when invoked.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.ImageView;

import coil.compose.AsyncImagePainter;

import com.braze.push.BrazeNotificationActionUtils;
import com.braze.push.BrazeNotificationUtils;
import com.daltarel.freepik.features.agent.presentation.ui.AgentContract;
import com.daltarel.freepik.features.agent.presentation.ui.AgentScreen;
import com.daltarel.freepik.features.agent.presentation.ui.guide.AgentGuideActivity;
import com.daltarel.freepik.features.collections.framework.local.room.CollectionsRoomDatabase_Impl;
import com.daltarel.freepik.features.home.framework.local.database.AiHomeDatabase_Impl;

import java.util.ArrayList;

/**
 * Zero-argument function whose behaviour is selected by {@code kind}.
 */
public final class SwitchFunction3 implements NoArgFunction {
    public final byte kind;

    public final Object target;

    /**
     * Always kind 9, which calls refresh, so node must be an InvalidatableNode at runtime;
     * layoutNode is not stored.
     */
    public SwitchFunction3(UiModifier.Node node, androidx.compose.ui.node.a layoutNode) {
        this.kind = 9;
        this.target = node;
    }

    /**
     * Nothing is checked here; kinds outside 0 to 28 fall to the default branch.
     */
    public SwitchFunction3(Object obj, byte b) {
        Object obj2 = obj;
        this.kind = b;
        this.target = obj2;
    }

    @Override
    public final Object invoke() {
        boolean z = false;
        switch (this.kind) {
            case 0:
                Activity activity = (AgentGuideActivity) this.target;
                // The session id comes from the current intent and is null when the extra is
                // absent; the callback is a kind 2 ActivitySwitchFunction wrapping this activity.
                AgentGuideActivity.Companion.start(activity,
                        activity.getIntent().getStringExtra("extra_agent_guide_session_id"),
                        new ActivitySwitchFunction(activity, (byte) 2));
                return UnitResult.INSTANCE;
            case 1:
                ((AgentScreen) this.target).viewModel.onEvent(AgentContract.Event.Requested.INSTANCE);
                return UnitResult.INSTANCE;
            case 2:
                ChipSpan chip = (ChipSpan) this.target;
                // Width left for text after padding on both sides and any icon with its spacing;
                // e.g. maxWidth 200, padding 16 and a 24-wide icon with spacing 8 leave 200 - 32 -
                // 32 = 136 for the END ellipsis.
                float available = chip.style.maxWidth - 2.0F * chip.style.horizontalPadding;
                float iconSpace = 0.0F;
                if (chip.icon != null) {
                    iconSpace = chip.style.iconSpacing + chip.iconWidth;
                }
                return TextUtils.ellipsize(chip.text, chip.paint, available - iconSpace, TextUtils.TruncateAt.END);
            case 3:
                return new AiHomeDaoImpl((AiHomeDatabase_Impl) this.target);
            case 4:
                // Progress between the current and the target anchor, clamped to [0, 1].
                AnchoredDragState dragState = (AnchoredDragState) this.target;
                float start = dragState.anchors().positionOf(dragState.currentValue.getValue());
                float distance = dragState.anchors().positionOf(dragState.targetValue.getValue()) - start;
                float absDistance = Math.abs(distance);
                float progress = 0.0F;
                // A distance that is NaN or at most 1e-6 counts as arrived and gives 1. Otherwise,
                // e.g. start 0, target 100 and offset 25 give 0.25. Fractions below 1e-6,
                // negatives included, give 0, and those above 0.999999 snap to 1.
                if (!Float.isNaN(absDistance) && absDistance > 1e-06F) {
                    float fraction = (dragState.offset() - start) / distance;
                    if (!(fraction < 1e-06F)) {
                        if (!(fraction > 0.999999F)) {
                            progress = fraction;
                        } else {
                            progress = 1.0F;
                        }
                    }
                } else {
                    progress = 1.0F;
                }
                return progress;
            case 5:
                // The mask clears bit 63 and bit 31, the sign bit of each 32-bit half, before the
                // comparison, so values differing only in those bits give the same answer; true
                // means not equal.
                if ((((SizeSource) this.target).packedSize() & 0x7fffffff7fffffffL) != 9205357640488583168L) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 6:
                return ((PriceSource) this.target).data();
            case 7:
                return (ImageState) ((AsyncImagePainter) this.target).s.getValue();
            case 8:
                String audioUrl = ((PlayerHolder) this.target).requireArguments().getString("arg_audio_url");
                // A missing argument becomes an empty string, so this case never returns null.
                if (audioUrl == null) {
                    audioUrl = "";
                }
                return audioUrl;
            case 9:
                ((InvalidatableNode) this.target).refresh();
                return UnitResult.INSTANCE;
            case 10:
                int resultSize = (((ArrayList) this.target).size());
                // E.g. a list of 3 items gives "...Migrated 3 banners."
                return "Migration for banners completed successfully. Migrated " + resultSize + " banners.";
            case 11:
                Enum selected = ((TabSelector) this.target).currentTab();
                return ArgumentUtils.wrap(new TabSelector.State<>(NoItems.INSTANCE, false, selected, "", NoEntries.INSTANCE, Integer.MAX_VALUE, false, false, null));
            case 12:
                return ((ValueSupplier) this.target).get();
            case 13:
                ((BrandKitFragment) this.target).reload();
                return UnitResult.INSTANCE;
            case 14:
                ((bo.app.ci) ((BrazeUserState) this.target).delegate()).x.a();
                return UnitResult.INSTANCE;
            case 15:
                // Cases 15 to 18 only build log text from each target's toString and act on
                // nothing.
                return "Error reenqueueing In-App Message from event " + (TriggeredAction) this.target;
            case 16:
                return "Braze.configure() called with configuration: " + (SdkConfig) this.target;
            case 17:
                return "Added " + ((GeofenceBatch) this.target).geofences.size() + " new geofences to local storage.";
            case 18:
                return "Bitmap dimensions cannot be 0. Not resizing ImageView " + (ImageView) this.target;
            case 19:
                return BrazeNotificationActionUtils.g((Bundle) this.target);
            case 20:
                return BrazeNotificationUtils.P((PushPayload) this.target);
            case 21:
                return (ComposeResult) this.target;
            case 22:
                return EntryKind.Companion.of(((CacheEntry) this.target).value);
            case 23:
                return ItemMetadata.Companion.from(((MetadataHolder) this.target).source.getMetadata());
            case 24:
                return Converters.convert((ConversionInput) this.target);
            case 25:
                return (ProvidedValue) ((ProviderHolder) this.target).provider.get();
            case 26:
                ExpandState expandState = (ExpandState) this.target;
                // Converts the dp size to pixels with the target's display metrics; e.g. 24 dp at
                // density 2.0 gives 48.0.
                return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) expandState.sizeDp, expandState.resources.getDisplayMetrics());
            case 27:
                // As in case 3, every call builds a new DAO around the database.
                return new CollectionsDaoImpl((CollectionsRoomDatabase_Impl) this.target);
            case 28:
                ((DetailScreen) this.target).viewModel().dispatch(DetailContract.Event.Requested.INSTANCE);
                return UnitResult.INSTANCE;
            default:
                // Reached by kind 29 and by any other unlisted value.
                return CreationDetailFragment.createResult((CreationDetailFragment) this.target);
        }
    }
}
