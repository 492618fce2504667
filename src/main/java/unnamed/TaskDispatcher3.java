/*
 * Implements a zero-argument function whose behaviour is chosen by a byte id fixed at
 * construction. invoke switches on that id and casts the one captured object to the type that
 * branch expects. Some branches perform UI actions, such as showing a panel or bottom sheet or
 * starting an activity. Others build values on demand, such as adapters, section items, components
 * and parent fragments. Others shape data: telemetry attributes, parsed JSON, a filtered frame
 * list or the largest size. The caller must pair each id with an object of the matching type,
 * because a mismatch fails with ClassCastException at the cast.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.util.Size;
import android.util.SparseArray;
import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.CredentialProviderFrameworkImpl;
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController;
import androidx.credentials.playservices.controllers.identitycredentials.createdigitalcredential.CreateDigitalCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.braze.ui.contentcards.ContentCardsFragment;
import com.daltarel.freepik.R;
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter;
import com.daltarel.freepik.core.platform.views.FormPageIndicatorView;
import com.daltarel.freepik.features.login.framework.auth.GoogleLoginManager;
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationDetailActivity;
import com.daltarel.freepik.features.mycreations.presentation.ui.MyCreationVideoDetailFragment;
import com.daltarel.freepik.features.trash.presentation.ui.TrashActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class TaskDispatcher3 implements NoArgFunction {
    /**
     * Selects the branch in invoke. Any value other than 0 through 28 runs the default branch,
     * which treats the object as a CameraFragment.
     */
    public final byte $r8$classId;
    /**
     * The single captured receiver. Its runtime type must match the cast in the branch picked by
     * the id.
     */
    public final Object f$0;

    public TaskDispatcher3(Object obj, byte b) {
        this.$r8$classId = b;
        this.f$0 = obj;
    }

    @Override // unnamed.NoArgFunction
    public final Object invoke() {
        // Only case 21 assigns this, holding either the full frame set or the filtered list it
        // returns.
        Object frames;
        switch (this.$r8$classId) {
            case 0:
                return ThemeLoader.loadTheme((ThemeLoader) this.f$0);
            case 1:
                return ContentCardsFragment.J((CardsHost) this.f$0);
            case 2:
                ImageEditorHost imageEditorHost = (ImageEditorHost) this.f$0;
                ImageSourceRow imageSourceRow = imageEditorHost.binding;
                // getClass only forces a NullPointerException when binding is null, before any
                // view is changed.
                imageSourceRow.getClass();
                ((ConstraintLayout) imageSourceRow.activity).setVisibility(View.VISIBLE);
                // The layout is made visible before the Show action reaches the view model.
                imageEditorHost.getViewModel().onAction(ImageEditorAction.Panel.Show.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                return CreateDigitalCredentialController.$r8$lambda$oEITb7BsTfA8aCvvb7LhtES9DOA((CreateDigitalCredentialController) this.f$0);
            case 4:
                return CreatePublicKeyCredentialController.$r8$lambda$Wk2wV1qTJBl56nji4Ebk_U1kGKY((CreatePublicKeyCredentialController) this.f$0);
            case 5:
                EmojiPickerHost emojiPickerHost = (EmojiPickerHost) this.f$0;
                PickerBindingHolder pickerBindingHolder = emojiPickerHost.binding;
                pickerBindingHolder.getClass();
                ((HorizontalScrollView) pickerBindingHolder.emojiScrollView).setVisibility(View.GONE);
                // The input mode is switched to Emoji before the sheet is shown under the tag
                // EmojiPickerBottomSheet in the child fragment manager.
                emojiPickerHost.inputMode = EmojiPickerHost.InputMode.Emoji.INSTANCE;
                new EmojiPickerBottomSheet().show(emojiPickerHost.getChildFragmentManager(), "EmojiPickerBottomSheet");
                return Unit.INSTANCE;
            case 6:
                Context context = (CreationDetailActivity) this.f$0;
                FolderIdPattern pattern = CreationDetailActivity.folderIdPattern;
                // The activity itself serves as the Context for the TrashActivity intent.
                context.startActivity(new Intent(context, (Class<?>) TrashActivity.class));
                return Unit.INSTANCE;
            case 7:
                ((MyCreationVideoDetailFragment) this.f$0).submitCreationInfo();
                return Unit.INSTANCE;
            case 8:
                return CredentialProviderFrameworkImpl.e((CredentialManagerCallback) this.f$0);
            case 9:
                return CredentialProviderGetSignInIntentController.$r8$lambda$0CceaXcXO808hVbG1PFwXNfQChw((CredentialProviderGetSignInIntentController) this.f$0);
            case 10:
                return ((ImageSearchSource) ((FileHolder) this.f$0).imageSearchSource.getValue()).observe();
            case 11:
                PreferencesBase.Key key = (PreferencesBase.Key) this.f$0;
                // Builds a log message from the fixed prefix, the key's name and a trailing
                // period.
                return AppInitializer.appendWithChar(new StringBuilder("Checking if data store contains data for key: "), key.name, '.');
            case 12:
                ProgressState progressState = ((ProgressHolder2) this.f$0).progressState;
                // Returns 0.0f when either the progress state or its current BoundedProgress is
                // null, so callers always get a Float.
                BoundedProgress state = progressState != null ? progressState.getState() : null;
                return Float.valueOf(state != null ? state.getFraction() : 0.0f);
            case 13:
                ((ActionHost) this.f$0).getActionViewModel().onEvent(ActionEvent.Navigation.Back.INSTANCE);
                return Unit.INSTANCE;
            case 14:
                ReplayPushContext replayPushContext = (ReplayPushContext) this.f$0;
                Set<Integer> set = RetryableStatusCodes.CODES;
                ComposeChangedFlags composeChangedFlags = replayPushContext.flags;
                EventProperties eventProperties = replayPushContext.eventProperties;
                // A missing property map is replaced by EmptyMap, so the lookups below never run
                // on null.
                Map mapC = eventProperties != null ? eventProperties.asMap() : null;
                Map map = EmptyMap.INSTANCE;
                if (mapC == null) {
                    mapC = map;
                }
                LinkedHashMap attributes = new LinkedHashMap();
                composeChangedFlags.getClass();
                // putAll with the empty map adds no entries, so the result holds only the keys set
                // below.
                attributes.putAll(map);
                // Each property is copied only when it is a String. Missing keys and values of
                // other types are skipped.
                Object obj2 = mapC.get("$os_name");
                String str = obj2 instanceof String ? (String) obj2 : null;
                if (str != null) {
                    attributes.put("os.name", str);
                }
                Object obj3 = mapC.get("$os_version");
                String str2 = obj3 instanceof String ? (String) obj3 : null;
                if (str2 != null) {
                    attributes.put("os.version", str2);
                }
                Object obj4 = mapC.get("$app_namespace");
                String str3 = obj4 instanceof String ? (String) obj4 : null;
                // service.name is the only key always present. For example, {$os_name: "Android",
                // $app_version: 7} yields {os.name=Android, service.name=unknown_service}: the
                // namespace is absent, and 7 is not a String, so no service.version is added.
                attributes.put("service.name", str3 == null ? "unknown_service" : str3);
                Object obj5 = mapC.get("$app_version");
                String str4 = obj5 instanceof String ? (String) obj5 : null;
                if (str4 != null) {
                    attributes.put("service.version", str4);
                }
                return attributes;
            case 15:
                JsonPayload jsonPayload = (JsonPayload) this.f$0;
                String str5 = jsonPayload.json;
                try {
                    // A blank json string yields an empty JSONObject without parsing.
                    return TextChecks.isBlank(str5) ? new JSONObject() : new JSONObject(str5);
                } catch (JSONException e) {
                    JsonFallbackHandler jsonFallbackHandler = new JsonFallbackHandler(jsonPayload, (byte) 0);
                    Analytics.log(jsonPayload, Analytics.AnalyticsEvent.E, e, false, jsonFallbackHandler, 4);
                    return new JSONObject();
                }
            case 16:
                ((CollectionDao) this.f$0).refresh();
                return Unit.INSTANCE;
            case 17:
                // requireContext throws IllegalStateException if the host fragment is not
                // attached. The component is looked up through the application context, not the
                // fragment's own context.
                Context applicationContext = ((CompositionHost) this.f$0).fragment.requireContext().getApplicationContext();
                applicationContext.getClass();
                return (CompositionHost.Component) ImageLoader2.get(applicationContext, CompositionHost.Component.class);
            case 18:
                // requireParentFragment throws IllegalStateException when this fragment has no
                // parent fragment. Case 19 applies the same rule.
                Fragment fragmentRequireParentFragment = ((ClickFragment) this.f$0).requireParentFragment();
                fragmentRequireParentFragment.getClass();
                return fragmentRequireParentFragment;
            case 19:
                Fragment fragmentRequireParentFragment2 = ((GridFragment) this.f$0).requireParentFragment();
                fragmentRequireParentFragment2.getClass();
                return fragmentRequireParentFragment2;
            case 20:
                FormPageIndicatorView formPageIndicatorView = (FormPageIndicatorView) this.f$0;
                int i = FormPageIndicatorView.DEFAULT_VALUE;
                // getDimensionPixelSize turns the pager_indicator_margin dimension into a whole
                // number of pixels.
                return Integer.valueOf(formPageIndicatorView.getResources().getDimensionPixelSize(R.dimen.pager_indicator_margin));
            case 21:
                FrameType frameType = ((FrameStateHolder) this.f$0).frameType;
                // A null frame type maps to -1. Both -1 and the mapped values 2 to 4 return the
                // full StockFrameFilter entries. The value 1 returns every entry except STOCK, and
                // any other mapped value reaches failNoBranch.
                int i2 = frameType == null ? -1 : FrameStateHolder.WhenMappings.$SwitchMap$unnamed$FrameType[frameType.ordinal()];
                FrameTypeSet frameTypeSet = StockFrameFilter.entries;
                if (i2 != -1) {
                    if (i2 != 1) {
                        if (i2 != 2 && i2 != 3 && i2 != 4) {
                            WhenChecks.failNoBranch();
                            return null;
                        }
                        frames = frameTypeSet;
                    } else {
                        Iterable iterable = frameTypeSet;
                        // The filter keeps the original entry order and drops only STOCK.
                        ArrayList arrayList = new ArrayList();
                        for (Object obj6 : iterable) {
                            if (((StockFrameFilter) obj6) != StockFrameFilter.STOCK) {
                                arrayList.add(obj6);
                            }
                        }
                        frames = arrayList;
                    }
                    return frames;
                }
                frames = frameTypeSet;
                return frames;
            case 22:
                return ((ChildrenSource) this.f$0).getChildren();
            case 23:
                return GoogleLoginManager.lazyValue((GoogleLoginManager) this.f$0);
            case 24:
                List sizes = (List) ((ResultFlowHolder) this.f$0).sizes.getValue();
                // An empty list is treated like a missing one, so the branch returns null rather
                // than a size.
                List list = !sizes.isEmpty() ? sizes : null;
                if (list != null) {
                    Iterator iterator = list.iterator();
                    if (iterator.hasNext()) {
                        // Pick the size with the largest area
                        Object largest = iterator.next();
                        if (iterator.hasNext()) {
                            // A later size replaces the current one only when its area is strictly
                            // larger, so ties keep the earlier size. For example, areas 100, 200,
                            // 200 select the second size.
                            int largestArea = SizeMetrics.area((Size) largest);
                            do {
                                Object next = iterator.next();
                                int area = SizeMetrics.area((Size) next);
                                if (largestArea < area) {
                                    largest = next;
                                    largestArea = area;
                                }
                            } while (iterator.hasNext());
                        }
                        return (Size) largest;
                    } else {
                        CollectionChecks.failEmpty();
                    }
                }
                return null;
            case 25:
                EditorFragment editorFragment = (EditorFragment) this.f$0;
                String string = editorFragment.getString(R.string.image_editor_reference_image);
                string.getClass();
                ViewModelHolder3 viewModelHolder3A = ViewModelHolder3.Companion.newInstance(string, FrameType.All, null, 0, null, null, 0, 0, 0, 508);
                // The listener is attached before show, so every picker event after display
                // reaches the editor.
                viewModelHolder3A.listener = new EditorEventHandler(editorFragment, (byte) 0);
                viewModelHolder3A.show(editorFragment.getChildFragmentManager(), "FramePickerModalFragment");
                return Unit.INSTANCE;
            case 26:
                // The section id is the fixed string "all". The title is localized through the
                // host's context.
                return new SectionItem("all", ((CharactersSectionHost) this.f$0).context.getString(R.string.characters_section_all));
            case 27:
                // The section id is the fixed string "my_elements", and its label comes from the
                // host's context.
                return new SectionItem("my_elements", ((ElementsSectionHost) this.f$0).context.getString(R.string.elements_section_my_elements));
            case 28:
                ElementsAdapterHost elementsAdapterHost = (ElementsAdapterHost) this.f$0;
                SparseArray sparseArray = new SparseArray();
                // Key 0 gets the element delegate, wired to a click handler and a view-model
                // action handler. Key 1 gets the empty delegate.
                sparseArray.put(0, new AdapterDelegate(new ElementsClickHandler(elementsAdapterHost, (byte) 1), new ViewModelActionHandler(elementsAdapterHost, (byte) 0)));
                sparseArray.put(1, new EmptyAdapterDelegate());
                return new CompositeAdapter(sparseArray);
            default:
                CameraFragment cameraFragment = (CameraFragment) this.f$0;
                AssistedViewModelFactory assistedViewModelFactory = cameraFragment.viewModelAssistedFactory;
                // With the factory set, the view model is created for the hosting activity, and
                // requireActivity throws if the fragment is detached. With the factory null,
                // throwUninitializedProperty reports viewModelAssistedFactory instead.
                if (assistedViewModelFactory != null) {
                    FragmentActivity activityRequireActivity = cameraFragment.requireActivity();
                    activityRequireActivity.getClass();
                    return assistedViewModelFactory.create(activityRequireActivity);
                }
                Intrinsics.throwUninitializedProperty("viewModelAssistedFactory");
                throw null;
        }
    }
}
