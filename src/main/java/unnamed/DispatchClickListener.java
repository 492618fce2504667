/*
 * One click listener type serves many list items and screens, and a byte code fixed at
 * construction picks which handler runs. Each case casts the two stored objects to the types it
 * expects and forwards the click, usually by invoking a callback on one object with the other
 * object or one of its fields. The roles of the two objects differ by case. A code paired with
 * objects of the wrong types fails with ClassCastException when clicked.
 */
package unnamed;

import android.view.View;

import com.daltarel.freepik.features.checkout.presentation.model.SubPlanView;
import com.daltarel.freepik.features.checkout.presentation.ui.adapter.PlanCardAdapterDelegate;
import com.daltarel.freepik.features.editchat.presentation.model.ReferenceImageView;
import com.daltarel.freepik.features.icons.presentation.model.IconView;
import com.daltarel.freepik.features.profile.presentation.model.MenuSubscriptionView;
import com.daltarel.freepik.features.profile.presentation.model.ResourceContentAccess;
import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragment;
import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragmentViewModel;
import kotlin.jvm.functions.Function1;

public final class DispatchClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; codes 0 to 28 have their own branch and any other value falls
     * to the default.
     */
    public final byte classId;
    /**
     * Usually the adapter, delegate or screen whose callback is invoked, but the clicked item in
     * codes 0, 11, 25 and 18.
     */
    public final Object target;
    /**
     * Usually the data handed to the callback, but the adapter or delegate itself in the cases
     * where the item is the target.
     */
    public final Object argument;

    /**
     * Parameters come in the order target, argument, code, which differs from the field order.
     */
    public DispatchClickListener(Object obj, Object obj2, byte b) {
        this.classId = b;
        this.target = obj;
        this.argument = obj2;
    }

    /**
     * The clicked view is used only by codes 18 and 19; every other branch ignores it.
     */
    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            // Codes 0, 11 and 25 store the item as target and the adapter as argument, and they
            // forward only when the item passes a check.
            case 0:
                // Items without children ignore the click; items with children pass themselves to
                // the expand callback.
                FolderTreeItem folderTreeItem = (FolderTreeItem) this.target;
                FolderTreeAdapter folderTreeAdapter = (FolderTreeAdapter) this.argument;
                if (folderTreeItem.hasChildren) {
                    folderTreeAdapter.onExpandClick.invoke(folderTreeItem);
                    return;
                }
                return;
            case 1:
                ImageFormFieldAdapter imageFormFieldAdapter = (ImageFormFieldAdapter) this.target;
                FormFieldImage formFieldImage = (FormFieldImage) this.argument;
                // Only the image field's type is passed on, not the whole field.
                imageFormFieldAdapter.callback.invoke(formFieldImage.type);
                return;
            case 2:
                SelectFieldAdapter selectFieldAdapter = (SelectFieldAdapter) this.target;
                FormListTextFieldImage formListTextFieldImage = (FormListTextFieldImage) this.argument;
                selectFieldAdapter.iconListener.invoke(formListTextFieldImage);
                return;
            case 3:
                FormMultiTextAdapter formMultiTextAdapter = (FormMultiTextAdapter) this.target;
                TextItem textItem = (TextItem) this.argument;
                // The callback receives two values, the item's input id and its index, rather than
                // the item itself.
                formMultiTextAdapter.itemCallback.invoke(textItem.inputId, textItem.index);
                return;
            case 4:
                NumberInputDelegate numberInputDelegate = (NumberInputDelegate) this.target;
                FormNumberFieldItem formNumberFieldItem = (FormNumberFieldItem) this.argument;
                numberInputDelegate.textListener.invoke(formNumberFieldItem);
                return;
            case 5:
                RadioInputAdapterDelegate radioInputAdapterDelegate = (RadioInputAdapterDelegate) this.target;
                FormRadioField formRadioField = (FormRadioField) this.argument;
                radioInputAdapterDelegate.infoClickListener.invoke(formRadioField);
                return;
            case 6:
                FormSwitchFieldDelegate formSwitchFieldDelegate = (FormSwitchFieldDelegate) this.target;
                FormSwitchFieldItem formSwitchFieldItem = (FormSwitchFieldItem) this.argument;
                formSwitchFieldDelegate.listener.invoke(formSwitchFieldItem);
                return;
            case 7:
                GenderSelectorView genderSelectorView = (GenderSelectorView) this.target;
                GenderSelectorView.GenderSelectionListener genderSelectionListener = (GenderSelectorView.GenderSelectionListener) this.argument;
                // This branch always reports MALE, first to the view's own callback and then to
                // the listener stored as the argument.
                GenderOptions.Gender gender = GenderOptions.Gender.MALE;
                genderSelectorView.callback.invoke(gender);
                genderSelectionListener.onGenderSelected(gender);
                return;
            case 8:
                UseCaseItemDelegate useCaseItemDelegate = (UseCaseItemDelegate) this.target;
                UseCaseView useCaseView = (UseCaseView) this.argument;
                useCaseItemDelegate.listener.invoke(useCaseView);
                return;
            case 9:
                IconDownloadOptionAdapter iconDownloadOptionAdapter = (IconDownloadOptionAdapter) this.target;
                IconDownloadOptionView iconDownloadOptionView = (IconDownloadOptionView) this.argument;
                iconDownloadOptionAdapter.listener.invoke(iconDownloadOptionView);
                return;
            case 10:
                IconListAdapter iconListAdapter = (IconListAdapter) this.target;
                IconView iconView = (IconView) this.argument;
                iconListAdapter.onDownloadClick.invoke(iconView);
                return;
            case 11:
                ImageItem imageItem = (ImageItem) this.target;
                ImageEffectAdapter imageEffectAdapter = (ImageEffectAdapter) this.argument;
                // Locked items ignore the click; any other access value forwards the item.
                if (imageItem.resourceContentAccess != ResourceContentAccess.LOCKED) {
                    imageEffectAdapter.onItemClick.invoke(imageItem);
                    return;
                }
                return;
            case 12:
                ImageGeneratorFragment imageGeneratorFragment = (ImageGeneratorFragment) this.target;
                GeneratedImageItem generatedImageItem = (GeneratedImageItem) this.argument;
                // Rather than calling a callback, the click becomes an ImageClicked event with the
                // FULLSCREEN action, sent to the fragment's view model.
                imageGeneratorFragment.getViewModel().onEvent(new ImageGeneratorFragmentViewModel.GenerateImageEvent.ImageClicked(generatedImageItem, ImageGeneratorFragmentViewModel.Action2.FULLSCREEN));
                return;
            case 13:
                PersonaStateBottomSheetDialog personaStateBottomSheetDialog = (PersonaStateBottomSheetDialog) this.target;
                PersonaInputs.Input input = (PersonaInputs.Input) this.argument;
                // Only the input's value is forwarded, not the input object.
                personaStateBottomSheetDialog.inputClickListener.invoke(input.value);
                return;
            case 14:
                PersonasDisabledAddFragment personasDisabledAddFragment = (PersonasDisabledAddFragment) this.target;
                UseCase useCase = (UseCase) this.argument;
                personasDisabledAddFragment.listener.invoke(useCase);
                return;
            case 15:
                InfoLinkAdapterDelegate infoLinkAdapterDelegate = (InfoLinkAdapterDelegate) this.target;
                InfoLinkView infoLinkView = (InfoLinkView) this.argument;
                infoLinkAdapterDelegate.onLinkClick.invoke(infoLinkView);
                return;
            case 16:
                HistoryDelegateAdapter historyDelegateAdapter = (HistoryDelegateAdapter) this.target;
                InspirationViewItem inspirationViewItem = (InspirationViewItem) this.argument;
                historyDelegateAdapter.callback.invoke(inspirationViewItem);
                return;
            case 17:
                SubscriptionMenuAdapter subscriptionMenuAdapter = (SubscriptionMenuAdapter) this.target;
                MenuSubscriptionView menuSubscriptionView = (MenuSubscriptionView) this.argument;
                subscriptionMenuAdapter.handler.invoke(menuSubscriptionView);
                return;
            case 18:
                // Hands the plan (target), the delegate (argument) and the clicked view to a
                // static handler.
                PlanCardAdapterDelegate.ViewHolder.onPlanClick((SubPlanView) this.target, (PlanCardAdapterDelegate) this.argument, view);
                return;
            case 19:
                ProjectResourceAdapter projectResourceAdapter = (ProjectResourceAdapter) this.target;
                ProjectView projectView = (ProjectView) this.argument;
                // The callback receives the clicked view together with the project.
                projectResourceAdapter.resourceRepository.invoke(view, projectView);
                return;
            case 20:
                FeaturedViewClickHandler featuredViewClickHandler = (FeaturedViewClickHandler) this.target;
                FeaturedView featuredView = (FeaturedView) this.argument;
                featuredViewClickHandler.listener.invoke(featuredView);
                return;
            case 21:
                ReferenceImageClickHandler referenceImageClickHandler = (ReferenceImageClickHandler) this.target;
                ReferenceImageView referenceImageView = (ReferenceImageView) this.argument;
                referenceImageClickHandler.listener.invoke(referenceImageView);
                return;
            case 22:
                DeleteHolder deleteHolder = (DeleteHolder) this.target;
                TitleViewAdapter.ViewHolder viewHolder = (TitleViewAdapter.ViewHolder) this.argument;
                // The line limit comes from the flag before it is flipped: true sets
                // Integer.MAX_VALUE lines and false sets 2; the flag is then inverted.
                deleteHolder.textView.setMaxLines(viewHolder.expanded ? Integer.MAX_VALUE : 2);
                viewHolder.expanded = !viewHolder.expanded;
                return;
            case 23:
                SearchQueryAdapter searchQueryAdapter = (SearchQueryAdapter) this.target;
                SearchQueryItem searchQueryItem = (SearchQueryItem) this.argument;
                searchQueryAdapter.queryListener.invoke(searchQueryItem);
                return;
            case 24:
                DividedSectionAdapter dividedSectionAdapter = (DividedSectionAdapter) this.target;
                SectionItem sectionItem = (SectionItem) this.argument;
                dividedSectionAdapter.dependency.invoke(sectionItem);
                return;
            case 25:
                ShareOptionItem shareOptionItem = (ShareOptionItem) this.target;
                ShareOptionAdapter shareOptionAdapter = (ShareOptionAdapter) this.argument;
                // Disabled options ignore the click; enabled ones forward only their option value.
                if (shareOptionItem.enabled) {
                    shareOptionAdapter.clickListener.invoke(shareOptionItem.option);
                    return;
                }
                return;
            case 26:
                ShareProjectBottomSheet shareProjectBottomSheet = (ShareProjectBottomSheet) this.target;
                SearchChip searchChip = (SearchChip) this.argument;
                // The chip's value is wrapped in a ChipSelected event and sent to the bottom
                // sheet's view model.
                shareProjectBottomSheet.getViewModel().onEvent(new SearchEvents.ChipEvents.ChipSelected(searchChip.value));
                return;
            case 27:
                ShotChipDelegate shotChipDelegate = (ShotChipDelegate) this.target;
                ShotChipItem shotChipItem = (ShotChipItem) this.argument;
                shotChipDelegate.listener.invoke(shotChipItem.value);
                return;
            // Generic case: the target can be any one-argument function, and it receives the
            // holder's value.
            case 28:
                ((Function1) this.target).invoke(((ValueHolder) this.argument).value);
                return;
            default:
                // Reached for every code outside 0 to 28; forwards the item's integration field to
                // the delegate's binder.
                ThreadToggleDelegate threadToggleDelegate = (ThreadToggleDelegate) this.target;
                IntegrationItem integrationItem = (IntegrationItem) this.argument;
                threadToggleDelegate.binder.invoke(integrationItem.integration);
                return;
        }
    }
}
