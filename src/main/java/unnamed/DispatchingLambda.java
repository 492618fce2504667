/*
 * Bundles many unrelated two-argument callbacks into one SuspendFunction2. A constructor records a
 * closed-over object and a kind byte, and invoke switches on that byte, casts the captured object
 * and both arguments, and calls one static handler. The handlers cover several kinds of work:
 * Compose content blocks that check the changed flags and either render or skip, click and drag
 * handlers for views, and an observer-notification and change-recording pair that walk hash-table
 * metadata under a lock. The rest are JSON writers for analytics events and log records, and
 * push-token registration. The handlers share no state with each other; each reads only its
 * captured object and its arguments, and most return Unit.INSTANCE.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.compose.ui.node.LayoutNode;
import androidx.media3.datasource.cache.CacheDataSource;

import com.daltarel.freepik.R;
import com.daltarel.freepik.features.agent.presentation.ui.AgentHistoryBinder;
import com.daltarel.freepik.features.agent.presentation.ui.guide.AgentGuideActivity;
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata;
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationDetailActivity;
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationViewModel;
import com.daltarel.freepik.features.mycreations.presentation.ui.MoveToFolderCoroutine;
import com.daltarel.freepik.features.mycreations.presentation.ui.MyCreationImageDetailFragment;
import com.daltarel.freepik.features.organization.presentation.ui.OrganizationActivity;
import com.daltarel.freepik.features.organization.presentation.ui.OrganizationActivity.ClipboardCopier;
import com.daltarel.freepik.features.organization.presentation.ui.OrganizationActivity.Finisher;
import com.daltarel.freepik.features.originals.presentation.ui.OriginalEpisodeDetailActivity;
import com.daltarel.freepik.features.originals.presentation.ui.OriginalEpisodeDetailActivity.FinishActivityAction;
import com.daltarel.freepik.features.originals.presentation.ui.OriginalEpisodeDetailFragmentViewModel;
import com.daltarel.freepik.features.videoGenerator.presentation.ui.VideoGeneratorFragment;
import com.posthog.PostHogEvent;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import androidx.activity.result.ActivityResultLauncher;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.FloatRef;

/** Two-argument function whose body is picked by {@code kind}; {@code captured} is the value it closes over. */
public final class DispatchingLambda implements SuspendFunction2 {
    /**
     * The object the chosen handler closes over. invoke casts it to the type that kind selects, so
     * a captured value that does not match its kind fails with ClassCastException on the first
     * call, not at construction.
     */
    public final Object captured;
    /**
     * Selects the handler in invoke. Values 0 to 28 each map to one case, and every other value,
     * negative ones included, falls to the default attachNode branch.
     */
    public final byte kind;

    /**
     * Nothing is validated here, so the captured object must match the cast that invoke applies
     * for this kind.
     */
    public DispatchingLambda(Object captured, byte kind) {
        this.kind = kind;
        this.captured = captured;
    }

    /**
     * Always yields kind 1, the button-content handler. The arity argument is ignored, and onClick
     * becomes the captured value.
     */
    public DispatchingLambda(int arity, NoArgFunction onClick) {
        this.kind = 1;
        this.captured = onClick;
    }

