/*
 * Acts as a selector function that pulls one value out of a UI state or event object. The kind
 * byte decides both the expected input type and the field returned. Most kinds return a single
 * field. Some pair two fields, delegate to static helpers, or map a palette item to a sort index.
 * A few only check the argument and return Unit or null. Passing an object of the wrong type for
 * the kind fails with ClassCastException.
 */
package unnamed;

import androidx.credentials.provider.AuthenticationAction;
import androidx.credentials.provider.utils.BeginGetCredentialUtil;

import com.daltarel.freepik.features.camera.presentation.ui.CameraActivity;
import com.daltarel.freepik.features.camera.presentation.ui.CameraViewModel;
import com.daltarel.freepik.features.categories.presentation.ui.CategoryActivity;
import com.daltarel.freepik.features.categories.presentation.ui.CategoryViewModel;
import com.daltarel.freepik.features.checkout.presentation.ui.ChangePlanFragment;
import com.daltarel.freepik.features.checkout.presentation.ui.ChangePlanFragmentViewModel;
import com.daltarel.freepik.features.login.presentation.ui.BasicLoginSignUpHostActivity;
import com.daltarel.freepik.features.login.presentation.ui.LoginHostViewModel;

import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ValueExtractor implements Function1 {
    public final byte kind;

    public ValueExtractor(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // Values above 28 reach the default branch, which expects EventType.Data and returns its
        // type.
        switch (this.kind) {
            case 0:
                DetailViewModel.UiState detailState = (DetailViewModel.UiState) obj;
                // getClass() on the cast value throws NullPointerException for a null argument
                // before any field is read. The same check appears in most branches.
                detailState.getClass();
                return detailState.items;
            case 1:
                DetailViewModel.UiState detailState2 = (DetailViewModel.UiState) obj;
                detailState2.getClass();
                return detailState2.details;
            case 2:
                LoginHostViewModel.UiState loginState = (LoginHostViewModel.UiState) obj;
                int loginStateCode = BasicLoginSignUpHostActivity.stateCode;
                loginState.getClass();
                return loginState.destination;
            case 3:
                return ((BeginGetCredentialUtil.Companion) null).r((AuthenticationAction) obj);
            case 4:
                FilterModel.Action filterAction = (FilterModel.Action) obj;
                // Returns Unit without inspecting the action, so even null is accepted here.
                return Unit.INSTANCE;
            case 5:
                ColorPaletteUtils.Item paletteItem = (ColorPaletteUtils.Item) obj;
                paletteItem.getClass();
                List list = ColorPaletteUtils.bucketOrder;
                PaletteColor color = paletteItem.color;
                String family = color.family;
                String variant = color.variant;
                Map map = ColorPaletteUtils.bucketIndices;
                // The bucket key is built from the colour's family and variant and looked up in
                // the shared index map.
                Integer index = (Integer) map.get(ColorPaletteUtils.bucketKey(family, variant));
                // A key not in the map gets map.size(). For example, with 12 entries every unknown
                // colour maps to 12.
                return Integer.valueOf(index != null ? index.intValue() : map.size());
            case 6:
                BrandKitSelectorViewModel.UiState uiState = (BrandKitSelectorViewModel.UiState) obj;
                uiState.getClass();
                // Combines the loading and empty flags into one Pair, in that order.
                return new Pair(uiState.isLoading, uiState.isEmpty);
            case 7:
                BrandKitSelectorViewModel.UiState uiState2 = (BrandKitSelectorViewModel.UiState) obj;
                uiState2.getClass();
                return uiState2.brandKits;
            case 8:
                CameraViewModel.UiState cameraState = (CameraViewModel.UiState) obj;
                String[] permissions = CameraActivity.requiredPermissions;
                cameraState.getClass();
                // Pairs capture first, gallery second.
                return new Pair(cameraState.captureEnabled, cameraState.galleryEnabled);
            case 9:
                CollectionsModel.UiState collectionsState = (CollectionsModel.UiState) obj;
                collectionsState.getClass();
                return collectionsState.collections;
            case 10:
                CategoryViewModel.UiState categoryState = (CategoryViewModel.UiState) obj;
                int categoryStateCode = CategoryActivity.stateCode;
                categoryState.getClass();
                return categoryState.category;
            case 11:
                ContentModel.UiState contentState = (ContentModel.UiState) obj;
                contentState.getClass();
                return contentState.content;
            case 12:
                SectionModel.UiState sectionState = (SectionModel.UiState) obj;
                sectionState.getClass();
                return sectionState.sections;
            case 13:
                SectionModel.UiState sectionState2 = (SectionModel.UiState) obj;
                sectionState2.getClass();
                // Only null-checks the state; this kind always yields null.
                return null;
            case 14:
                // Kinds 14 to 16 delegate to static helpers on ChangePlanFragment instead of
                // reading a field directly.
                return ChangePlanFragment.plansOf((ChangePlanFragmentViewModel.UiState) obj);
            case 15:
                return ChangePlanFragment.pricesOf((ChangePlanFragmentViewModel.UiState) obj);
            case 16:
                return ChangePlanFragment.statusOf((ChangePlanFragmentViewModel.UiState) obj);
            case 17:
                ListModel.UiState listState = (ListModel.UiState) obj;
                listState.getClass();
                return listState.entries;
            case 18:
                CollectionViewModel2.State collectionState = (CollectionViewModel2.State) obj;
                collectionState.getClass();
                return collectionState.collection;
            case 19:
                EditorModel.UiState editorState = (EditorModel.UiState) obj;
                editorState.getClass();
                return editorState.selection;
            case 20:
                OptionsModel.UiState optionsState = (OptionsModel.UiState) obj;
                optionsState.getClass();
                return optionsState.options;
            case 21:
                OptionsModel.UiState optionsState2 = (OptionsModel.UiState) obj;
                optionsState2.getClass();
                // Encodes presence of an error as 1 or 0
                Integer hasError = optionsState2.error != null ? 1 : 0;
                Integer selectedIndex = optionsState2.selectedIndex;
                // An error with selected index 2 gives Pair(1, 2). No error and a null index gives
                // Pair(0, null).
                return new Pair(hasError, selectedIndex);
            case 22:
                FormModel.UiState formState = (FormModel.UiState) obj;
                formState.getClass();
                return formState.fields;
            case 23:
                ScreenEvent screenEvent = (ScreenEvent) obj;
                screenEvent.getClass();
                // Kinds 23 and 28 only null-check the event and return Unit.
                return Unit.INSTANCE;
            case 24:
                FormModel.UiState formState2 = (FormModel.UiState) obj;
                formState2.getClass();
                return formState2.status;
            case 25:
                EventType.Data eventData = (EventType.Data) obj;
                eventData.getClass();
                // Kinds 25 to 27 and the default branch each read a different field of the same
                // event data type.
                return eventData.id;
            case 26:
                EventType.Data eventData2 = (EventType.Data) obj;
                eventData2.getClass();
                return eventData2.details;
            case 27:
                EventType.Data eventData3 = (EventType.Data) obj;
                eventData3.getClass();
                return eventData3.name;
            case 28:
                ScreenEvent screenEvent2 = (ScreenEvent) obj;
                screenEvent2.getClass();
                return Unit.INSTANCE;
            default:
                EventType.Data eventData4 = (EventType.Data) obj;
                eventData4.getClass();
                return eventData4.type;
        }
    }
}
