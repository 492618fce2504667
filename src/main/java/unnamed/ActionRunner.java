/*
 * Packs many unrelated zero-argument actions into one NoArgFunction. invoke() switches on the kind
 * byte and casts target to the type that branch expects. Each branch then either builds and
 * returns a value, or performs a side effect and returns Unit.INSTANCE. Some branches are
 * factories, such as the database open helper, the stream configuration wrapper and the bitmap
 * memory cache sized from the device's memory class. Others forward to a view model, a dialog, a
 * view or a callback. A target that does not match its kind's cast throws ClassCastException on
 * invoke.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController;
import androidx.fragment.app.Fragment;

import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView$messageWebView$6;
import com.daltarel.freepik.core.platform.views.FormPageIndicatorView;
import com.daltarel.freepik.features.filters.framework.local.database.FiltersDatabase_Impl;
import com.daltarel.freepik.features.host.presentation.ui.GradientRevealOverlay;
import com.daltarel.freepik.features.host.presentation.ui.MainActivity;
import com.daltarel.freepik.features.mycreations.presentation.ui.customview.TapToExpandCardLayout;
import com.daltarel.freepik.features.voices.presentation.ui.CreateVoiceActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;
import java.util.Set;
import androidx.compose.ui.layout.Measurable;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Target and kind are final and set together in the constructor, so each instance runs the same
 * branch on every invoke.
 */
public final class ActionRunner implements NoArgFunction {
    public final Object target;
    public final byte kind;

