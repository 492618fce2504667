/*
 * Holds one target object and, when invoked, runs one of thirty actions chosen by the kind byte,
 * casting target to the type that branch expects. The branches are unrelated. Some build objects
 * such as adapters, strings, caches or DAOs, some read a value, and others change view, popup or
 * layout state. Callers must pair each kind with the matching target type, or the cast throws a
 * ClassCastException. Branches with no result return the Unit instance, and the locals declared
 * before the switch are scratch storage shared by the size and placement branches.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.util.Size;
import android.util.SparseArray;
import android.view.inputmethod.BaseInputConnection;
import android.webkit.WebView;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.data.wf;

import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView$messageWebView$6;
import com.daltarel.freepik.R;
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter;
import com.daltarel.freepik.core.platform.views.FormPageIndicatorView;
import com.daltarel.freepik.features.create.framework.local.database.MediaGenerationDatabase_Impl;
import com.daltarel.freepik.features.explore.presentation.ui.ExploreFragment;
import com.daltarel.freepik.features.host.presentation.ui.MainActivity;
import com.daltarel.freepik.features.mycreations.presentation.ui.MyCreationVideoDetailFragment;
import com.daltarel.freepik.features.mycreations.presentation.ui.customview.TapToExpandCardLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.File;
import java.util.Iterator;
import java.util.List;

public final class SwitchedAction implements Function0 {
    /**
     * Chooses the branch. Any value outside 0 to 28 takes the default branch, which builds a
     * MediaGenerationDaoImpl.
     */
    public final byte kind;
    public final Object target;

    public SwitchedAction(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        PlaceableNode.Scope placementScope = null;
        Object invoke = null;
        long m;
        switch (this.kind) {
            case 0:
                MyCreationVideoDetailFragment myCreationVideoDetailFragment = (MyCreationVideoDetailFragment) this.target;
                BottomSheetBehavior bottomSheetBehavior = myCreationVideoDetailFragment.bottomSheetBehavior;
                if (bottomSheetBehavior != null) {
                    ViewBindings2 viewBindings2 = myCreationVideoDetailFragment.binding;
                    viewBindings2.getClass();
                    // Bottom sheet state 4 is collapsed and 3 is expanded. When peekHeightAuto is
                    // set the peek counts as -1, so any laid-out card height passes. For example,
                    // a 300 px card over a 200 px peek while collapsed gets expanded.
                    if (((TapToExpandCardLayout) viewBindings2.expandCard).getHeight() > (bottomSheetBehavior.peekHeightAuto ? -1 : bottomSheetBehavior.peekHeight) && bottomSheetBehavior.state == 4) {
                        bottomSheetBehavior.setState(3);
                    }
                }
                return VoidResult.INSTANCE;
            case 1:
                KeyedStorage.PreferencesKey preferencesKey = (KeyedStorage.PreferencesKey) this.target;
                // Builds a log message from a fixed prefix and the preference key, ended by a
                // period.
                return StringConcat.appendWithSuffix(new StringBuilder("Reading data for key: "), preferencesKey.key, '.');
            case 2:
                wf wfVar = (wf) this.target;
                // The message labels k() as min and j() as max, both in ms, and l() as scale.
                return "Configured image download retry backoff from server config: min=" + wfVar.k() + "ms, max=" + wfVar.j() + "ms, scale=" + wfVar.l();
            case 3:
                // Returns whatever encoderFactory.create gives for the fixed argument 34.
                return ((QualityProfileProvider) this.target).encoderFactory.create(34);
            case 4:
                ExploreFragment exploreFragment = (ExploreFragment) this.target;
                SparseArray sparseArray = new SparseArray();
                // View type 0 maps to the explore content adapter, wired with four handlers bound
                // to the fragment. Type 1 maps to the skeleton placeholder adapter and type 2 to
                // the error item adapter.
                sparseArray.put(0, new ExploreItemAdapter(new ExploreEventHandler(exploreFragment, (byte) 0), new ExploreItemCallback(exploreFragment, (byte) 1), new ExploreFragmentCallback2(exploreFragment, (byte) 1), new ExploreEventHandler(exploreFragment, (byte) 1)));
                sparseArray.put(1, new SkeletonAdapter(SkeletonItem.class));
                sparseArray.put(2, new ErrorItemAdapter(new LambdaDispatcher(exploreFragment, (byte) 17)));
                // A new CompositeAdapter is built on every call.
                return new CompositeAdapter(sparseArray);
            case 5:
                ((FocusNode) this.target).invalidateFocus();
                return VoidResult.INSTANCE;
            case 6:
                FolderLockPresenter folderLockPresenter = (FolderLockPresenter) this.target;
                // requireContext throws IllegalStateException when the fragment is not attached.
                // The entry point lookup uses the application context, not the fragment's own.
                Context applicationContext = folderLockPresenter.fragment.requireContext().getApplicationContext();
                applicationContext.getClass();
                return (FolderLockPresenter.Dependencies) EntryPointLookup.fromApplication(applicationContext, FolderLockPresenter.Dependencies.class);
            case 7:
                FolderSelectorPopup folderSelectorPopup = (FolderSelectorPopup) this.target;
                // The flags are reset first. Then the popup is dismissed if present and every
                // reference is dropped, and only after that does the scope callback run.
                folderSelectorPopup.isShowing = false;
                folderSelectorPopup.isDismissing = false;
                PopupWindow popupWindow = folderSelectorPopup.popupWindow;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                folderSelectorPopup.popupWindow = null;
                folderSelectorPopup.binding = null;
                folderSelectorPopup.adapter = null;
                folderSelectorPopup.scope.invoke();
                return VoidResult.INSTANCE;
            case 8:
                FormMultiImagePickerPageFragment formMultiImagePickerPageFragment = (FormMultiImagePickerPageFragment) this.target;
                // requireParentFragment throws IllegalStateException when this fragment has no
                // parent fragment, so this branch works only for a nested fragment.
                Fragment requireParentFragment = formMultiImagePickerPageFragment.requireParentFragment();
                requireParentFragment.getClass();
                return requireParentFragment;
            case 9:
                FormMultiTextPickerFragment formMultiTextPickerFragment = (FormMultiTextPickerFragment) this.target;
                // Same parent lookup as the image picker branch, with the same need for a parent
                // fragment.
                Fragment requireParentFragment2 = formMultiTextPickerFragment.requireParentFragment();
                requireParentFragment2.getClass();
                return requireParentFragment2;
            case 10:
                FormPageIndicatorView formPageIndicatorView = (FormPageIndicatorView) this.target;
                int i = FormPageIndicatorView.placeholderIndex;
                // Returns the pager indicator height in pixels, boxed as an Integer.
                return formPageIndicatorView.getResources().getDimensionPixelSize(R.dimen.pager_indicator_height);
            case 11:
                return ((ComposerHost) this.target).currentValue();
            case 12:
                ValueHolder4 valueHolder4 = ((HeightInLinesNode) this.target).fontState;
                if (valueHolder4 != null) {
                    // The value is read only for its side effect. A missing font state throws
                    // instead.
                    valueHolder4.getValue();
                    return VoidResult.INSTANCE;
                }
                throw DispatchAdapter.failWith("Font resolution state is not set.");
            case 13:
                // An empty list is treated like no list, so both cases return null instead of
                // failing.
                List list = (List) ((CameraSessionHolder) this.target).sizes.getValue();
                if (list.isEmpty()) {
                    list = null;
                }
                if (list != null) {
                    Iterator it = list.iterator();
                    if (it.hasNext()) {
                        // Picks the size with the largest area
                        invoke = it.next();
                        if (it.hasNext()) {
                            // The strict less-than keeps the first of equal areas: with areas 100,
                            // 300 and 300, the second size is returned.
                            int maxArea = SizeUtils.area((Size) invoke);
                            do {
                                Object next = it.next();
                                int area = SizeUtils.area((Size) next);
                                if (maxArea < area) {
                                    invoke = next;
                                    maxArea = area;
                                }
                            } while (it.hasNext());
                        }
                    } else {
                        ExceptionHelpers.throwNoSuchElement();
                    }
                } else {
                    invoke = null;
                }
                return (Size) invoke;
            case 14:
                Pair2[] pair2Arr = new Pair2[1];
                ImageGenerationOptionsModalFragment imageGenerationOptionsModalFragment = (ImageGenerationOptionsModalFragment) this.target;
                // The current cinematographer choice goes to the selector as its argument, under a
                // fixed selection key.
                CinematographerView cinematographerView = imageGenerationOptionsModalFragment.getViewModel().options.cinematographer;
                ModalHostState state = imageGenerationOptionsModalFragment.getState();
                StateEventDispatcher stateEventDispatcher = new StateEventDispatcher(imageGenerationOptionsModalFragment, (byte) 3);
                FragmentManager fragmentManager = state.fragmentManager;
                HiltComponentOwner hiltComponentOwner = new HiltComponentOwner();
                pair2Arr[0] = new Pair2("freepik:cinematographer_selection", cinematographerView);
                hiltComponentOwner.setArguments(BundleBuilder.fromPairs(pair2Arr));
                // The listener is set before show, so the selector has it from the start. The
                // dialog is shown under the tag CinematographerSelectorFragment.
                hiltComponentOwner.listener = stateEventDispatcher;
                hiltComponentOwner.show(fragmentManager, "CinematographerSelectorFragment");
                return VoidResult.INSTANCE;
            case 15:
                // Builds the fixed all section with its localized title. Case 16 does the same for
                // my_elements.
                return new SectionItem("all", ((ErrorMessageMapper) this.target).resources.getString(R.string.characters_section_all));
            case 16:
                return new SectionItem("my_elements", ((ViewStateHolder) this.target).viewState.getString(R.string.elements_section_my_elements));
            case 17:
                Qualifier.ImageCacheParams imageCacheParams = (Qualifier.ImageCacheParams) this.target;
                SharedState sharedState = SharedState.INSTANCE;
                Context context = imageCacheParams.context;
                ImageDiskCache imageDiskCache;
                // Lazily creates the shared image disk cache
                synchronized (sharedState) {
                    // The cache is kept once per process in SharedState.provider, so later calls
                    // return that same cache even when given a different context.
                    imageDiskCache = SharedState.provider;
                    if (imageDiskCache == null) {
                        ImageCacheConfig.DiskCacheBuilder diskCacheBuilder = new ImageCacheConfig.DiskCacheBuilder();
                        Bitmap.Config[] configArr = BitmapConfigs.SUPPORTED;
                        File cacheDir = context.getCacheDir();
                        // A null getCacheDir is treated as fatal. Otherwise the directory is
                        // created if needed and the cache is rooted at its image_cache child.
                        if (cacheDir == null) {
                            throw new IllegalStateException("cacheDir == null");
                        }
                        cacheDir.mkdirs();
                        File imageCacheDir = FileInfo.resolve(cacheDir, "image_cache");
                        String str = FilePath.SEPARATOR;
                        diskCacheBuilder.directory = FilePath.Companion.fromFile(imageCacheDir);
                        ImageDiskCache build = diskCacheBuilder.build();
                        SharedState.provider = build;
                        imageDiskCache = build;
                    }
                }
                return imageDiskCache;
            case 18:
                return InAppMessageHtmlBaseView$messageWebView$6.c((WebView.HitTestResult) this.target);
            case 19:
                SubcomposeHost.HostState hostState = (SubcomposeHost.HostState) this.target;
                // Subcompositions are deactivated only while the host is inactive; while it is
                // active nothing happens.
                if (!((Boolean) hostState.active.getValue()).booleanValue()) {
                    SubcompositionsState subcompositionsState = hostState.subcompositions;
                    if (subcompositionsState != null) {
                        subcompositionsState.deactivate();
                    }
                }
                return VoidResult.INSTANCE;
            case 20:
                DisappearingItemsNode disappearingItemsNode = ((ItemAnimatorHost) this.target).disappearingItemsNode;
                // The update runs only when a disappearing-items node exists.
                if (disappearingItemsNode != null) {
                    ModifierNodeUtils.updateIfAttached(disappearingItemsNode);
                }
                return VoidResult.INSTANCE;
            case 21:
                return ((FlingHolder) this.target).getController().current();
            case 22:
                return ((ListScrollState) this.target).source.read();
            case 23:
                InputConnectionProvider inputConnectionProvider = (InputConnectionProvider) this.target;
                // The false argument tells BaseInputConnection that the view is not a full editor.
                return new BaseInputConnection(inputConnectionProvider.view, false);
            case 24:
                DisposableRegistry disposableRegistry = (DisposableRegistry) ((androidx.compose.ui.platform.b.b_2) this.target).a.b_4;
                // A cleared registry is left alone. Otherwise, entering while already enabled
                // fails with the message below, and a first entry disposes the stored values
                // before marking the registry enabled.
                if (!disposableRegistry.isCleared) {
                    if (disposableRegistry.isEnabled) {
                        ErrorUtilsKt.fail("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?");
                    }
                    disposableRegistry.disposeAll();
                    disposableRegistry.isEnabled = true;
                }
                return VoidResult.INSTANCE;
            case 25:
                androidx.compose.ui.node.g gVar = (androidx.compose.ui.node.g) this.target;
                androidx.compose.ui.node.e eVar = gVar.f;
                // The placement scope is chosen in this order. A node that is neither a lookahead
                // root nor has c_3 set uses the lookahead delegate of its wrapping node; any other
                // node uses eVar.a().y's scope. If neither yields one, the owner's placement scope
                // is used.
                if (!LayoutNodeChecks.isLookaheadRoot(eVar.a) && !eVar.c_3) {
                    androidx.compose.ui.node.j wrappedBy = eVar.a().y;
                    if (wrappedBy != null) {
                        androidx.compose.ui.node.f lookaheadDelegate = wrappedBy.B1();
                        if (lookaheadDelegate != null) {
                            placementScope = lookaheadDelegate.p;
                            invoke = placementScope;
                        }
                    }
                } else {
                    androidx.compose.ui.node.f fVar2 = eVar.a().y;
                    if (fVar2 != null) {
                        placementScope = fVar2.p;
                        invoke = placementScope;
                    }
                }
                if (invoke == null) {
                    placementScope = OwnerAccess.requireOwner(eVar.a).getPlacementScope();
                    invoke = placementScope;
                }
                LookaheadPlaceable lookaheadPlaceable = eVar.a().B1();
                lookaheadPlaceable.getClass();
                // Places the lookahead placeable of eVar.a() at gVar.o within the chosen scope.
                PlaceableNode.Scope.place(placementScope, lookaheadPlaceable, gVar.o);
                return VoidResult.INSTANCE;
            case 26:
                // The position at 0 of the current file reference is wrapped in a ChangeEvent.
                // With no file, the fixed constant below is wrapped instead.
                AudioFileRef audioFileRef = (AudioFileRef) ((AudioPlayerState) this.target).fileRef.getValue();
                if (audioFileRef != null) {
                    m = audioFileRef.positionAt(0L);
                } else {
                    m = 9205357640488583168L;
                }
                return new ChangeEvent(m);
            case 27:
                MainActivity mainActivity = (MainActivity) this.target;
                ReviewPromptManager reviewPromptManager = mainActivity.reviewPromptManager;
                if (reviewPromptManager == null) {
                    ObjectUtilsKt.throwUninitialized("reviewPromptManager");
                    throw null;
                }
                SharedPreferences sharedPreferences = reviewPromptManager.preferences;
                // The completion flag is cleared as soon as it is seen true, so one completed
                // generation leads to at most one prompt check.
                boolean z = sharedPreferences.getBoolean("user_complete_generation_for_review", false);
                if (z) {
                    reviewPromptManager.setUserCompletedGeneration(false);
                }
                if (z) {
                    long currentTimeMillis = System.currentTimeMillis();
                    long j = sharedPreferences.getLong("last_user_review", 0);
                    int i2 = sharedPreferences.getInt("review_counter", 0);
                    int i3 = sharedPreferences.getInt("last_user_rating", 0);
                    // Counts whole days since the last review at 86400000 ms per day. For example,
                    // a review 40 days ago gives 40, and with rating 3 and counter 1 the sheet is
                    // offered.
                    long j2 = (currentTimeMillis - j) / 86400000;
                    // Prompt only below a 5 rating, at least 30 days after the last review and fewer than 3 times
                    if (i3 < 5 && (j == 0 || j2 >= 30)) {
                        if (i2 < 3) {
                            DownloadState mainState = mainActivity.getMainState();
                            MainActivityAction mainActivityAction = new MainActivityAction(mainActivity, (byte) 1);
                            FragmentManager fragmentManager2 = mainState.fragmentManager;
                            // The sheet is shown only when fragmentManager2.Q() is false and no
                            // fragment with the same tag is already added, so two rating sheets
                            // are never stacked.
                            if (!fragmentManager2.Q()) {
                                Fragment existing = fragmentManager2.F("RatingBottomSheetDialogFragment");
                                if (existing == null || !existing.isAdded()) {
                                    RatingBottomSheetFragment ratingBottomSheetFragment = new RatingBottomSheetFragment();
                                    // The tracker is set before show, so the sheet can report
                                    // through MainActivityAction from the start.
                                    ratingBottomSheetFragment.eventTracker = mainActivityAction;
                                    ratingBottomSheetFragment.show(fragmentManager2, "RatingBottomSheetDialogFragment");
                                }
                            }
                        }
                    }
                }
                return VoidResult.INSTANCE;
            case 28:
                androidx.compose.ui.node.i iVar = (androidx.compose.ui.node.i) this.target;
                // Calls g0 on iVar.f.a() with iVar.C.
                iVar.f.a().g0(iVar.C);
                return VoidResult.INSTANCE;
            default:
                // Builds a new DAO over the given database on every call.
                MediaGenerationDatabase_Impl impl = (MediaGenerationDatabase_Impl) this.target;
                return new MediaGenerationDaoImpl(impl);
        }
    }
}