    /**
     * The Integer arguments of the Compose cases are unboxed, so they must not be null. Any
     * Throwable, checked ones included, leaves through sneakyThrow unchanged, which lets the
     * IOException of the two writer cases escape although this method declares none.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        try {
            switch (this.kind) {
                case 0:
                    // ComposeHost2.render receives the captured host itself plus both arguments,
                    // and unlike the other Compose cases the Integer is passed boxed.
                    return ComposeHost2.render((ComposeHost2) this.captured, (Composer2) p1, (Integer) p2);
                case 1:
                    return buttonContent((NoArgFunction) this.captured, (Composer2) p1, ((Integer) p2).intValue());
                case 2:
                    return guideContent((AgentGuideActivity) this.captured, (Composer2) p1, ((Integer) p2).intValue());
                case 3:
                    return showConversationMenu((AgentHistoryBinder) this.captured, (AgentItem) p1, (View) p2);
                case 4:
                    return onItemSelected((ItemInteractor) this.captured, (View) p1, (Result2) p2);
                case 5:
                    return materializeElement((Composer2) this.captured, (ComposeModifier) p1, (ComposeModifier.Element) p2);
                case 6:
                    return moveToFolder((MyCreationImageDetailFragment) this.captured, (ScopeMarker) p1, (UserTag) p2);
                case 7:
                    return resolveText((StringProvider) this.captured, (Composer2) p1, ((Integer) p2).intValue());
                case 8:
                    return trackDragFloat((FloatRef) this.captured, (ScopeBlock) p1, (Float) p2);
                case 9:
                    return writeEvent((ReplayPushContext) this.captured, (PostHogEvent) p1, (OutputStream) p2);
                case 10:
                    return writeLogRecord((ReplayPushService) this.captured, (PostHogLogRecord) p1, (OutputStream) p2);
                case 11:
                    return onFolderItemClick((FolderContentFragment) this.captured, (View) p1, (Result2) p2);
                case 12:
                    return openMetadata((VideoGeneratorFragment) this.captured, (View) p1, (Result2) p2);
                case 13:
                    return groupActionsIcon((GroupItem) this.captured, (Composer2) p1, ((Integer) p2).intValue());
                case 14:
                    return drawBackground((EditScreen.EditState) this.captured, (Composer2) p1, ((Integer) p2).intValue());
                case 15:
                    // p2 is passed without a cast, since saveList accepts any value.
                    return saveList((SuspendFunction2) this.captured, (ObjectPredicate) p1, p2);
                case 16:
                    return acceptOffset((ValueSink) this.captured, (ScopeBlock) p1, (ValueHolder) p2);
                case 17:
                    return memberActionsIcon((MemberRow) this.captured, (Composer2) p1, ((Integer) p2).intValue());
                case 18:
                    return notifyObservers((ObserverRegistry) this.captured, (Set) p1, (Token) p2);
                case 19:
                    return selectOption((TypeSelector) this.captured, (ControlItem) p1, (View) p2);
                case 20:
                    return onCollectionItemClick((CollectionFragmentHost) this.captured, (View) p1, (Result2) p2);
                case 21:
                    return organizationContent((OrganizationActivity) this.captured, (Composer2) p1, ((Integer) p2).intValue());
                case 22:
                    return chipLabel((ChipItem) this.captured, (Composer2) p1, ((Integer) p2).intValue());
                case 23:
                    return tabTitle((OrganizationViewModel.OrganizationTab) this.captured, (Composer2) p1, ((Integer) p2).intValue());
                case 24:
                    return episodeContent((OriginalEpisodeDetailActivity) this.captured, (Composer2) p1, ((Integer) p2).intValue());
                case 25:
                    return registerPushToken((ReplayPushRegistrar) this.captured, (String) p1, (String) p2);
                case 26:
                    return recordChanges((ProcessingController) this.captured, (Set) p1, (Token) p2);
                case 27:
                    return forwardDrag((OneArgFunction) this.captured, (ScopeBlock) p1, (ValueHolder) p2);
                case 28:
                    return trackDragOffset((ValueRef) this.captured, (ScopeBlock) p1, (ValueHolder) p2);
                // Covers kind 29 and any other value not listed above.
                default:
                    return attachNode((NodeProvider) this.captured, (LayoutNode) p1, (SuspendFunction2) p2);
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally; the throw keyword only lets the catch block end
            // without a return value.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Ignores changed and always passes updateChangedFlags(1) to ButtonContent.show, so the flags
     * that the button content receives are the same on every call.
     */
    static Object buttonContent(NoArgFunction onClick, Composer2 composer, int changed) {
        ButtonContent.show(RecomposeFlags.updateChangedFlags(1), composer, onClick);
        return Unit.INSTANCE;
    }

    /**
     * Reads the provider's text inside a replace group and returns that String itself, not Unit,
     * so callers of this kind get a value back.
     */
    static Object resolveText(StringProvider provider, Composer2 composer, int changed) {
        composer.startReplaceGroup(666084174);
        String text = provider.text;
        composer.endReplaceGroup();
        return text;
    }

    /**
     * Calls save with scope and value and expects a List back, in which each non-null element must
     * pass scope.test. The first element that fails logs a warning with its index and makes the
     * whole result null. Example: for [a, null, b] where b fails, the warning names index 2 and
     * the result is null. An empty list also gives null; otherwise a new ArrayList copy is
     * returned, so later changes to raw don't reach the caller.
     */
    static Object saveList(SuspendFunction2 save, ObjectPredicate scope, Object value) {
        List<?> raw = (List<?>) save.invoke(scope, value);
        int size = raw.size();
        for (int index = 0; index < size; index++) {
            Object element = raw.get(index);
            // Null elements bypass this check and survive into the copy.
            if (element != null && !scope.test(element)) {
                JsonUtils.warn("item at index ", index, " can't be saved: ", element);
                return null;
            }
        }
        return raw.isEmpty() ? null : new ArrayList<>(raw);
    }