    public ActionRunner(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Only case 16 assigns this local; it is declared before the switch so both branches of
        // that case can fill it before the shared write-ahead logging call.
        SQLiteOpenHelper browserStrategy;
        switch (this.kind) {
            case 0:
                NavigationOwner navigationOwner = (NavigationOwner) this.target;
                NavigationEventInput navigationEventInput = new NavigationEventInput();
                // The new input is registered with the owner's dispatcher before it is returned,
                // so the caller receives an input that is already attached.
                navigationOwner.getNavigationEventDispatcher().addInput(navigationEventInput);
                return navigationEventInput;
            case 1:
                return ((ValueProvider) this.target).get();
            case 2:
                SourceHolder sourceHolder = (SourceHolder) this.target;
                return new SourceWrapper(sourceHolder);
            case 3:
                ImageEditorHost imageEditorHost = (ImageEditorHost) this.target;
                StateFlow stateFlow = imageEditorHost.textToImageState;
                if (stateFlow != null) {
                    stateFlow.update(new LoraEventRelay(imageEditorHost, (byte) 2));
                    return Unit.INSTANCE;
                }
                // throwUninitializedProperty throws UninitializedPropertyAccessException naming
                // textToImageState, so the throw null that follows is not reached.
                Intrinsics.throwUninitializedProperty("textToImageState");
                throw null;
            case 4:
                return CreatePublicKeyCredentialController.$r8$lambda$a_6C8FvoS0_mJrJ_QxqiYGSfhnQ((CreatePublicKeyCredentialController) this.target);
            case 5:
                CreateVoiceActivity createVoiceActivity = (CreateVoiceActivity) this.target;
                Set<String> set = CreateVoiceActivity.KEYS;
                createVoiceActivity.getViewModel().dispatch(com.daltarel.freepik.features.voices.presentation.ui.CreateVoiceContract.Event.PrimaryAction.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                com.daltarel.freepik.features.mycreations.presentation.ui.MyCreationImageDetailFragment myCreationImageDetailFragment = (com.daltarel.freepik.features.mycreations.presentation.ui.MyCreationImageDetailFragment) this.target;
                BottomSheetBehavior bottomSheetBehavior = myCreationImageDetailFragment.bottomSheetBehavior;
                // Nothing happens when the behavior is null; otherwise the card height test and
                // the state test must both pass before P(3) is called.
                if (bottomSheetBehavior != null) {
                    if (((TapToExpandCardLayout) myCreationImageDetailFragment.binding.cardLayout).getHeight() > (bottomSheetBehavior.g ? -1 : bottomSheetBehavior.f)) {
                        if (bottomSheetBehavior.Z == 4) {
                            bottomSheetBehavior.P(3);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 7:
                return CredentialProviderCreatePublicKeyCredentialController.$r8$lambda$GvK00uElfYLpBvi_bqSrzcaE3Io((CredentialProviderCreatePublicKeyCredentialController) this.target);
            case 8:
                bo.app.wf wfVar = (bo.app.wf) this.target;
                // Builds a log message from the three accessor values; only the first two are
                // labelled as milliseconds.
                return "Configured image download retry backoff from server config: min=" + wfVar.k() + "ms, max=" + wfVar.j() + "ms, scale=" + wfVar.l();
            case 9:
                return ((VideoProfileProvider) this.target).context.query(34);
            case 10:
                ((ResourceHandle) this.target).close();
                return Unit.INSTANCE;
            case 11:
                AdapterDelegateHost adapterDelegateHost = (AdapterDelegateHost) this.target;
                // release() runs only while the released flag is false, so an invoke after release
                // does not call it again.
                if (!adapterDelegateHost.released) {
                    adapterDelegateHost.release();
                }
                return Unit.INSTANCE;
            case 12:
                // The repository value is read as any Number and narrowed to float, so an Integer
                // or Double value works as well as a Float.
                return Float.valueOf(((Number) ((Repository) this.target).getValue()).floatValue());
            case 13:
                return new FiltersRepositoryHolder((FiltersDatabase_Impl) this.target);
            case 14:
                // requireParentFragment throws IllegalStateException instead of returning null
                // when the fragment has no parent.
                Fragment fragmentRequireParentFragment = ((ArgsFragment) this.target).requireParentFragment();
                return fragmentRequireParentFragment;
            case 15:
                // The dimension is fetched as whole pixels and then boxed as a Float.
                return Float.valueOf(((FormPageIndicatorView) this.target).getResources().getDimensionPixelSize(com.daltarel.freepik.R.dimen.pager_indicator_active_width));
            case 16:
                LazyOpenHelper lazyOpenHelper = (LazyOpenHelper) this.target;
                String str = lazyOpenHelper.name;
                // A null name, or a disabled no-backup flag, keeps the name as given; only a
                // non-null name with the flag set is turned into an absolute path inside the
                // no-backup files directory.
                if (str == null || !lazyOpenHelper.useNoBackupDirectory) {
                    browserStrategy = new LazyOpenHelper.OpenHelper(lazyOpenHelper.context, str, new LazyOpenHelper.DatabaseRef(), lazyOpenHelper.callback, lazyOpenHelper.allowDataLossOnRecovery);
                } else {
                    Context context = lazyOpenHelper.context;
                    // requireNonNull makes a null no-backup directory fail here with
                    // NullPointerException rather than inside File.
                    File file = new File(Objects.requireNonNull(context.getNoBackupFilesDir()), str);
                    Context context2 = lazyOpenHelper.context;
                    String strAbsolutePath = file.getAbsolutePath();
                    browserStrategy = new LazyOpenHelper.OpenHelper(context2, strAbsolutePath, new LazyOpenHelper.DatabaseRef(), lazyOpenHelper.callback, lazyOpenHelper.allowDataLossOnRecovery);
                }
                // The write-ahead logging setting is applied after construction on both paths,
                // before the helper is returned.
                browserStrategy.setWriteAheadLoggingEnabled(lazyOpenHelper.writeAheadLoggingEnabled);
                return browserStrategy;
            case 17:
                CameraMetadata cameraMetadata = ((ResultFlowHolder) this.target).characteristics;
                StreamConfigurationMap streamConfigurationMap = cameraMetadata.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                // When the characteristics carry no stream configuration map, the branch logs a
                // warning and returns null, so callers must handle a null result.
                if (streamConfigurationMap != null) {
                    return new StreamConfigurationMapCompat(streamConfigurationMap, new SizeFilter(cameraMetadata));
                }
                ContinuationErrors.logWarning("Cannot retrieve SCALER_STREAM_CONFIGURATION_MAP");
                return null;
            case 18:
                EditorFragment editorFragment = (EditorFragment) this.target;
                CharactersFilterHostFragment charactersFilterHostFragment = new CharactersFilterHostFragment();
                Bundle bundle = new Bundle();
                EmptyList emptyList = EmptyList.INSTANCE;
                // Preselection starts from an empty list and the selection limit is 1, so the
                // sheet opens with nothing chosen and allows a single character.
                bundle.putParcelableArrayList("freepik:selected_characters", new ArrayList(emptyList));
                bundle.putInt("freepik:max_selection", 1);
                charactersFilterHostFragment.setArguments(bundle);
                // The selection callback is set after the arguments and before show(), so it is in
                // place when the sheet is displayed.
                charactersFilterHostFragment.onSelection = new CharacterSelectionCallback(editorFragment, (byte) 2);
                charactersFilterHostFragment.show(editorFragment.getChildFragmentManager(), "CharacterSelectorBottomFragment");
                return Unit.INSTANCE;
            case 19:
                String string = ((ElementsSectionHost) this.target).context.getString(com.daltarel.freepik.R.string.elements_section_all);
                // The id "all" is fixed; only the label comes from the localized string resource.
                return new SectionItem("all", string);
            case 20:
                Context context3 = ((ImageLoader3.Builder) this.target).context;
                Bitmap.Config[] bitmapConfigs = SizeMath.BITMAP_CONFIGS;
                // Fraction of the memory class given to the strong cache: 0.2 normally and 0.15 on
                // low-RAM devices. If the ActivityManager lookup throws, the value stays at 0.2.
                double d = 0.2d;
                try {
                    Object systemService = context3.getSystemService(ActivityManager.class);
                    if (((ActivityManager) systemService).isLowRamDevice()) {
                        d = 0.15d;
                    }
                } catch (Exception unused) {
                }
                // A single weak cache is shared by whichever strong cache is built and by the
                // returned BitmapMemoryCache.
                final WeakMemoryCache weakMemoryCache = new WeakMemoryCache();
                int maxSize = 0;
                if (d > 0.0d) {
                    Bitmap.Config[] bitmapConfigs2 = SizeMath.BITMAP_CONFIGS;
                    // 256 MB is used when the memory class cannot be read.
                    int memoryClassMb = 256;
                    try {
                        Object systemService2 = context3.getSystemService(ActivityManager.class);
                        ActivityManager activityManager = (ActivityManager) systemService2;
                        // 0x100000 is the large heap application flag
                        if ((context3.getApplicationInfo().flags & 0x100000) != 0) {
                            memoryClassMb = activityManager.getLargeMemoryClass();
                        } else {
                            memoryClassMb = activityManager.getMemoryClass();
                        }
                    } catch (Exception unused2) {
                    }
                    // Converts MB to bytes. For example, 0.2 × 256 × 1024 × 1024 = 53,687,091.2,
                    // truncated to 53,687,091, and a low-RAM device reporting 128 MB gets 0.15 ×
                    // 128 MB = 20,132,659 bytes.
                    maxSize = (int) ((d * memoryClassMb * 1024.0d) * 1024.0d);
                }
                // A positive size gets an LRU strong cache bounded by that many bytes; a size of
                // zero falls back to NoOpStrongMemoryCache.
                StrongMemoryCache strongMemoryCache = maxSize > 0 ? new LruStrongMemoryCache(maxSize, weakMemoryCache) : new NoOpStrongMemoryCache(weakMemoryCache);
                return new BitmapMemoryCache(strongMemoryCache, weakMemoryCache);
            case 21:
                return InAppMessageHtmlBaseView$messageWebView$6.f((WebView.HitTestResult) this.target);
            case 22:
                return ((DelegatingProvider) this.target).delegate.create();
            case 23:
                ((CancelListener) this.target).onCancel();
                return Unit.INSTANCE;
            case 24:
                androidx.compose.ui.node.g node = (androidx.compose.ui.node.g) this.target;
                Measurable measurable = node.f.a().D1();
                measurable.update(node.z);
                return Unit.INSTANCE;
            case 25:
                return ((ScreenStateHolder) this.target).state;
            case 26:
                // The coordinates value may be null, in which case no local-to-root conversion is
                // attempted.
                ContentHolder contentHolder = (ContentHolder) ((PositionSource) this.target).coordinates.getValue();
                // 0x7FC000007FC00000: both coordinates NaN, i.e. an unspecified position
                return new PositionValue(contentHolder != null ? contentHolder.localToRoot(0L) : 9205357640488583168L);
            case 27:
                MainActivity mainActivity = (MainActivity) this.target;
                ActivityMainBinding binding = mainActivity.binding;
                // With a null binding nothing changes; otherwise the reveal overlay is hidden and
                // the window background is set to the surface content color.
                if (binding != null) {
                    ((GradientRevealOverlay) binding.revealOverlay).setVisibility(View.GONE);
                    mainActivity.getWindow().getDecorView().setBackgroundColor(mainActivity.getColor(com.daltarel.freepik.R.color.mc_surface_content));
                }
                return Unit.INSTANCE;
            case 28:
                androidx.compose.ui.node.i iVar = (androidx.compose.ui.node.i) this.target;
                iVar.f.a().g0(iVar.C);
                return Unit.INSTANCE;
            default:
                // Any kind not matched above, that is 29 or higher or a negative byte, runs the
                // pending action's callback.
                PendingAction continuation = (PendingAction) this.target;
                continuation.callback.invoke();
                return Unit.INSTANCE;
        }
    }
}
