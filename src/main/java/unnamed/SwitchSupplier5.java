/*
 * Computes one value per instance on demand: invoke switches on the kind byte and casts the stored
 * argument to the type that kind expects, so kind and argument must be paired correctly at
 * construction or a ClassCastException follows. Branches cover credential controllers, view-model
 * events, adapter construction, analytics attributes, JSON parsing, camera stream configuration
 * and fragment lookups. Kinds 5 and 14 work as a pair: 5 records a file's canonical path in
 * FileStore.ACTIVE_FILES and gives the new connection a kind-14 instance, and 14 removes that path
 * again under the same lock. Any throwable, checked or not, leaves invoke unwrapped through
 * sneakyThrow.
 */
package unnamed;

import android.app.Activity;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.SparseArray;
import android.webkit.WebView;

import androidx.credentials.playservices.controllers.identityauth.createpassword.CredentialProviderCreatePasswordController;
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController;
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController;
import androidx.fragment.app.Fragment;

import com.braze.ui.inappmessage.InAppMessageActivityTransitionCoordinator;
import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView$messageWebView$6;
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter;
import com.daltarel.freepik.features.searcher.framework.local.HistorySearchDatabase_Impl;
import com.daltarel.freepik.features.voices.presentation.ui.CreateVoiceActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class SwitchSupplier5 implements Producer {
    /**
     * Any value not listed in invoke, including 29 and above or a negative byte, runs the default
     * branch, which expects a ScopeOwner.
     */
    public final byte kind;
    public final Object arg;

    /**
     * The stored object comes first and the kind second; the object is kept as given and is cast
     * only when invoke runs.
     */
    public SwitchSupplier5(Object object, byte kind) {
        this.kind = kind;
        this.arg = object;
    }

    @Override
    public final Object invoke() {
        try {
            // index starts at 2, so kind 20 yields 2 for mode ordinal 2 without an explicit
            // branch.
            int index = 2;
            // result stays null in branches that end without a value, such as the failure paths of
            // kinds 19, 20 and 21 when their failure helper returns.
            Object result = null;
            switch (this.kind) {
                case 0:
                    return CreatePublicKeyCredentialController.$r8$lambda$Wk2wV1qTJBl56nji4Ebk_U1kGKY((CreatePublicKeyCredentialController)this.arg);
                case 1: {
                    CreateVoiceActivity createVoiceActivity = (CreateVoiceActivity)this.arg;
                    Set<String> set = CreateVoiceActivity.AUDIO_EXTENSIONS;
                    // Sends the Close event to the activity's view model; the unit value only
                    // signals completion.
                    createVoiceActivity.viewModel().onEvent(com.daltarel.freepik.features.voices.presentation.ui.CreateVoiceContract.Event.Close.INSTANCE);
                    return UnitValue.INSTANCE;
                }
                case 2:
                    ((com.daltarel.freepik.features.mycreations.presentation.ui.MyCreationsScreen)this.arg).reload();
                    return UnitValue.INSTANCE;
                case 3:
                    return CredentialProviderCreatePasswordController.$r8$lambda$GFlJXL_70gAT0nTUSI_7R5m2R5o((CredentialProviderCreatePasswordController)this.arg);
                case 4:
                    return CredentialProviderGetSignInIntentController.$r8$lambda$0CceaXcXO808hVbG1PFwXNfQChw((CredentialProviderGetSignInIntentController)this.arg);
                case 5: {
                    FileStore store = ((FileStoreHolder)this.arg).store;
                    // The file is resolved before the lock is taken; getCanonicalFile can throw
                    // IOException, which leaves invoke unchanged through sneakyThrow.
                    File canonicalFile = ((File)store.fileProducer.invoke()).getCanonicalFile();
                    // The check and the add run under one lock, so two concurrent creations for
                    // the same path cannot both pass the check.
                    synchronized (FileStore.ACTIVE_FILES_LOCK) {
                        String absolutePath = canonicalFile.getAbsolutePath();
                        Set activeFiles = FileStore.ACTIVE_FILES;
                        // The key is the canonical absolute path, so two different relative paths
                        // to the same file collide here as well.
                        if (activeFiles.contains(absolutePath)) {
                            String message = "There are multiple DataStores active for the same file: " + absolutePath
                                    + ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).";
                            throw new IllegalStateException(message.toString());
                        }
                        activeFiles.add(absolutePath);
                    }
                    // The kind-14 supplier handed to the connection removes this exact path from
                    // ACTIVE_FILES when invoked, which lets a later store open the same file.
                    return new FileStoreConnection<>(canonicalFile, store.serializer, (ProcessCoordinator)store.coordinatorFactory.invoke(canonicalFile),
                            new SwitchSupplier5(canonicalFile, (byte)14));
                }
                case 6: {
                    ConfigHolder holder = (ConfigHolder)this.arg;
                    bo.app.wa serializer = ImageDownloadTask.SERIALIZER;
                    bo.app.wf config = holder.config.get();
                    return bo.app.wa.a(config);
                }
                case 7:
                    // Returns the element at index 2; a list shorter than three throws
                    // IndexOutOfBoundsException and a non-Integer element throws
                    // ClassCastException.
                    return (Integer)((List)this.arg).get(2);
                case 8: {
                    ProgressAnimator animator = ((ProgressTarget)this.arg).animator;
                    float fraction;
                    AnimatorState state;
                    // A missing animator or a missing state both yield 0.0F, which is returned
                    // boxed as a Float.
                    if (animator != null && (state = animator.getState()) != null) {
                        fraction = state.getFraction();
                    } else {
                        fraction = 0.0F;
                    }
                    return fraction;
                }
                case 9: {
                    SectionListHost host = (SectionListHost)this.arg;
                    // Key 0 holds the item delegate with its click and bind listeners and key 1
                    // the loading delegate; both listeners carry tag byte 1.
                    SparseArray array = new SparseArray<>();
                    array.put(0, new ItemDelegate(new SectionClickListener(host, (byte)1), new SectionBindListener(host, (byte)1)));
                    array.put(1, new LoadingDelegate());
                    return new CompositeAdapter(array);
                }
                case 10:
                    return ((Number)((AnimatedValue)this.arg).value()).floatValue();
                case 11:
                    // The comparison is strict, so exactly 1.0F gives false.
                    return ((FloatHolder)this.arg).getFloatValue() > 1.0F;
                case 12: {
                    // Copies selected properties into new attribute names, taking a value only
                    // when it is a String; for example {"$os_name": "Android", "$app_version": 5}
                    // yields os.name=Android and service.name=unknown_service, with no
                    // service.version because 5 is not a String.
                    AnalyticsCore core = (AnalyticsSession)this.arg;
                    Set<Integer> codes = IntSets.DEFAULT;
                    Map emptyMap = EmptyMap.INSTANCE;
                    AnalyticsConfig config = core.config;
                    PropertiesProvider provider = core.propertiesProvider;
                    Map properties;
                    if (provider != null) {
                        properties = provider.getProperties();
                    } else {
                        properties = null;
                    }
                    // Both a missing provider and a provider returning null fall back to the empty
                    // map, so the lookups below never see a null map.
                    if (properties == null) {
                        properties = emptyMap;
                    }
                    LinkedHashMap attributes = new LinkedHashMap<>();
                    // Null check on the config: a null config throws NullPointerException before
                    // any attribute is added.
                    config.getClass();
                    attributes.putAll(emptyMap);
                    Object osName = properties.get("$os_name");
                    String osNameValue;
                    if (osName instanceof String) {
                        osNameValue = (String)osName;
                    } else {
                        osNameValue = null;
                    }
                    if (osNameValue != null) {
                        attributes.put("os.name", osNameValue);
                    }
                    Object osVersion = properties.get("$os_version");
                    String osVersionValue;
                    if (osVersion instanceof String) {
                        osVersionValue = (String)osVersion;
                    } else {
                        osVersionValue = null;
                    }
                    if (osVersionValue != null) {
                        attributes.put("os.version", osVersionValue);
                    }
                    Object namespace = properties.get("$app_namespace");
                    String namespaceValue;
                    if (namespace instanceof String) {
                        namespaceValue = (String)namespace;
                    } else {
                        namespaceValue = null;
                    }
                    // service.name is the one attribute that is always present, defaulting to
                    // "unknown_service" when the namespace is missing or not a String.
                    attributes.put("service.name", namespaceValue == null ? "unknown_service" : namespaceValue);
                    Object appVersion = properties.get("$app_version");
                    if (appVersion instanceof String) {
                        // result is reused as the version holder; it is still null on entry to
                        // this branch, so a missing version adds nothing.
                        result = (String)appVersion;
                    }
                    if (result != null) {
                        attributes.put("service.version", result);
                    }
                    // The LinkedHashMap keeps insertion order: os.name, os.version, service.name,
                    // then service.version.
                    return attributes;
                }
                case 13: {
                    JsonHolder holder = (JsonHolder)this.arg;
                    String json = holder.json;
                    JSONObject object;
                    try {
                        // Null or blank text gives an empty object without parsing; malformed JSON
                        // is logged at error priority and also gives an empty object instead of an
                        // exception.
                        object = StringChecks.isNullOrBlank(json) ? new JSONObject() : new JSONObject(json);
                    } catch (JSONException exception) {
                        LogHelper.log(holder, LogHelper.Priority.E, exception, false, new MessageSupplier(holder, (byte)18), 4);
                        object = new JSONObject();
                    }
                    return object;
                }
                case 14: {
                    File file = (File)this.arg;
                    // Uses the same lock as kind 5, so a removal cannot interleave with another
                    // creation's check-and-add; the canonical file stored by kind 5 yields the
                    // same key it added.
                    synchronized (FileStore.ACTIVE_FILES_LOCK) {
                        FileStore.ACTIVE_FILES.remove(file.getAbsolutePath());
                    }
                    return UnitValue.INSTANCE;
                }
                case 15: {
                    // requireParentFragment throws IllegalStateException when the fragment has no
                    // parent fragment.
                    Fragment fragment = ((NestedListFragment)this.arg).requireParentFragment();
                    return fragment;
                }
                case 16: {
                    FeedFragment feed = (FeedFragment)this.arg;
                    // Each add registers one delegate; all callbacks wrap the same feed fragment
                    // and differ only in class and tag byte.
                    CompositeAdapter.Builder builder = new CompositeAdapter.Builder();
                    builder.add(new HeaderDelegate(HeaderItem.class));
                    builder.add(new BannerDelegate(new FeedClickAction(feed, (byte)1)));
                    builder.add(new SectionTitleDelegate(new TaggedCallback(feed, (byte)15)));
                    builder.add(new CardDelegate(new CardClickAction(feed, (byte)1), new FeedItemAction(feed, (byte)0)));
                    builder.add(new CarouselDelegate(new CarouselClickAction(feed, (byte)4), new FeedSelectAction(feed, (byte)0)));
                    builder.add(new GridDelegate(new FeedClickAction(feed, (byte)0), new FeedOpenAction(feed, (byte)0)));
                    builder.add(new ListDelegate(new FeedSelectAction(feed, (byte)1), new FeedItemAction(feed, (byte)1)));
                    builder.add(new PromoDelegate(new FeedOpenAction(feed, (byte)1), new FeedSelectAction(feed, (byte)3), new PromoCloseAction(feed, (byte)6)));
                    return builder.build();
                }
                case 17: {
                    Fragment fragment = ((NestedGridFragment)this.arg).requireParentFragment();
                    return fragment;
                }
                case 18: {
                    Fragment fragment = ((NestedDetailFragment)this.arg).requireParentFragment();
                    return fragment;
                }
                case 19: {
                    EnumEntryList entries = ImageSource.ENTRIES;
                    // The filter's ordinal goes through a switch map: a null filter and mapped
                    // values 2 to 4 return all entries, 1 returns every entry except STOCK, and
                    // any other value goes to WhenErrors.noMatch.
                    SourceFilter filter = ((SourcePickerState)this.arg).filter;
                    int mapped;
                    if (filter == null) {
                        mapped = -1;
                    } else {
                        mapped = ((SourcePickerState.a)null).$SwitchMap$unnamed$z65[filter.ordinal()];
                    }
                    if (mapped != -1) {
                        if (mapped == 1) {
                            // A new list is built so the shared ENTRIES list is left untouched; if
                            // ENTRIES held three values including STOCK, this list would hold the
                            // other two.
                            ArrayList list = new ArrayList<>();
                            result = list;
                            for (Object entry : entries) {
                                if ((ImageSource)entry != ImageSource.STOCK) {
                                    list.add(entry);
                                }
                            }
                            return result;
                        }
                        if (mapped != 2 && mapped != 3 && mapped != 4) {
                            WhenErrors.noMatch();
                            return result;
                        }
                    }
                    result = entries;
                    return result;
                }
                case 20: {
                    // Maps the mode ordinal to the same index, 0 to 0 through 4 to 4, where 2
                    // keeps the initial value; any other ordinal goes to WhenErrors.noMatch and
                    // yields null if that call returns. The index is returned boxed as an Integer.
                    int ordinal = ((SelectionState)this.arg).getMode().ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    if (ordinal != 4) {
                                        WhenErrors.noMatch();
                                        return result;
                                    }
                                    index = 4;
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
                    result = index;
                    return result;
                }
                case 21: {
                    CameraTraits traits = ((CameraInfoHolder)this.arg).characteristics;
                    CameraCharacteristics.Key<StreamConfigurationMap> key = CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP;
                    StreamConfigurationMap map = traits.get(key);
                    // A missing stream configuration map goes to CameraChecks.fail; result stays
                    // null if that call returns.
                    if (map != null) {
                        result = new StreamConfigs(map, new OutputSizeResolver(traits));
                    } else {
                        CameraChecks.fail("Cannot retrieve SCALER_STREAM_CONFIGURATION_MAP");
                    }
                    return result;
                }
                case 22: {
                    HistorySearchDatabase_Impl database = (HistorySearchDatabase_Impl)this.arg;
                    return new HistorySearchDaoImpl(database);
                }
                case 23: {
                    ImageDownloadTask task = (ImageDownloadTask)this.arg;
                    StringBuilder builder = new StringBuilder("Image download failed after ");
                    return Strings.appendAndBuild(task.attempts, " attempts", builder);
                }
                case 24: {
                    ImageEditorFragment fragment = (ImageEditorFragment)this.arg;
                    String string = fragment.getString(com.daltarel.freepik.R.string.image_editor_reference_image);
                    // Opens the frame picker titled with the localized reference-image string and
                    // SourceFilter.All; the listener is set before show, so it is already in place
                    // once the modal appears.
                    FramePickerModalFragment picker = FramePickerModalFragment.Companion.newInstance(string, SourceFilter.All, null, 0, null, null, 0, 0, 0, 508);
                    picker.listener = new PickerResultListener(fragment, (byte)1);
                    picker.show(fragment.getChildFragmentManager(), "FramePickerModalFragment");
                    return UnitValue.INSTANCE;
                }
                case 25: {
                    ElementsSectionProvider provider = (ElementsSectionProvider)this.arg;
                    // The tab id is the fixed key "all"; only its label comes from resources.
                    return new SectionTab("all", provider.context.getString(com.daltarel.freepik.R.string.elements_section_all));
                }
                case 26: {
                    AssistedViewModelFragment fragment = (AssistedViewModelFragment)this.arg;
                    ViewModelAssistedFactory factory = fragment.viewModelAssistedFactory;
                    // An unset factory is reported by LateInit.throwUninitialized with the field
                    // name, and throw null ends the branch in case that call returns.
                    if (factory == null) {
                        LateInit.throwUninitialized("viewModelAssistedFactory");
                        throw null;
                    }
                    // requireActivity throws IllegalStateException when the fragment is not
                    // attached to an activity.
                    androidx.fragment.app.FragmentActivity activity = fragment.requireActivity();
                    return factory.create(activity);
                }
                case 27:
                    return InAppMessageActivityTransitionCoordinator.b((Activity)this.arg);
                case 28:
                    return InAppMessageHtmlBaseView$messageWebView$6.a((WebView.HitTestResult)this.arg);
                default:
                    // Reads the Job from the owner's coroutine context; every kind not listed
                    // above also lands here.
                    return Contexts.jobOf(((ScopeOwner)this.arg).getCoroutineContext());
            }
        } catch (Throwable thrown) {
            // Every failure is rethrown unchanged, including checked ones such as the IOException
            // from case 5, without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T)thrown;
    }
}
