/*
 * Builds a result or performs an action chosen by a byte code, as a no-argument function bound to
 * a single target object. Each case casts the target to the type it expects, so a code paired with
 * the wrong target throws ClassCastException on invoke. Cases create DAOs and presenters, assemble
 * the create screen's composite adapter, compute window size info, dismiss a popup and dispatch
 * view-model actions. Others forward to library helpers. Cases that only act return the unit
 * result, and every invoke reruns its branch with no caching.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.inputmethodservice.InputMethodService;
import android.util.Size;
import android.util.SparseArray;
import android.view.View;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.CredentialProviderFrameworkImpl;
import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController;
import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter;
import com.daltarel.freepik.core.platform.views.FormPageIndicatorView;
import com.daltarel.freepik.features.collections.framework.local.room.CollectionsRoomDatabase_Impl;
import com.daltarel.freepik.features.create.presentation.ui.CreateFragment;
import com.daltarel.freepik.features.explore.presentation.ui.ExploreContract;
import com.daltarel.freepik.features.explore.presentation.ui.ExploreFragment;
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationDetailActivity;
import com.daltarel.freepik.features.searcher.framework.local.HistorySearchDatabase_Impl;

public final class OwnerFragmentProvider implements NoArgFunction {
    public final byte type;
    public final Object target;

    public OwnerFragmentProvider(Object target, byte type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch(type){
            case 0:
                return new CollectionsDaoImpl((CollectionsRoomDatabase_Impl) target);
            case 1:
                return ThemeLoader.loadTheme((ThemeLoader) target);
            case 2:
                return new BackHandler(new FocusRequest((BackHandlerSource) target, (byte) 20));
            case 3:
                WindowSizeSource source = (WindowSizeSource) target;
                boolean isDefault = PackedValues.areEqual(0L, 0L);
                View sourceView = source.view;
                // When the packed comparison holds, the size is measured from the nearest
                // window-owning context; otherwise a zero size is reported.
                if (isDefault) {
                    Context context = sourceView.getContext();
                    Context windowContext = null;
                    // Walks down the ContextWrapper base contexts until it finds an Activity,
                    // InputMethodService or Application; reaching a context that is not a wrapper,
                    // or a null base, ends the walk with no match.
                    for (Context current = context; current instanceof ContextWrapper; current = ((ContextWrapper) current).getBaseContext()) {
                        if (current instanceof Activity || current instanceof InputMethodService
                                || current instanceof Application) {
                            windowContext = current;
                            break;
                        }
                        if (((ContextWrapper) current).getBaseContext() == null) {
                            break;
                        }
                    }
                    if (windowContext != null) {
                        WindowMetricsSource.Companion.getClass();
                        MetricsCalculator calculator = WindowMetricsSource.provider.calculator;
                        calculator.getClass();
                        WindowMetricsInfo metrics = calculator.computeMaximumMetrics(windowContext);
                        // For example, bounds of 1080 by 2400 pack as (1080L << 32) | 2400;
                        // masking the height with 0xffffffffL keeps a sign bit from spilling into
                        // the width half.
                        int width = metrics.bounds.toRect().width();
                        // Width in the high 32 bits, height in the low 32 bits.
                        long size = 0xffffffffL & metrics.bounds.toRect().height() | (long) width << 32;
                        long dpSize = DensityFactory.from(windowContext).toDpSize(SizeConversions.toFloatSize(size));
                        return new WindowSizeInfo(size, dpSize);
                    }
                    // With no window context, the configuration's screen size in dp is converted
                    // to pixels instead.
                    Configuration configuration = context.getResources().getConfiguration();
                    ScreenDensity density = DensityFactory.from(context);
                    long screenDpSize = DpSizeFactory.create(configuration.screenWidthDp, configuration.screenHeightDp);
                    long pxSize = density.toPxSize(screenDpSize);
                    // pxSize holds float bits, the width in the high half and the height in the
                    // low half; each is decoded with intBitsToFloat, cut to an int and repacked
                    // the same way as the bounds above.
                    int pxWidth = (int) Float.intBitsToFloat((int) (pxSize >> 32));
                    long screenSize = 0xffffffffL & (int) Float.intBitsToFloat((int) (pxSize & 0xffffffffL)) | (long) pxWidth << 32;
                    return new WindowSizeInfo(screenSize, screenDpSize);
                }
                // Reports a zero pixel size, with its dp conversion taken from the view's context.
                long defaultDpSize = DensityFactory.from(sourceView.getContext()).toDpSize(SizeConversions.toFloatSize(0L));
                return new WindowSizeInfo(0L, defaultDpSize);
            case 4:
                ((ExpandableController) target).expanded.set(true);
                return Boolean.TRUE;
            case 5:
                CreateElementBottomSheet v = (CreateElementBottomSheet) target;
                NameInputBinding bindingOf = v.binding;
                bindingOf.getClass();
                ((ConstraintLayout) bindingOf.container).setVisibility(View.VISIBLE);
                v.getViewModel().dispatch(CreateElementContract.Action.ShowForm.INSTANCE);
                return UnitResult.INSTANCE;
            case 6:
                CreateFragment createFragment = (CreateFragment) target;
                // Keys 0 to 3 map to the delegates for creations, action chips, use cases and
                // sections; each delegate wraps bound references to click methods of the fragment.
                SparseArray sparseArray = new SparseArray();
                sparseArray.put(0, new RecyclerBinding(new CreateFragment.OnCreationClick(2, createFragment, CreateFragment.class, "onCreationClick",
                        "onCreationClick(Landroid/view/View;Lcom/daltarel/freepik/features/mycreations/presentation/models/CreationView;)V",0),
                        new CreateFragment.OnSeeMoreClick(0, createFragment, CreateFragment.class, "onSeeMoreClick", "onSeeMoreClick()V", 0)));
                sparseArray.put(1, new ActionChipDelegate(new CreateFragment.OnCreateActionChipClick(1, createFragment, CreateFragment.class, "onCreateActionChipClick",
                        "onCreateActionChipClick(Lcom/daltarel/freepik/features/create/presentation/model/CreateActionChipView;)V",0)));
                sparseArray.put(2, new UseCaseDelegate(new CreateFragment.OnUseCaseClick(1, createFragment, CreateFragment.class, "onUseCaseClick",
                        "onUseCaseClick(Lcom/daltarel/freepik/features/create/presentation/model/UseCaseView;)V",0)
                    ,new CreateFragment.OnHighlightedSeeMoreClick(0, createFragment, CreateFragment.class, "onHighlightedSeeMoreClick", "onHighlightedSeeMoreClick()V", 0)));
                sparseArray.put(3, new SectionDelegate(new CreateFragmentClickHandler(createFragment,(byte)1)
                    , new CreateFragmentItemHandler(createFragment,(byte)0),12));
                return new CompositeAdapter(sparseArray);
            case 7:
                CreationDetailActivity activity = (CreationDetailActivity) target;
                RegexMatcher regexMatcher = CreationDetailActivity.folderIdPattern;
                // The presenter is tied to the activity by a field assignment, not through its
                // constructor.
                CreationDetailPresenter creationDetailPresenter = new CreationDetailPresenter();
                creationDetailPresenter.activity = activity;
                return creationDetailPresenter;
            case 8:
                return CredentialProviderBeginSignInController.$r8$lambda$OYhwB46TeeE95vp_UZIRG4p_SnE((CredentialProviderBeginSignInController) target);
            case 9:
                return CredentialProviderCreatePasswordController.$r8$lambda$GFlJXL_70gAT0nTUSI_7R5m2R5o((CredentialProviderCreatePasswordController) target);
            case 10:
                return CredentialProviderFrameworkImpl.b((CredentialManagerCallback) target);
            case 11:
                FieldHolder fieldHolder = (FieldHolder) target;
                bo.app.wa status = ImageDownloadRetry.statusFactory;
                bo.app.wf value = fieldHolder.supplier.get();
                status.getClass();
                return bo.app.wa.a(value);
            case 12:
                return DefaultInAppMessageViewWrapper.f((DefaultInAppMessageViewWrapper) target);
            case 13:
                // The repository value is read as any Number and narrowed to float.
                return ((Number) ((Repository) target).getValue()).floatValue();
            case 14:
               // True only when the value is strictly above 1.0; exactly 1.0 gives false.
               return Boolean.valueOf(((FloatValueHolder) target).getFloatValue() > 1.0f);
            case 15:
                ((ExploreFragment) target).getViewModel().dispatch(ExploreContract.Action.Reload.INSTANCE);
                return UnitResult.INSTANCE;
            case 16:
                return "Failed to parse properties JSON: " + ((JsonPayload) target).propertiesJson;
            case 17:
                PopupController controller = (PopupController) target;
                // The flags and references are cleared before onDismiss runs, so the callback sees
                // a fully reset controller; dismiss is skipped when no window exists.
                controller.visible = false;
                controller.animating = false;
                PopupWindow popupWindow = controller.popupWindow;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                controller.popupWindow = null;
                controller.anchor = null;
                controller.contentView = null;
                controller.onDismiss.invoke();
                return UnitResult.INSTANCE;
            case 18:
                FormPageIndicatorView formPageIndicatorView =
                        (FormPageIndicatorView) target;
                int defaultCount = FormPageIndicatorView.DEFAULT_COUNT;
                // Returns the inactive indicator width as a float pixel value.
                return (float) formPageIndicatorView.getResources()
                        .getDimensionPixelSize(com.daltarel.freepik.R.dimen.pager_indicator_inactive_width);
            case 19:
                Fragment requireParentFragment = ((FormFragment) target).requireParentFragment();
                return requireParentFragment;
            case 20:
                DialogFragmentHolder holder = (DialogFragmentHolder) target;
                // prepareNavigation runs first; after it the state must be set, or the
                // uninitialized-property error is raised.
                holder.prepareNavigation();
                ViewBindingHolder navigationState = holder.state;
                if (navigationState != null) {
                    ((DialogNavigator) navigationState.storage).showDialog((Context) navigationState.handler, (FragmentManager) navigationState.lock);
                    return UnitResult.INSTANCE;
                }
                PropertyChecks.throwUninitialized("state");
                throw null;
            case 21:
                return ((ChildrenSource) target).createChildren();
            case 22:
                // Mode ordinals 0 to 4 map to the same index 0 to 4, for example ordinal 3 gives
                // 3; any other ordinal raises the no-branch error and yields null.
                int ordinal = ((ModeHolder) target).getMode().ordinal();
                int index = 2;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                index = 4;
                                if (ordinal != 4) {
                                    NoBranchErrors.raise();
                                    return null;
                                }
                            } else {
                                index = 3;
                            }
                        }
                    } else {
                        index = 1;
                    }
                } else {
                    index = 0;
                }
                return Integer.valueOf(index);
            case 23:
                StateValue resolutionState = ((FontLoaderState) target).resolutionState;
                // An unset resolution state fails with an illegal-state error; otherwise the value
                // is read and discarded, and unit is returned.
                if (resolutionState == null){
                    throw StringBuilderUtils.illegalState("Font resolution state is not set.");
                }
                resolutionState.getValue();
                return UnitResult.INSTANCE;
            case 24:
                Size[] outputSizes = null;
                StreamConfigurationMap map = ((CameraStreamConfig) ((ResultFlowHolder) target)
                        .characteristics.getValue()).mapImpl.map;
                // A null map or a null size array yields the empty list, never null.
                if (map != null) {
                    outputSizes = map.getHighSpeedVideoSizes();
                }
                // A non-null size array is returned as a list through ArrayConversions.
                return outputSizes != null ? ArrayConversions.asList(outputSizes) : EmptyListValue.INSTANCE;
            case 25:
                return new HistorySearchDaoImpl((HistorySearchDatabase_Impl) target);
            case 26:
                ScreenPresenter presenter = new ScreenPresenter();
                presenter.view = (ScreenView) target;
                return presenter;
            case 27:
                ImageDownloadRetry retry = (ImageDownloadRetry) target;
                StringBuilder sb4 = new StringBuilder("Image download failed after ");
                return StringUtils.appendAndBuild(retry.attempts, " attempts", sb4);
            case 28:
                ((EditorFragment) target).requireActivity().getOnBackPressedDispatcher().d();
                return UnitResult.INSTANCE;
            default:
                // Any code outside 0 to 28 resolves the target as a ClassReference.
                return ((ClassReference) target).resolve();
        }
    }
}
