/*
 * Routes a two-argument callback to one of many behaviours chosen by a stored byte `kind`, using a
 * stored `target` as the receiver. Each branch of `invoke` casts `target`, `a` and `b` to the
 * types that branch expects, so the `kind` and `target` given to the constructor must match; a
 * mismatch fails with a ClassCastException when the callback runs. Most branches update a view
 * model, open a screen or dialog, or call a composable, and return Unit.INSTANCE. Kinds 9 and 12
 * return a computed value instead, and a few branches can return null. Any kind outside 0–21 runs
 * the final default branch.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.compose.ui.node.LayoutNode;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.media3.datasource.cache.CacheDataSource;

import com.daltarel.freepik.features.agent.presentation.ui.AgentDownloadTask;
import com.daltarel.freepik.features.agent.presentation.ui.AgentFragment;
import com.daltarel.freepik.features.agent.presentation.ui.AgentItemsAdapter;
import com.daltarel.freepik.features.agent.presentation.ui.AgentViewModel;
import com.daltarel.freepik.features.icons.presentation.model.IconView;
import com.daltarel.freepik.features.icons.presentation.ui.IconDetailActivity;
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationDetailFragment;
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationDetailTagJob;
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationDetailViewModel;
import com.daltarel.freepik.features.organization.presentation.ui.OrganizationActivity;
import com.daltarel.freepik.features.originals.presentation.ui.OriginalEpisodeDetailActivity;
import com.daltarel.freepik.features.originals.presentation.ui.OriginalProductionDetailActivity;
import com.daltarel.freepik.features.originals.presentation.ui.OriginalProductionDetailActivity$a;
import com.daltarel.freepik.features.originals.presentation.ui.OriginalProductionDetailViewModel;
import com.daltarel.freepik.features.videos.presentation.ui.VideoDetailActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Implements the Kotlin two-argument function interface, so one instance can be handed to any code
 * that expects a callback of two parameters. The result type depends on the branch.
 */
public final class CallbackDispatcher2 implements Function2 {

    /**
     * Selects the branch in `invoke`. It is compared against 0 through 21, and every other value
     * falls into the default branch.
     */
    public final byte kind;
    /**
     * The receiver for the chosen branch, such as a fragment, activity, view model or
     * composer-side object. Each branch casts it to its own type.
     */
    public final Object target;

