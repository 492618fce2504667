/*
 * Callback held by ImageEditorFragment that turns the values passed to it into editor actions,
 * with the kind byte fixed at construction choosing the branch. Kind 0 takes a selected
 * CreationItem, dispatches FolderSelected and shows a snackbar naming the folder. Kind 1 adds each
 * LoraView in a list as a character reference layer. Any other kind shows a
 * GenerationErrorFragment bottom sheet for a non-null ErrorBottomSheet and then reports
 * ErrorSheetShown. Every branch returns Unit.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.daltarel.freepik.features.lora.presentation.model.LoraView;

import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FragmentActionHandler implements Function1 {

    public final byte kind;
    public final ImageEditorFragment  fragment;

    public FragmentActionHandler(ImageEditorFragment  fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object authUrl) {
        switch (kind) {
            case 0 -> {
                CreationItem folder = (CreationItem) authUrl;
                folder.getClass();
                ImageEditorViewModel2 viewModel = fragment.getViewModel();
                viewModel.dispatchAction(new ImageEditorViewModel2.EditorEvent.FolderSelected(folder));
                // getView() returns null when the fragment has no view. In that case only the
                // snackbar is skipped, and the selection has already been dispatched.
                View view = fragment.getView();
                if (view != null) {
                    String string = fragment.getString(com.daltarel.freepik.R.string.image_editor_folder_selected, folder.name);
                    ViewExtensionsKt.showSnackbar(view, string, null, null, null, 30);
                }
                Unit unit = Unit.INSTANCE;
                return unit;
            }
            case 1 -> {
                List items = (List) authUrl;


                items.getClass();
                Iterator<LoraView> iterator = (Iterator<LoraView>) items.iterator();
                // An empty list dispatches nothing, and each LoraView produces its own
                // ReferenceAdded event in list order.
                while (iterator.hasNext()) {
                    LoraView it = iterator.next();
                    ImageEditorViewModel2 viewModel = fragment.getViewModel();
                    // The layer id is built by StringHelpers.withPrefix from the LoraView id and
                    // "character-". The raw id and the weight are also passed into the Layer,
                    // which is typed CHARACTER.
                    viewModel.dispatchAction(new ImageEditorViewModel2.EditorEvent.ReferenceAdded(new Layer(StringHelpers.withPrefix(it.id, "character-"), it.title, it.imageUrl, Layer.Type.CHARACTER, null, it.id, it.weight, 16)));
                }
                Unit unit = Unit.INSTANCE;

                return unit;
            }
            default -> {
                ErrorBottomSheet sheet = (ErrorBottomSheet) authUrl;
                // A null sheet does nothing and still returns Unit, so no error sheet is shown and
                // no ErrorSheetShown event is sent.
                if (sheet != null) {
                    int iconRes = sheet.iconRes;
                    int titleRes = sheet.titleRes;
                    String description = sheet.message;
                    int ctaTextRes = sheet.ctaTextRes;
                    // description must be non-null, because getClass() throws before any sheet is
                    // built.
                    description.getClass();
                    GenerationErrorFragment sheet2 = new GenerationErrorFragment();
                    Bundle arguments = new Bundle();
                    arguments.putInt("freepik:icon_res", iconRes);
                    arguments.putInt("freepik:title_res", titleRes);
                    arguments.putString("freepik:message", description);
                    arguments.putInt("freepik:cta_text_res", ctaTextRes);
                    sheet2.setArguments(arguments);
                    // The handler captures the source sheet and the fragment, and reads
                    // sheet.action only when it is invoked, not when it is built.
                    sheet2.eventHandler = () -> {
                        // Only OpenPaywall and Upgrade (ordinals 1 and 2) open the subscriptions or
                        // paywall flow; the other actions do nothing here.
                        int ordinal = sheet.action.ordinal();
                        if (ordinal == 1 || ordinal == 2) {
                            AppNavigator appNavigator = fragment.navigator;
                            // An unset navigator is reported through throwUninitialized, and this
                            // path never goes on to navigation.
                            if (appNavigator == null) {
                                ObjectUtilsKt.throwUninitialized("navigator");
                                throw null;
                            }
                            android.content.Context context = fragment.requireContext();
                            context.getClass();
                            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                            childFragmentManager.getClass();
                            appNavigator.openSubscriptionsOrPaywall(context, childFragmentManager);
                        }
                        return Unit.INSTANCE;
                    };
                    FragmentManager fm = fragment.getChildFragmentManager();
                    sheet2.show(fm, "GenerationErrorBottomFragment");
                    // ErrorSheetShown is dispatched only after show() has been called on the child
                    // fragment manager.
                    ImageEditorViewModel2 viewModel = fragment.getViewModel();
                    viewModel.dispatchAction(ImageEditorViewModel2.EditorEvent.ErrorSheetShown.INSTANCE);
                }
                Unit unit = Unit.INSTANCE;

                return unit;
            }
        }
    }

}