    /**
     * Consumes the pointer change before forwarding the offset, so the event is already marked
     * handled when onDrag runs.
     */
    static Object forwardDrag(OneArgFunction onDrag, ScopeBlock change, ValueHolder offset) {
        change.consume();
        onDrag.invoke(offset);
        return Unit.INSTANCE;
    }

    /**
     * Reads the provider's state once, wraps it with its key and the block in a NodeHolder, and
     * passes that holder to node.l.
     */
    static Object attachNode(NodeProvider provider, LayoutNode node, SuspendFunction2 block) {
        NodeState state = provider.state();
        String key = state.key;
        node.l(new NodeHolder(state, block, key));
        return Unit.INSTANCE;
    }

    /**
     * Under registry.lock, feeds every used key of the registry map to a collector built over the
     * changed set, the registry and the receivers holder. It then sends Unit to each
     * ObserverProcessor in the list that ends up in receivers.element. The sends happen while the
     * lock is still held.
     */
    static Object notifyObservers(ObserverRegistry registry, Set changed, Token token) {
        GetCredentialRequestHolder receivers = new GetCredentialRequestHolder<>();
        synchronized (registry.lock) {
            MutableScatterMap map = registry.map;
            CollectingLambda collector = new CollectingLambda(changed, registry, receivers, (byte) 3);
            // Checks the collector against arity 1 before the loop invokes it with one key at a
            // time.
            TypeChecks.checkFunctionArity(1, collector);
            Object[] keys = map.keys;
            long[] metadata = map.metadata;
            // The loop reads groups 0 through length minus 2, so the final metadata word is never
            // read. With fewer than two words, lastIndex is negative and no key is visited.
            int lastIndex = metadata.length - 2;
            // Walks the hash table's metadata groups, eight slots at a time; a byte below 0x80 marks a used slot.
            if (lastIndex >= 0) {
                int group = 0;
                while (true) {
                    long slot = metadata[group];
                    // A group is skipped when all eight of its bytes have the high bit set and the
                    // low bit clear, that is, when none of its slots holds a key; otherwise its
                    // slots are checked byte by byte.
                    if ((~slot << 7 & slot & 0x8080808080808080L) != -9187201950435737472L) {
                        // Gives 8 for every group before lastIndex and 7 for the last one. With
                        // lastIndex 2, group 0 yields 8 - (~(-2) >>> 31) = 8 - 0, while group 2
                        // yields 8 - (~0 >>> 31) = 8 - 1.
                        int slotCount = 8 - (~(group - lastIndex) >>> 31);
                        for (int i = 0; i < slotCount; i++) {
                            if ((slot & 0xffL) < 128L) {
                                // The key index is group times eight plus the slot position, so
                                // group 1, slot 3 reads keys[11].
                                collector.invoke(keys[(group << 3) + i]);
                            }
                            // Moves the next slot's metadata byte into the low eight bits for the
                            // test above.
                            slot >>= 8;
                        }
                        // Only the last group scans fewer than eight slots, so this ends the walk
                        // right after it.
                        if (slotCount != 8) {
                            break;
                        }
                    }
                    if (group == lastIndex) {
                        break;
                    }
                    group++;
                }
            }
            // Read after the scan and still inside the lock; if the collector left it null,
            // nothing is sent.
            List element = (List) receivers.element;
            if (element != null) {
                int size = element.size();
                for (int i = 0; i < size; i++) {
                    ((ObserverProcessor) element.get(i)).trySend(Unit.INSTANCE);
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Acts only when the view model has both a currentImage and a folderId; otherwise the call
     * does nothing. The move itself is a MoveToFolderCoroutine launched in the view model's scope,
     * so this method returns without waiting for it.
     */
    static Object moveToFolder(MyCreationImageDetailFragment fragment, ScopeMarker scope, UserTag folder) {
        CreationViewModel viewModel = fragment.getViewModel();
        Result2 image = viewModel.currentImage;
        if (image != null) {
            String folderId = viewModel.folderId;
            if (folderId != null) {
                Launch.launch(LayoutAlignment.viewModelScope(viewModel), null, null, new MoveToFolderCoroutine(viewModel, folderId, image, folder, null), 3);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Under stateLock, and only while the phase is Idle or later in the Phase ordering, adds each
     * changed item to pending. pendingContinuation is read inside the same locked block, and the
     * continuation it returns is resumed only after the lock is released, so the resumed work
     * never runs while this method holds stateLock.
     */
    static Object recordChanges(ProcessingController controller, Set changed, Token token) {
        Object continuation = null;
        synchronized (controller.stateLock) {
            if (((ProcessingController.Phase) controller.phaseFlow.getValue()).compareTo(ProcessingController.Phase.Idle) >= 0) {
                MutableObjectSet<Object> pending = controller.pending;
                // An ObjectSetWrapper exposes its backing hash set, which is walked through its
                // metadata in the same way as in notifyObservers; any other Set is walked with its
                // iterator.
                if (changed instanceof ObjectSetWrapper) {
                    MutableObjectSet wrapped = ((ObjectSetWrapper) changed).set;
                    Object[] keys = wrapped.keys;
                    long[] metadata = wrapped.metadata;
                    int lastIndex = metadata.length - 2;
                    if (lastIndex >= 0) {
                        int group = 0;
                        while (true) {
                            long slot = metadata[group];
                            if ((~slot << 7 & slot & 0x8080808080808080L) != -9187201950435737472L) {
                                int slotCount = 8 - (~(group - lastIndex) >>> 31);
                                for (int i = 0; i < slotCount; i++) {
                                    if ((slot & 0xffL) < 128L) {
                                        Object item = keys[(group << 3) + i];
                                        // Non-Retainable items are always added; a Retainable one
                                        // is added only if retain(1) returns true.
                                        if (!(item instanceof Retainable) || ((Retainable) item).retain(1)) {
                                            pending.add(item);
                                        }
                                    }
                                    slot >>= 8;
                                }
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (group == lastIndex) {
                                break;
                            }
                            group++;
                        }
                    }
                } else {
                    // Same rule as the hash-set branch: a Retainable item whose retain(1) fails is
                    // skipped.
                    for (Object item : changed) {
                        if (item instanceof Retainable && !((Retainable) item).retain(1)) {
                            continue;
                        }
                        pending.add(item);
                    }
                }
                // Read even when changed was empty, as long as the phase check passed.
                continuation = controller.pendingContinuation();
            }
        }
        // Stays null when the phase was before Idle or when pendingContinuation returned null.
        if (continuation != null) {
            ((Continuation) continuation).resumeWith(Unit.INSTANCE);
        }
        return Unit.INSTANCE;
    }

    /**
     * Passes offset.value to the sink without consuming the change, unlike forwardDrag and the
     * trackDrag handlers.
     */
    static Object acceptOffset(ValueSink sink, ScopeBlock change, ValueHolder offset) {
        sink.accept(offset.value);
        return Unit.INSTANCE;
    }

    /**
     * Composes the overflow icon card for a member row, with a content description formatted from
     * the row's name and an icon tint taken from the current color scheme. shouldExecute gets the
     * low bit of changed and whether the low two bits differ from 2; when it declines,
     * skipToGroupEnd keeps the previous output.
     */
    static Object memberActionsIcon(MemberRow row, Composer2 composer, int changed) {
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            CardComponentKt.CardComponent(PainterResources.painterFor(R.drawable.ic_more, 0, composer), CountUtils.formatString(R.string.accessibility_organization_member_actions, new Object[]{row.name}, composer), null, ((ColorScheme) composer.consume(ColorSchemeKey.INSTANCE)).iconTint, composer, 8, 4);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds the organization route from the activity's three view models plus two remembered
     * callbacks, one calling finish and one calling copyToClipboard. Each callback is recreated
     * only when the activity instance changed or no value is stored yet, so recomposition
     * otherwise reuses the same objects.
     */
    static Object organizationContent(OrganizationActivity activity, Composer2 composer, int changed) {
        Object empty = Composer2.Companion.EMPTY;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            OrganizationViewModel vm = (OrganizationViewModel) activity.vm.getValue();
            OrganizationDeleteBehavior dialogsVm = (OrganizationDeleteBehavior) activity.dialogsVm.getValue();
            OrganizationUpdateBehavior snackbarVm = (OrganizationUpdateBehavior) activity.snackbarVm.getValue();
            boolean invalid = composer.changedInstance(activity);
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == empty) {
                Finisher finisher = new Finisher(0, activity, OrganizationActivity.class, "finish", "finish()V", 0);
                composer.updateRememberedValue(finisher);
                remembered = finisher;
            }
            NoArgFunction onFinish = (NoArgFunction) remembered;
            boolean invalid2 = composer.changedInstance(activity);
            // Consecutive rememberedValue calls read consecutive slots, so these two remember
            // blocks must keep their order from one composition to the next.
            Object remembered2 = composer.rememberedValue();
            if (invalid2 || remembered2 == empty) {
                ClipboardCopier copier = new ClipboardCopier(1, activity, OrganizationActivity.class, "copyToClipboard", "copyToClipboard(Ljava/lang/String;)V", 0);
                composer.updateRememberedValue(copier);
                remembered2 = copier;
            }
            OrganizationScreenKt.OrganizationRoute(vm, dialogsVm, snackbarVm, onFinish, (OneArgFunction) remembered2, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same layout as memberActionsIcon, but the content description is built from the group's name
     * with the group-actions string.
     */
    static Object groupActionsIcon(GroupItem group, Composer2 composer, int changed) {
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            CardComponentKt.CardComponent(PainterResources.painterFor(R.drawable.ic_more, 0, composer), CountUtils.formatString(R.string.accessibility_organization_group_actions, new Object[]{group.name}, composer), null, ((ColorScheme) composer.consume(ColorSchemeKey.INSTANCE)).iconTint, composer, 8, 4);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Reads the view model, the cache data source factory and both slugs from the launching
     * intent. It then composes the episode route with a remembered finish callback and a
     * remembered SwitchLambda of kind 25 over the activity.
     */
    static Object episodeContent(OriginalEpisodeDetailActivity activity, Composer2 composer, int changed) {
        String episodeSlug = "";
        Object empty = Composer2.Companion.EMPTY;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            OriginalEpisodeDetailFragmentViewModel viewModel = (OriginalEpisodeDetailFragmentViewModel) activity.viewModel.getValue();
            CacheDataSource.Factory cacheDataSourceFactory = activity.cacheDataSourceFactory;
            // A factory that was never set throws through throwUninitializedProperty; the throw
            // null after it is never reached.
            if (cacheDataSourceFactory == null) {
                Intrinsics.throwUninitializedProperty("cacheDataSourceFactory");
                throw null;
            }
            String seriesSlug = activity.getIntent().getStringExtra("originals_episode_series_slug");
            // A missing series extra becomes an empty string rather than null; the episode slug
            // keeps its empty default in the same way.
            if (seriesSlug == null) {
                seriesSlug = "";
            }
            String episodeExtra = activity.getIntent().getStringExtra("originals_episode_slug");
            if (episodeExtra != null) {
                episodeSlug = episodeExtra;
            }
            boolean invalid = composer.changedInstance(activity);
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == empty) {
                FinishActivityAction finisher = new FinishActivityAction(0, activity, OriginalEpisodeDetailActivity.class, "finish", "finish()V", 0);
                composer.updateRememberedValue(finisher);
                remembered = finisher;
            }
            NoArgFunction onFinish = (NoArgFunction) remembered;
            boolean invalid2 = composer.changedInstance(activity);
            Object remembered2 = composer.rememberedValue();
            // Same remember rule as the finish callback: rebuilt only when the activity changed or
            // the slot holds nothing yet.
            if (invalid2 || remembered2 == empty) {
                remembered2 = new SwitchLambda(activity, (byte) 25);
                composer.updateRememberedValue(remembered2);
            }
            OriginalEpisodeDetailScreenKt.OriginalEpisodeDetailRoute(viewModel, cacheDataSourceFactory, seriesSlug, episodeSlug, onFinish, (OneArgFunction) remembered2, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Reports url, subtitle, title and rating to the callback if one is set, and calls refresh in
     * every case. The rating is passed only when it is greater than zero: 4.5f becomes the Double
     * 4.5, while 0, negative values and NaN become null, since !(rating > 0) is also true for NaN.
     */
    static Object onItemSelected(ItemInteractor interactor, View view, Result2 item) {
        Callback4 callback = interactor.callback;
        if (callback != null) {
            String url = item.url;
            String subtitle = item.subtitle;
            String title = item.title;
            float rating = item.rating;
            Float positiveRating = rating;
            if (!(rating > 0.0F)) {
                positiveRating = null;
            }
            callback.invoke(url, subtitle, title, positiveRating != null ? Double.valueOf(positiveRating.floatValue()) : null);
        }
        interactor.refresh();
        return Unit.INSTANCE;
    }

    /**
     * Ignores locked or unavailable items. Otherwise it builds an ImageMetadata from the item's
     * URIs, title, id, joined tags and size, and marks it as video when the type is
     * FrameType.Video. The metadata then goes to onMetadata, if set, together with a Callback2
     * over the fragment and the item.
     */
    static Object openMetadata(VideoGeneratorFragment fragment, View view, Result2 item) {
        if (!item.isLocked() && !item.isUnavailable()) {
            Callback2 checkInCommunity = new Callback2(fragment, item, (byte) 15);
            boolean isVideo = item.type == FrameType.Video;
            Uri imageUri = Uri.parse(item.image);
            Uri urlUri = Uri.parse(item.url);
            Uri alternateUri = null;
            String alternateUrl = item.alternateUrl;
            if (alternateUrl != null) {
                // A zero-length alternateUrl is treated as absent, so alternateUri stays null.
                if (alternateUrl.length() <= 0) {
                    alternateUrl = null;
                }
                if (alternateUrl != null) {
                    alternateUri = Uri.parse(alternateUrl);
                }
            }
            String title = item.title;
            Long id = item.id;
            // Tags.join combines the item's tag list with its model into one string.
            String tags = Tags.join(item.tags, item.model);
            int width = item.width;
            int height = item.height;
            ImageMetadata metadata = new ImageMetadata(imageUri, urlUri, alternateUri, title, id, tags, null, width, height, null, isVideo, null, 2624, null);
            MetadataCallback onMetadata = fragment.onMetadata;
            if (onMetadata != null) {
                onMetadata.invoke(metadata, checkInCommunity);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Searches Option.OPTIONS in order for the first entry whose key equals control.key under
     * areEqual, so two null keys also match. With no match, Option.DEFAULT is used; the callback,
     * if set, receives the selection, and refresh runs either way.
     */
    static Object selectOption(TypeSelector selector, ControlItem control, View view) {
        Object match = null;
        Iterator iterator = Option.OPTIONS.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if (Intrinsics.areEqual(((Option) next).key(), control.key)) {
                match = next;
                break;
            }
        }
        Option selection = (Option) match;
        if (selection == null) {
            selection = Option.DEFAULT;
        }
        SelectionCallback callback = selector.callback;
        if (callback != null) {
            callback.invoke(selection);
        }
        selector.refresh();
        return Unit.INSTANCE;
    }

    /**
     * Consumes the change, then stores the value in the shared FloatRef, where any holder of the
     * same ref reads the latest drag value.
     */
    static Object trackDragFloat(FloatRef target, ScopeBlock change, float value) {
        change.consume();
        target.element = value;
        return Unit.INSTANCE;
    }

    /**
     * Same as trackDragFloat, but it stores offset.value in a ValueRef.
     */
    static Object trackDragOffset(ValueRef target, ScopeBlock change, ValueHolder offset) {
        change.consume();
        target.element = offset.value;
        return Unit.INSTANCE;
    }

    /**
     * Draws the background box from the state's placeholder and fill when shouldExecute allows it;
     * otherwise it skips to the group end.
     */
    static Object drawBackground(EditScreen.EditState state, Composer2 composer, int changed) {
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            BackgroundBox.draw(state.placeholder, state.backgroundFill, androidx.compose.foundation.layout.b.c, composer, 384);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * While the view model's state reports isLoading, a click dispatches a Select action for the
     * item. Otherwise only items whose status is COMPLETED, FINISHED or FAILED are opened, through
     * CollectionState.open with the host's adapter; any other status does nothing.
     */
    static Object onCollectionItemClick(CollectionFragmentHost host, View view, Result2 item) {
        if (((CollectionViewModel.State) host.getViewModel().uiState.flow.getValue()).isLoading) {
            host.getViewModel().dispatch(new CollectionViewModel.Action.Select(item));
        } else {
            ModelFamily status = item.status;
            if (status == ModelFamily.COMPLETED || status == ModelFamily.FINISHED || status == ModelFamily.FAILED) {
                CollectionState state = host.state;
                // An unset state throws through throwUninitializedProperty; the throw null is
                // never reached.
                if (state == null) {
                    Intrinsics.throwUninitializedProperty("state");
                    throw null;
                }
                CollectionState.open(state, item, host.adapter);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Branches like onCollectionItemClick, keyed on the folder list's loading flag. An openable
     * item instead launches the edit-creation intent for CreationDetailActivity through
     * folderActionLauncher, passing whether the folder's project is shared.
     */
    static Object onFolderItemClick(FolderContentFragment fragment, View view, Result2 item) {
        if (((FolderContentViewModel.ListState) fragment.getViewModel().uiState.flow.getValue()).loading) {
            fragment.getViewModel().dispatch(new FolderContentViewModel.Action.Select(item));
        } else {
            ModelFamily status = item.status;
            if (status == ModelFamily.COMPLETED || status == ModelFamily.FINISHED || status == ModelFamily.FAILED) {
                FolderState state = fragment.folderState;
                if (state == null) {
                    Intrinsics.throwUninitializedProperty("state");
                    throw null;
                }
                ActivityResultLauncher<Intent> launcher = fragment.folderActionLauncher;
                Project project = fragment.getViewModel().project;
                // A null project counts as not shared.
                boolean shared = project != null && project.shared;
                launcher.launch(CreationDetailActivity.IntentFactory.editCreation(state.context, item, null, null, false, null, shared, 108));
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds a popup anchored to the clicked view with three entries in one group, ordered by the
     * third add argument: pin or unpin first, depending on whether pinnedAt is set, then rename,
     * then delete. The listener receives the same isPinned value that chose the first label.
     */
    static Object showConversationMenu(AgentHistoryBinder binder, AgentItem conversation, View anchor) {
        AgentHost host = binder.backHandler;
        // getClass here only makes a null backHandler fail at once with NullPointerException.
        host.getClass();
        MenuPopupController menu = new MenuPopupController(host.fragment.requireContext(), anchor, 0);
        androidx.appcompat.view.menu.f menuBuilder = menu.menu;
        boolean isPinned = conversation.pinnedAt != null;
        menuBuilder.add(2, 103, 0, isPinned ? R.string.agent_unpin : R.string.agent_pin);
        menuBuilder.add(2, 101, 1, R.string.agent_rename);
        menuBuilder.add(2, 102, 2, R.string.delete);
        menu.listener = new AgentMenuClickListener(host, conversation, isPinned);
        menu.showPopup();
        return Unit.INSTANCE;
    }

    /**
     * Copies the log record into a LinkedHashMap, which keeps insertion order, and serializes the
     * map as one value to the stream as UTF-8. The first five fields are always present.
     * attributes is added only when it is non-empty, and each optional string and traceFlags only
     * when non-null, with traceFlags narrowed to an Integer; a Long 1, for example, becomes
     * Integer 1.
     */
    static Object writeLogRecord(ReplayPushService service, PostHogLogRecord value, OutputStream outputStream) throws IOException {
        EventSerializer serializer = service.serializer();
        Map<String, Object> properties = new LinkedHashMap<>();
        properties.put("body", value.body);
        properties.put("level", value.level.toValue());
        properties.put("timeUnixNano", value.timeUnixNano);
        properties.put("observedTimeUnixNano", value.observedTimeUnixNano);
        properties.put("featureFlagKeys", value.featureFlagKeys);
        Map<String, Object> map = value.attributes;
        if (!map.isEmpty()) {
            properties.put("attributes", map);
        }
        String str = value.traceId;
        if (str != null) {
            properties.put("traceId", str);
        }
        String str2 = value.spanId;
        if (str2 != null) {
            properties.put("spanId", str2);
        }
        Number number = value.traceFlags;
        if (number != null) {
            properties.put("traceFlags", Integer.valueOf(number.intValue()));
        }
        String str3 = value.distinctId;
        if (str3 != null) {
            properties.put("distinctId", str3);
        }
        String str4 = value.sessionId;
        if (str4 != null) {
            properties.put("sessionId", str4);
        }
        String str5 = value.screenName;
        if (str5 != null) {
            properties.put("screenName", str5);
        }
        String str6 = value.appState;
        if (str6 != null) {
            properties.put("appState", str6);
        }
        Charset charset = Charsets.UTF_8;
        OutputStreamWriter streamWriter = new OutputStreamWriter(outputStream, charset);
        // The 8192-character buffer holds output until flush. The writer is flushed but never
        // closed, so outputStream stays open for the caller.
        Writer writer = new BufferedWriter(streamWriter, 8192);
        serializer.mapper.writeValue(properties, new PostHogMapSink().type, writer);
        writer.flush();
        return Unit.INSTANCE;
    }

    /**
     * Serializes the event object itself, with no field mapping, through the same UTF-8 buffered
     * writer and flush as writeLogRecord.
     */
    static Object writeEvent(ReplayPushContext context, PostHogEvent value, OutputStream outputStream) throws IOException {
        EventSerializer serializer = context.serializer();
        Charset charset = Charsets.UTF_8;
        OutputStreamWriter streamWriter = new OutputStreamWriter(outputStream, charset);
        Writer writer = new BufferedWriter(streamWriter, 8192);
        serializer.mapper.writeValue(value, new PostHogEventSink().type, writer);
        writer.flush();
        return Unit.INSTANCE;
    }

    /**
     * Renders the chip text in the primary color when selected and in the secondary color
     * otherwise. Each branch opens its own replace group with a distinct key, so toggling selected
     * swaps groups instead of reusing the other branch's slots.
     */
    static Object chipLabel(ChipItem chip, Composer2 composer, int changed) {
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            String text = chip.text;
            long color;
            if (chip.selected) {
                composer.startReplaceGroup(-1157569162);
                color = ((ColorScheme) composer.consume(ColorSchemeKey.INSTANCE)).primaryColor;
            } else {
                composer.startReplaceGroup(-1157567850);
                color = ((ColorScheme) composer.consume(ColorSchemeKey.INSTANCE)).secondaryColor;
            }
            composer.endReplaceGroup();
            TextComponentKt.TextComponent(text, null, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262138);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Maps the tab's ordinal to a title, styled with the theme's title style: 0 uses the members
     * string and 1 the groups string. Any other ordinal goes to noWhenBranchMatched.
     */
    static Object tabTitle(OrganizationViewModel.OrganizationTab tab, Composer2 composer, int changed) {
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            int ordinal = tab.ordinal();
            int titleRes;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    BranchErrors.noWhenBranchMatched();
                    return null;
                }
                titleRes = R.string.organization_groups;
            } else {
                titleRes = R.string.organization_members;
            }
            TextComponentKt.TextComponent(CountUtils.getString(composer, titleRes), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((AppTypography) composer.consume(TypographyKey.INSTANCE)).titleStyle, composer, 0, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Does nothing unless the client exists and is enabled. The checks then run in order: opt-out,
     * blank deviceToken, blank appId. A failed check only logs, and only when both config and its
     * logger are present. Only when all three pass is the registration submitted as a
     * RunnableLambda on the push token manager's executor, and this method returns without waiting
     * for it.
     */
    static Object registerPushToken(ReplayPushRegistrar registrar, String deviceToken, String appId) {
        AnalyticsClient client = registrar.client;
        if (client != null && client.isEnabled()) {
            if (client.isOptOut()) {
                ReplayPushContext config = client.config;
                if (config != null) {
                    AnalyticsLogger logger = config.logger;
                    if (logger != null) {
                        logger.log("PostHog is in OptOut state.");
                    }
                }
            } else if (StringChecks.isBlank(deviceToken)) {
                ReplayPushContext config = client.config;
                if (config != null) {
                    AnalyticsLogger logger = config.logger;
                    if (logger != null) {
                        logger.log("registerPushNotificationToken call not allowed, deviceToken is blank.");
                    }
                }
            } else if (StringChecks.isBlank(appId)) {
                ReplayPushContext config = client.config;
                if (config != null) {
                    AnalyticsLogger logger = config.logger;
                    if (logger != null) {
                        logger.log("registerPushNotificationToken call not allowed, appId is blank.");
                    }
                }
            } else {
                PushTokenManager manager = client.pushTokenManager;
                if (manager != null) {
                    ExecutorService executor = manager.executor;
                    ExecutorTasks.submit(new RunnableLambda(manager, deviceToken, appId, (byte) 12), executor);
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * One fold step over modifier elements. A ComposedModifierElement is replaced by calling its
     * factory with the empty modifier, the composer and 0, then materializing the result. Every
     * other element is appended unchanged with then.
     */
    static Object materializeElement(Composer2 composer, ComposeModifier accumulated, ComposeModifier.Element element) {
        ComposeModifier next = element;
        if (next instanceof ComposedModifierElement) {
            TriFunction<ComposeModifier, Composer2, Integer, ComposeModifier> factory = ((ComposedModifierElement) next).factory;
            TypeChecks.checkFunctionArity(3, factory);
            next = ModifierMaterializer.materialize(composer, factory.invoke(ComposeModifier.Companion.INSTANCE, composer, 0));
        }
        return accumulated.then(next);
    }

    /**
     * Applies the app theme, with false as its first argument, around a remembered composable
     * lambda over the activity, or skips to the group end when shouldExecute declines.
     */
    static Object guideContent(AgentGuideActivity activity, Composer2 composer, int changed) {
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            AppTheme.apply(false, ComposableLambdas.remember(1821109347, new ComposableContentLambda(activity, (byte) 0), composer), composer, 48);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /** Rethrows checked exceptions from the writers without declaring them on {@link #invoke}. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