    /**
     * Pairs a receiver with a branch selector. The same `target` object can back several
     * dispatchers that have different kinds.
     */
    public CallbackDispatcher2(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Builds a dispatcher with the same two stored fields as the other constructor, taking the
     * selector first and the receiver last.
     */
    public CallbackDispatcher2(byte kind, int kind2, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Runs the behaviour picked by `kind` on the two callback arguments. Branches cast `a` and `b`
     * according to their own contract and do not check them with instanceof, except kind 5, which
     * inspects `b` at runtime.
     */
    @Override
    public final Object invoke(Object a, Object b) {

        switch (kind) {
            case 0: {
                final AgentFragment this_ = (AgentFragment) target;
                final String newText = (String) a;
                final String type = (String) b;
                // Calling getClass on an argument throws NullPointerException when it is null, so
                // these calls reject null arguments before any work is done. The same pattern
                // appears in later branches.
                newText.getClass();
                type.getClass();

                // The download only starts when m7c.K(type) returns false. Otherwise the callback
                // does nothing and still returns Unit.
                if (!m7c.K(type)) {
                    final ImageDialogBinding binding = this_.binding;
                    binding.getClass();

                    final ConstraintLayout root = (ConstraintLayout) binding.rootView;
                    root.getClass();

                    String statusMessage = this_.getString(com.daltarel.freepik.R.string.download_status_title_downloading);
                    statusMessage.getClass();

                    // Shows the localized "downloading" status on the binding's root layout before
                    // the task is launched, so the user sees feedback right away.
                    ViewUtils2.showMessage(root, statusMessage, null, null, null, 30);

                    tp7 viewLifecycleOwner = this_.getViewLifecycleOwner();
                    viewLifecycleOwner.getClass();

                    // Starts AgentDownloadTask through c91.c, scoped by the fragment's view
                    // lifecycle owner. The task receives `type` before `newText`, which is the
                    // reverse of the callback's argument order.
                    c91.c(m65.n(viewLifecycleOwner), null, null, new AgentDownloadTask(this_, type, newText, null), 3);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final kg5 buildInto = (kg5) target;
                final gj2 composer = (gj2) a;
                final Integer changed = (Integer) b;
                changed.getClass();
                // Renders the agent guide screen with `target` as the `buildInto` argument. The
                // Integer argument is only null-checked and is then replaced by b39.p(1).
                AgentGuideScreenKt.AgentGuideScreen(b39.p(1), composer, buildInto);
                return Unit.INSTANCE;
            }
            case 2: {
                final AgentItemsAdapter this_ = (AgentItemsAdapter) target;
                final AgentItem prompt = (AgentItem) a;
                final String message = (String) b;
                prompt.getClass();
                message.getClass();
                AgentViewModel viewModel = this_.viewModel;
                String id = prompt.id;
                // Forwards the message to the view model as a SendItemMessage action keyed by the
                // item's id. The adapter itself keeps no state for this.
                viewModel.onAction(new AgentViewModel.Action.SendItemMessage(id, message));
                return Unit.INSTANCE;
            }
            case 3: {
                final nj8 origin = (nj8) target;
                final e67 src = (e67) a;
                final e67 dest = (e67) b;
                // Centre of the horizontal and vertical overlap, as a fraction of dest's size.
                float fractionX;
                // The horizontal fraction has three cases. When dest.c <= src.a it is 1. When
                // dest.a >= src.c, or dest.d() is 0, it is 0. Otherwise it is the midpoint of the
                // shared span, measured from dest.a.
                if (dest.a < src.c) {
                    if (dest.c <= src.a) {
                        fractionX = 1.0F;
                    } else if (dest.d() != 0) {
                        int overlapX = Math.max(src.a, dest.a);
                        // The midpoint is computed with integer division before the float
                        // conversion. Example: src a=0,c=100 and dest a=50,c=150 with dest.d()=100
                        // give max=50, min=100, (100+50)/2=75, 75-50=25, so the fraction is 0.25.
                        fractionX = (float) ((Math.min(src.c, dest.c) + overlapX) / 2 - dest.a) / dest.d();
                    } else {
                        fractionX = 0.0F;
                    }
                } else {
                    fractionX = 0.0F;
                }
                float fractionY = 0.0F;
                // The vertical axis follows the same rules using b and d. It stays at 0 when
                // dest.b >= src.d or when dest.b() is 0.
                if (dest.b < src.d) {
                    if (dest.d <= src.b) {
                        fractionY = 1.0F;
                    } else if (dest.b() != 0) {
                        int overlapY = Math.max(src.b, dest.b);
                        // The same midpoint formula as the horizontal case, divided by dest.b().
                        // Example: src b=0,d=40 and dest b=20,d=80 with dest.b()=60 give
                        // (40+20)/2=30, 30-20=10, so the fraction is 10/60 ≈ 0.167.
                        fractionY = (float) ((Math.min(src.d, dest.d) + overlapY) / 2 - dest.b) / dest.b();
                    }
                }

                // Packs both fractions into one long via zhc.b and publishes it to `origin`
                // wrapped in fwc. Readers of `origin` see the new value on their next read.
                long packed = zhc.b(fractionX, fractionY);
                origin.setValue(new fwc(packed));
                return Unit.INSTANCE;
            }
            case 4: {
                final fc8 block = (fc8) target;
                final gj2 composer = (gj2) a;
                final Integer mask0 = (Integer) b;
                mask0.getClass();
                // Calls ht1.f with the block and composer. The Integer argument is only
                // null-checked and is replaced by b39.p(1).
                ht1.f(block, composer, b39.p(1));
                return Unit.INSTANCE;
            }
            case 5: {
                final ufa this_ = (ufa) target;
                final Integer mask = (Integer) a;
                final Object any = b;
                mask.getClass();

                // The type checks are independent, not else-if, so a value matching several of
                // ni2, wfa and r9a runs every matching step in order.
                if (any instanceof ni2) {
                    ni2 event = (ni2) any;
                    jj8<ni2> interactionFlow = this_.h;

                    // The ni2 flow in field h is created lazily on the first ni2 value and stored
                    // back. Later values go to the same instance instead of a fresh one.
                    if (interactionFlow == null) {
                        interactionFlow = qza.a();
                        this_.h = interactionFlow;
                    }

                    // Each ni2 value is sent both to the lazily created flow and to `f`, in that
                    // order.
                    interactionFlow.k(event);
                    this_.f.b(event);
                }
                if (any instanceof wfa) {
                    this_.e((wfa) any);
                }
                if (any instanceof r9a) {
                    ((r9a) any).c();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                final EmojiPickerHost this_ = (EmojiPickerHost) target;
                final CreationComment creation = (CreationComment) a;
                final String emoji = (String) b;
                creation.getClass();
                emoji.getClass();
                CreationCommentsViewModel viewModel = this_.getViewModel();
                // Adds the chosen emoji as a reaction to the comment through the comments view
                // model, keyed by the comment's id.
                viewModel.onAction(new CreationCommentsViewModel.Action.AddReaction(creation.id, emoji));
                return Unit.INSTANCE;
            }
            case 7: {
                final CreationDetailFragment this_ = (CreationDetailFragment) target;
                final CreationCard creation = (CreationCard) a;
                final UserTag tag = (UserTag) b;
                creation.getClass();
                tag.getClass();
                CreationDetailViewModel viewModel = this_.getViewModel();
                Event2 event = viewModel.selectedItem;
                // The tag job is launched only when the view model has both a selected item and a
                // non-null comment. If either is missing, the tap is ignored without feedback. The
                // `creation` argument is only null-checked.
                if (event != null) {
                    String comment = viewModel.comment;
                    if (comment != null) {
                        c91.c(a87.n(viewModel), null, null, new CreationDetailTagJob(viewModel, comment, event, tag, null), 3);
                    }
                }
                return Unit.INSTANCE;
            }
            case 8: {
                final ParentFragmentHolderAlt this_ = (ParentFragmentHolderAlt) target;
                final String requestKey = (String) a;
                final Bundle resultBundle = (Bundle) b;
                requestKey.getClass();
                resultBundle.getClass();

                // A result bundle without an input id is ignored. The id names the form field
                // whose source list receives the text.
                String inputId = resultBundle.getString("result_input_id");
                if (inputId == null) {
                    return Unit.INSTANCE;
                }

                // A missing text value becomes an empty string here, so the later length check can
                // return early instead of failing on null.
                String text = resultBundle.getString("result_text");
                if (text == null) {
                    text = "";
                }

                ContentViewModel vm = (ContentViewModel) this_.viewModel$delegate.getValue();
                String normalizedText = m7c.g0(text).toString();
                // When the text reduced by m7c.g0 has length 0, the callback returns before
                // touching the state, and onInputsChanged is not called.
                if (normalizedText.length() == 0) return Unit.INSTANCE;

                b2c stateFlow = vm.state;
                Object oldValue;
                ContentViewModel.UiState newState;
                // An optimistic update loop: it reads the current state, builds a new one from it,
                // and retries while stateFlow.f(oldValue, newState) reports failure. A concurrent
                // change between read and write therefore causes a rebuild from the newer state
                // rather than overwriting it.
                do {
                    oldValue = stateFlow.getValue();
                    ContentViewModel.UiState oldState = (ContentViewModel.UiState) oldValue;

                    FormValuesEditor formValues = oldState.formValues;
                    FieldValue field = (formValues != null)
                            ? formValues.values.get(inputId)
                            : null;

                    List<SourceItem> currentItems =
                            (field instanceof FieldValue.Sources)
                                    ? ((FieldValue.Sources) field).items
                                    : null;

                    // A field that is absent, or is not a Sources value, starts from the list
                    // q94.a, so the new text item is always added to a list.
                    if (currentItems == null) currentItems = q94.a;

                    List<SourceItem> updatedItems =
                            v52.s0(currentItems, new SourceItem.Text(normalizedText));

                    FormValuesEditor currentForm = oldState.formValues;

                    FormValuesEditor newForm = currentForm != null
                            ? currentForm.put(inputId, new FieldValue.Sources(updatedItems))
                            : null;

                    // Copies the old state with the rebuilt form values. When the old state has no
                    // form values, newForm is null and no field is written. The last argument is
                    // passed through to UiState.copy unchanged.
                    newState = ContentViewModel.UiState.copy(
                            oldState,
                            false, null, false, false, false, null, 0,
                            newForm,
                            null, null, null, null, null, false, false,
                            null, null, null,
                            262015
                    );

                } while (!stateFlow.f(oldValue, newState));
                // Runs once, after the loop has succeeded, so listeners see the state that
                // actually contains the new text item.
                vm.onInputsChanged();
                return Unit.INSTANCE;
            }
            case 9: {
                final zi9.a e = (zi9.a) a;
                final Float f = (Float) b;
                // Unlike most branches, this one returns sva.a's result to the caller rather than
                // Unit. `target` here is an array of sa6, not a single object.
                return sva.a(e, true, (sa6[]) target, f);
            }

            case 10: {
                final EditorFragment this_ = (EditorFragment) target;
                final gj2 composer = (gj2) a;
                final int changed = (Integer) b;
                // The low bits of `changed` decide whether content is emitted. composer.o gets bit
                // 0 and whether the two low bits differ from 2. Example: changed=2 passes 0 and
                // false, changed=1 passes 1 and true. When it returns false, composer.B() runs
                // instead.
                if (composer.o(changed & 1, (changed & 3) != 2)) {
                    AppThemeKt.AppTheme(false,
                            qh2.b(-1939684244, new ComposeLambda2(this_, (byte) 8), composer),
                            composer, 48
                    );
                } else {
                    composer.B();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                final PreviewViews.ContentView this_ = (PreviewViews.ContentView) target;
                final gj2 composer = (gj2) a;
                final int changed = (Integer) b;
                // Passes the content view's content, callbacks and options to PreviewContent, with
                // the modifier value from androidx.compose.foundation.layout.b.c and flag 3072.
                if (composer.o(changed & 1, (changed & 3) != 2)) {
                    PreviewContentKt.PreviewContent(
                            this_.content,
                            this_.callbacks,
                            this_.options,
                            androidx.compose.foundation.layout.b.c,
                            composer,
                            3072
                    );
                } else {
                    composer.B();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                kob partiallyExpanded = kob.PartiallyExpanded;
                kob expanded = kob.Expanded;
                final job this_ = (job) target;
                final i67 layoutSize = (i67) a;
                // The second argument is unpacked through jo2.g into the height used for the
                // Hidden anchor.
                final float sheetHeightPx = jo2.g(((jo2) b).a);
                lp8 anchorMap = new lp8((byte) 14);
                kob hidden = kob.Hidden;
                // Anchors are inserted in a fixed order: Hidden always, then PartiallyExpanded and
                // Expanded when their conditions hold. The order matters because the resulting map
                // is a LinkedHashMap.
                anchorMap.b(hidden, sheetHeightPx);

                // Both content-height reads take the low 32 bits of the packed size
                // `layoutSize.a`.
                float contentHeight = (int) (layoutSize.a & 0xFFFFFFFFL);
                float halfHeight = sheetHeightPx / 2.0F;
                // Content taller than half the sheet may rest half open, unless the sheet's flag turns that off.
                if (contentHeight > halfHeight && !this_.a) {
                    anchorMap.b(partiallyExpanded, halfHeight);
                }

                int contentHeightPx = (int) (layoutSize.a & 0xFFFFFFFFL);
                // Fully expanded shows the whole content.
                if (contentHeightPx != 0) {
                    // Example: sheet 1000 and content 700 give Hidden=1000. 700 > 500, so
                    // PartiallyExpanded=500 if the flag allows it, and Expanded=300. Content 1200
                    // gives Expanded=max(0,-200)=0. Zero content adds no Expanded anchor.
                    anchorMap.b(expanded, Math.max(0.0F, sheetHeightPx - contentHeightPx));
                }

                // The anchor object wraps the map's LinkedHashMap, keeping the insertion order set
                // above.
                Map positions = (LinkedHashMap) anchorMap.a_4;
                a18 anchors = new a18<>(positions);

                // Keep the current value if it still has an anchor, else fall back to a smaller one.
                kob newTarget;
                // The target is chosen by the current value's ordinal. Ordinal 0 maps to Hidden.
                // Ordinal 1 maps to Expanded when it has an anchor, else Hidden. Ordinal 2 prefers
                // PartiallyExpanded, then Expanded, then Hidden.
                int ordinal = ((kob) this_.d.h.getValue()).ordinal();
                if (ordinal == 0) {
                    newTarget = hidden;
                } else if (ordinal == 1) {
                    newTarget = positions.containsKey(expanded) ? expanded : hidden;
                } else if (ordinal == 2) {
                    if (positions.containsKey(partiallyExpanded)) {
                        newTarget = partiallyExpanded;
                    } else if (positions.containsKey(expanded)) {
                        newTarget = expanded;
                    } else {
                        newTarget = hidden;
                    }
                } else {
                    // Any other ordinal goes to zbc.l(), and the branch returns null instead of an
                    // anchor/target pair.
                    zbc.l();
                    return null;
                }

                // Returns the anchors paired with the chosen target through ad9, not Unit. Callers
                // depend on this value.
                return new ad9<>(anchors, newTarget);
            }
            case 13: {
                final OrganizationActivity this_ = (OrganizationActivity) target;
                final gj2 composer = (gj2) a;
                final int changed = (Integer) b;
                int stable = OrganizationActivity.$stable;

                // The same skip test as the editor branch. The body wraps the organization
                // content, built by DispatchingLambda kind 21, in AppTheme under a fixed key.
                if (composer.o(changed & 1, (changed & 3) != 2)) {
                    AppThemeKt.AppTheme(false,
                            qh2.b(2096854625, new DispatchingLambda(this_, (byte) 21), composer),
                            composer, 48
                    );
                } else {
                    composer.B();
                }
                return Unit.INSTANCE;
            }
            case 14: {
                final OriginalEpisodeDetailActivity this_ = (OriginalEpisodeDetailActivity) target;
                final gj2 composer = (gj2) a;
                final int changed = (Integer) b;
                int stable = OriginalEpisodeDetailActivity.$stable;
                // Identical in shape to the organization branch, but it builds the episode content
                // with DispatchingLambda kind 24.
                if (composer.o(changed & 1, (changed & 3) != 2)) {
                    AppThemeKt.AppTheme(false,
                            qh2.b(-854182882, new DispatchingLambda(this_, (byte) 24), composer),
                            composer, 48
                    );
                } else {
                    composer.B();
                }
                return Unit.INSTANCE;
            }
            case 15: {
                final OriginalProductionDetailActivity this_ = (OriginalProductionDetailActivity) target;
                final gj2 composer = (gj2) a;
                final int changed = (Integer) b;
                int stable = OriginalProductionDetailActivity.$stable;
                // gj2.a.a is the marker compared against composer.u() below to tell whether a
                // stored value exists yet.
                Object empty = gj2.a.a;
                if (composer.o(changed & 1, (changed & 3) != 2)) {
                    OriginalProductionDetailViewModel state = (OriginalProductionDetailViewModel) this_.viewModel$delegate.getValue();
                    CacheDataSource.Factory dataSourceFactory = this_.cacheDataSourceFactory;
                    // The activity must have its cache data source factory set before composition.
                    // Otherwise l87.g reports the field name and the branch throws.
                    if (dataSourceFactory == null) {
                        l87.g("cacheDataSourceFactory");
                        throw null;
                    }

                    // The production slug comes from the launching intent. A missing extra becomes
                    // an empty string so the screen always gets a non-null slug.
                    String slug = this_.getIntent().getStringExtra("originals_production_slug");
                    if (slug == null) {
                        slug = "";
                    }

                    String focusEpisode = this_.getIntent().getStringExtra("originals_focus_episode");
                    // Remember pattern: a new finish() reference is created and stored with
                    // composer.p only when composer.v(this_) reports a change or nothing is stored
                    // yet. Otherwise the instance stored by composer.p is reused across
                    // recompositions.
                    boolean invalidated = composer.v(this_);
                    Object invalidatedInstance = composer.u();
                    if (invalidated || invalidatedInstance == empty) {
                        OriginalProductionDetailActivity$a finishReference = new OriginalProductionDetailActivity$a(0, this_, OriginalProductionDetailActivity.class, "finish", "finish()V", 0);
                        composer.p(finishReference);
                        invalidatedInstance = finishReference;
                    }
                    kg5 onFinish = (kg5) (df7) invalidatedInstance;

                    // The second remembered value, a LambdaDispatcher3 of kind 7, follows the same
                    // rule. Each composer.v/u/p sequence is consumed in order, so these two blocks
                    // must not be swapped or removed.
                    boolean invalidatedSubscribe = composer.v(this_);
                    Object invalidatedSub = composer.u();
                    if (invalidatedSubscribe || invalidatedSub == empty) {
                        invalidatedSub = new LambdaDispatcher3(this_, (byte) 7);
                        composer.p(invalidatedSub);
                    }
                    // The focus-episode extra may be null and is passed through unchanged. The
                    // screen receives the view model, factory, slug, both callbacks and the focus
                    // episode.
                    composables.OriginalProductionDetailScreen(state, dataSourceFactory, slug, onFinish, (mg5) invalidatedSub, focusEpisode, composer, 0);
                } else {
                    composer.B();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                final IconListFragment this_ = (IconListFragment) target;
                final IconView icon = (IconView) a;
                final View imageView = (View) b;
                icon.getClass();
                imageView.getClass();
                // The screen context must be set before an icon is tapped. If it is null, l87.g
                // reports "state" and the branch throws.
                ScreenContext screenContext = this_.state;
                if (screenContext == null) {
                    l87.g("state");
                    throw null;
                }

                int iconId = icon.id;
                // The preview URL comes from the first variant's resource. It stays null when
                // v52.f0 returns null or the variant has no resource, and the extra is then
                // written as null.
                IconVariant variant = v52.f0(icon.variants);
                String previewUrl = null;
                if (variant != null) {
                    MediaResource resource = variant.resource;
                    if (resource != null) {
                        previewUrl = resource.url;
                    }
                }

                // Registers the tapped image view under the transition name "freepik:sharedImage",
                // so the detail screen can animate from it via the activity options bundle.
                bd9[] sharedElements = (bd9[]) cg0.u(new bd9[]{new bd9<>(imageView, "freepik:sharedImage")}).toArray(new bd9[0]);
                x5.a options = x5.a((Activity) screenContext.activity, Arrays.copyOf(sharedElements, sharedElements.length));
                EventTracker analytics = (EventTracker) screenContext.tracker;
                Context context = (Context) screenContext.context;
                Bundle bundle = options.a.toBundle();

                analytics.getClass();

                // When the context is null no activity is started, but onIconOpened still runs
                // below.
                if (context != null) {
                    int stable = IconDetailActivity.$stable;
                    Intent intent = new Intent(context, IconDetailActivity.class);
                    intent.putExtra("freepik:icon_id", iconId);
                    intent.putExtra("freepik:previewUrl", previewUrl);
                    context.startActivity(intent, bundle);
                }

                // Runs after every tap that gets past the state check, whether or not a detail
                // screen was started.
                this_.onIconOpened();
                return Unit.INSTANCE;
            }
            case 17: {
                final msb this_ = (msb) target;
                final Set values = (Set) a;
                final xwb snapshot = (xwb) b;
                kbb channel = null;
                // The membership test runs while holding this_.a. The send on channel `f` happens
                // after the lock is released, and only when a match was found.
                synchronized (this_.a) {
                    jj8 backing = this_.d;
                    if (backing == null) {
                        // Without a backing set, the check is delegated to v52.W on the changed
                        // values and this_.b. A true result selects channel `f`.
                        if (v52.W((Iterable) values, this_.b)) {
                            channel = this_.f;
                        }
                    } else {
                        // Walk the occupied slots of the hash set, eight control bytes per group.
                        Object[] keys = backing.b;
                        long[] metadata = backing.a;
                        // Loops over group indexes 0..size, where size is the metadata length
                        // minus 2. An array shorter than 2 skips the scan entirely.
                        int size = metadata.length - 2;
                        if (size >= 0) {
                            int i = 0;
                            scan:
                            while (true) {
                                long bits = metadata[i];
                                // Groups failing this mask test are skipped without reading their
                                // keys. Groups that pass are scanned one control byte at a time
                                // from the low byte upward.
                                if ((((~bits) << 7) & bits & 0x8080808080808080L) != 0x8080808080808080L) {
                                    // The limit is 8 for every group except the last. Example:
                                    // size=3, i=1 gives ~(−2)=1, >>>31 is 0, limit 8. At i=3,
                                    // ~0=−1, >>>31 is 1, limit 7.
                                    int limit = 8 - ((~(i - size)) >>> 31);
                                    for (int shift = 0; shift < limit; shift++) {
                                        // A control byte below 128 marks an occupied slot. Its key
                                        // sits at index i*8+shift, and the first key contained in
                                        // `values` ends the whole scan.
                                        if (((bits & 0xFFL) < 128L) && values.contains(keys[(i << 3) + shift])) {
                                            channel = this_.f;
                                            break scan;
                                        }
                                        bits >>= 8;
                                    }
                                    if (limit != 8) {
                                        break;
                                    }
                                }
                                // The loop ends after the last group index. A group scanned with
                                // fewer than 8 slots also ends it early through the break above.
                                if (i == size) break;
                                i++;
                            }
                        }
                    }
                }

                // The channel is notified at most once per call, however many keys match.
                if (channel != null) {
                    channel.f(Unit.INSTANCE);
                }
                return Unit.INSTANCE;
            }
            case 18: {
                final t9c this_ = (t9c) target;
                final LayoutNode node = (LayoutNode) a;
                vj2 compositionContext = (vj2) b;
                // Stores the composition context into field `b` of the object returned by
                // this_.a(). The LayoutNode argument is not read.
                this_.a().b = compositionContext;
                return Unit.INSTANCE;
            }
            case 19: {
                final VideoListFragment this_ = (VideoListFragment) target;
                final int position = (Integer) a;
                final MediaResource video = (MediaResource) b;
                // Opens the video detail screen through the navigator, passing the detail
                // activity's class name rather than the class itself.
                this_.getNavigator().openDetail(position, video, VideoDetailActivity.class.getName());
                return Unit.INSTANCE;
            }
            case 20: {
                final VideoGenerationFragment this_ = (VideoGenerationFragment) target;
                final ControlItem control = (ControlItem) a;
                final View view = (View) b;
                // q94.a is the fallback list for every option kind below. It is used when no
                // model-specific list can be found, and also when a model has no variants.
                List available = q94.a;
                control.getClass();
                view.getClass();
                // Only control type ordinals 0, 3, 4, 5 and 9 open a selector. Any other ordinal
                // does nothing.
                int controlName = control.type.ordinal();

                switch (controlName) {
                    case 0: {
                        // A null model list falls back to the default list before the model
                        // selector is shown.
                        List<ModelItem> models = this_.getViewModel().models;
                        List modelList = models != null ? models : available;
                        VideoGenerationState state = this_.getViewModel().options.state;
                        this_.getDialogs().showModelSelector(modelList, state, this_);
                        break;
                    }
                    case 3: {
                        // In image-to-video mode, the duration picker is shown only when the
                        // settings hold a duration range. If it is null, tapping the control does
                        // nothing.
                        if (this_.getViewModel().options.state.isImageToVideo()) {
                            VideoStartFrame duration = this_.getViewModel().options.settings.durationRange;
                            if (duration != null) {
                                ViewContext parent = this_.getDialogs();
                                VideoGenerationRequest param = this_.getViewModel().options.state.request;
                                List ranges = null;
                                if (param != null) {
                                    ranges = param.durationRanges;
                                }
                                if (ranges != null) {
                                    available = ranges;
                                }

                                FragmentManager factory = parent.fragmentManager;
                                VolumeController dialog = new VolumeController();
                                Bundle bundle = new Bundle();
                                // The dialog receives the current range and every available range
                                // as enum names. With no request, or no ranges on it, the list is
                                // the fallback.
                                bundle.putString("freepik:duration_config", duration.name());
                                int capacity = q52.F(available, 10);
                                ArrayList<String> result = new ArrayList<>(capacity);
                                Iterator iterator = available.iterator();

                                while (iterator.hasNext()) {
                                    result.add(((VideoStartFrame) iterator.next()).name());
                                }

                                // The listener is assigned before show, so the fragment receives
                                // the user's choice.
                                bundle.putStringArrayList("freepik:available_duration_ranges", new ArrayList<>(result));
                                dialog.setArguments(bundle);
                                dialog.listener = this_;
                                dialog.show(factory, "TimeSelectionModalBottomFragment");
                            }
                        } else {
                            VideoGenerationOptionsViewModel viewModel = this_.getViewModel();
                            VideoGenerationState state = viewModel.options.state;
                            VideoGenerationRequest request = state.request;
                            boolean isImageToVideo = state.isImageToVideo();
                            List<ModelItem> models = viewModel.models;

                            // Image-to-video durations come from the first variant of the first
                            // model flagged imageToVideo. A missing model, variant list or variant
                            // leaves the fallback list.
                            if (isImageToVideo) {
                                List allDurations = null;

                                if (models != null) {
                                    ModelItem imageToVideoModel = null;

                                    for (Iterator iterator = models.iterator(); iterator.hasNext(); ) {
                                        ModelItem element = (ModelItem) iterator.next();

                                        if (element.imageToVideo) {
                                            imageToVideoModel = element;
                                            break;
                                        }
                                    }

                                    if (imageToVideoModel != null) {
                                        List<ModelDetails> modelDetails = imageToVideoModel.variants;
                                        if (modelDetails != null) {
                                            ModelDetails firstModel = v52.f0(modelDetails);
                                            if (firstModel != null) {
                                                allDurations = firstModel.durations;
                                            }
                                        }
                                    }
                                }

                                if (allDurations != null) {
                                    available = allDurations;
                                }
                            } else {
                                ModelDetails selectedModel = null;

                                if (models != null) {
                                    // Flattens the variants of all models into one list,
                                    // substituting the fallback for null variant lists, then takes
                                    // the first variant whose id matches the request id.
                                    ArrayList allModels = new ArrayList<>();

                                    for (ModelItem modelItem : models) {
                                        List details = modelItem.variants;
                                        if (details == null) {
                                            details = available;
                                        }
                                        t52.H(details, allModels);
                                    }

                                    for (Object candidate : allModels) {
                                        if (l87.b(((ModelDetails) candidate).id, request != null ? request.id : null)) {
                                            selectedModel = (ModelDetails) candidate;
                                            break;
                                        }
                                    }
                                }

                                if (selectedModel != null) {
                                    VideoGenerationRequest updatedRequest;
                                    if (request != null) {
                                        // When a matching variant is found, the request is copied
                                        // with that variant's durations so the filter below sees
                                        // them. A null request stays null.
                                        updatedRequest = VideoGenerationRequest.copy(request, null, null, null, null, selectedModel.durations, 0, null, -131073, 255);
                                    } else {
                                        updatedRequest = request;
                                    }

                                    if (updatedRequest != null) {
                                        request = updatedRequest;
                                    }
                                }
                                DurationFilter durationFilter = viewModel.durationFilter;
                                GenerationState options = viewModel.options;
                                durationFilter.getClass();
                                // The durations shown are whatever DurationFilter returns for the
                                // possibly updated request and the current options. The fallback
                                // list is not used on this path.
                                available = DurationFilter.filterAllowedDurations(request, options);
                            }

                            // Shows the chosen list with the current duration setting highlighted.
                            // The fragment is passed as the listener.
                            this_.getDialogs().showDurationOptions(available, this_.getViewModel().options.settings.duration, this_);
                        }

                        break;
                    }
                    case 4: {
                        ViewContext parent = this_.getDialogs();
                        VideoGenerationOptionsViewModel viewModel = this_.getViewModel();
                        VideoGenerationRequest request = viewModel.options.state.request;
                        // Without a request, the aspect-ratio picker shows the fallback list. With
                        // one, it shows the ratios of the first flattened variant whose id equals
                        // request.id, or the fallback when none matches.
                        if (request != null) {
                            List<ModelItem> modelItems = viewModel.models;
                            List aspectRatios = null;
                            if (modelItems != null) {
                                ArrayList listAllModels = new ArrayList<>();
                                for (ModelItem modelItem : modelItems) {
                                    List details = modelItem.variants;
                                    if (details == null) {
                                        details = available;
                                    }
                                    t52.H(details, listAllModels);
                                }

                                Iterator iterator = listAllModels.iterator();
                                Object match;
                                do {
                                    if (!iterator.hasNext()) {
                                        match = null;
                                        break;
                                    }
                                    match = iterator.next();
                                } while (!l87.b(((ModelDetails) match).id, request.id));

                                ModelDetails model = (ModelDetails) match;
                                if (model != null) {
                                    aspectRatios = model.aspectRatios;
                                }
                            }

                            if (aspectRatios != null) {
                                available = aspectRatios;
                            }
                        }

                        parent.showAspectRatioSelector(available, this_.getViewModel().options.settings.aspectRatio, this_);
                        break;
                    }
                    case 5: {
                        ViewContext parent = this_.getDialogs();
                        // The current resolution must be non-null, or getClass throws before the
                        // dialog is built. The resolution list is copied into the bundle.
                        List<String> resolutions = this_.getViewModel().getResolutions();
                        String resolution = this_.getViewModel().options.settings.resolution;
                        resolution.getClass();
                        FragmentManager factory = parent.fragmentManager;
                        ResolutionSelectorFragment dialog = new ResolutionSelectorFragment();
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("freepik:resolutions", new ArrayList<>(resolutions));
                        bundle.putString("freepik:resolution_selected", resolution);
                        dialog.setArguments(bundle);
                        dialog.listener = this_;
                        dialog.show(factory, "ResolutionSelectorModalBottomFragment");
                        break;
                    }
                    case 9: {
                        ViewContext parent = this_.getDialogs();
                        VideoGenerationOptionsViewModel viewModel = this_.getViewModel();
                        VideoGenerationState state = viewModel.options.state;
                        VideoGenerationRequest request = state.request;
                        boolean isImageToVideo = state.isImageToVideo();
                        List<ModelItem> models = viewModel.models;
                        List allowedStyles = null;
                        // Styles follow the same lookup as durations. Image-to-video uses the
                        // first variant of the first imageToVideo model. Otherwise the first
                        // flattened variant whose id equals the request id is used, comparing
                        // against null when there is no request.
                        if (isImageToVideo) {
                            if (models != null) {
                                ModelItem imageToVideoModel = null;
                                for (Iterator iterator = models.iterator(); iterator.hasNext(); ) {
                                    ModelItem element = (ModelItem) iterator.next();
                                    if (element.imageToVideo) {
                                        imageToVideoModel = element;
                                        break;
                                    }
                                }

                                if (imageToVideoModel != null) {
                                    List<ModelDetails> details = imageToVideoModel.variants;
                                    if (details != null) {
                                        ModelDetails selectedModel = v52.f0(details);
                                        if (selectedModel != null) {
                                            allowedStyles = selectedModel.styles;
                                        }
                                    }
                                }
                            }
                        } else {
                            if (models != null) {
                                ArrayList allModels = new ArrayList<>();
                                for (ModelItem model : models) {
                                    List details = model.variants;
                                    if (details == null) {
                                        details = available;
                                    }
                                    t52.H(details, allModels);
                                }

                                Iterator iterator = allModels.iterator();
                                Object match;
                                do {
                                    if (!iterator.hasNext()) {
                                        match = null;
                                        break;
                                    }
                                    match = iterator.next();
                                } while (!l87.b(((ModelDetails) match).id, request != null ? request.id : null));

                                ModelDetails selectedModel = (ModelDetails) match;
                                if (selectedModel != null) {
                                    allowedStyles = selectedModel.styles;
                                }
                            }
                        }

                        if (allowedStyles != null) {
                            available = allowedStyles;
                        }

                        String style = this_.getViewModel().options.settings.style;
                        style.getClass();
                        FragmentManager factory = parent.fragmentManager;
                        StylesSelectorFragment dialog = new StylesSelectorFragment();
                        Bundle bundle = new Bundle();
                        // The current style must be non-null. The list passed to the dialog is the
                        // model's styles when found, else the fallback.
                        bundle.putStringArrayList("freepik:styles", new ArrayList<>(available));
                        bundle.putString("freepik:style_selected", style);
                        dialog.setArguments(bundle);
                        dialog.listener = this_;
                        dialog.show(factory, "StylesSelectorModalBottomFragment");
                        break;
                    }
                    default: {
                        break;
                    }
                }

                return Unit.INSTANCE;
            }
            case 21: {
                final FilterViewModel this_ = (FilterViewModel) target;
                final FilterSheet.Selection.Type filterType = (FilterSheet.Selection.Type) a;
                final String value = (String) b;
                filterType.getClass();
                value.getClass();

                // Each selection type rebuilds the filter state from the current one through
                // FilterState.copy. The last argument is passed through as given.
                int ordinal = filterType.ordinal();
                FilterState newState;
                switch (ordinal) {
                    case 0: {
                        FilterState current = this_.filterState;
                        ContentFilter contentFilter = null;
                        // The value "all" clears the content filter to null. Any other value is
                        // resolved through ContentFilter.Companion.fromValue.
                        if (!value.equals("all")) {
                            ContentFilter.Companion.getClass();
                            contentFilter = ContentFilter.Companion.fromValue(value);
                        }
                        newState = FilterState.copy(current, null, null, null, null, null, null, contentFilter, false, null, 447);
                        break;
                    }
                    case 1: {
                        // The favorites flag is true only when the value equals "favorites". Any
                        // other value turns it off.
                        newState = FilterState.copy(this_.filterState, null, null, null, null, null, null, null, "favorites".equals(value), null, 383);
                        break;
                    }
                    case 2: {
                        // The sort value must be the exact name of a SortOption constant. Enum
                        // valueOf throws IllegalArgumentException for any other string, and the
                        // filter state is then left unchanged.
                        newState = FilterState.copy(this_.filterState, null, null, null, null, null, null, null, false, SortOption.valueOf(value), 255);
                        break;
                    }
                    default: {
                        // An unknown selection type goes to zbc.l(), and the branch returns null
                        // without applying filters.
                        zbc.l();
                        return null;
                    }
                }

                // The new state is stored before applyFilters runs, so the filtering reads the
                // updated selection.
                this_.filterState = newState;
                this_.applyFilters();
                return Unit.INSTANCE;
            }
            default: {
                // Reached for every kind not matched above, so a wrong kind with a target that is
                // not a ModelVariant2 fails here with a ClassCastException.
                final ModelVariant2 this_ = (ModelVariant2) target;
                final SliderSetting setting = (SliderSetting) a;
                double param = (Double) b;
                setting.getClass();
                // The slider value is unboxed from Double, so a null second argument throws before
                // the action is sent. The setting and the value are passed unchanged to the view
                // model as a SetSliderValue action.
                this_.getViewModel().onAction(new Events.Action.SetSliderValue(setting, param));
                return Unit.INSTANCE;
            }
        }
    }
}
