/*
 * Routes a view click to one of many list-item listeners, picked by a byte code fixed at
 * construction, so one listener class can serve many adapters, delegates and screens. onClick
 * casts owner and target to the types its branch expects. Most branches then invoke a function
 * field on the owner with the target or one of its fields. A few instead pass a fixed value, skip
 * disabled items, send a view-model event or open a screen. Codes 0 to 28 each have their own
 * branch, and any other value takes the header-item branch in default.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.daltarel.freepik.features.checkout.presentation.model.PlanChangeView;
import com.daltarel.freepik.features.checkout.presentation.ui.adapter.PlanChangeViewAdapterDelegate;
import com.daltarel.freepik.features.editchat.presentation.model.ReferenceGenericView;
import com.daltarel.freepik.features.editchat.presentation.model.ReferenceImageView;
import com.daltarel.freepik.features.lora.presentation.model.LoraView;
import com.google.android.material.imageview.ShapeableImageView;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ClickActionDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick; each creator must pair it with owner and target of the
     * matching types, or the casts throw ClassCastException on click.
     */
    public final byte kind;
    /**
     * The object that holds the listener, such as an adapter, delegate, view holder or fragment;
     * in branches 6 and 22 it holds the item instead.
     */
    public final Object owner;
    /**
     * The clicked item, or a value that belongs to it, passed to the listener at click time.
     */
    public final Object target;

    public ClickActionDispatcher(Object owner, Object target, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        byte kind = this.kind;
        Object target = this.target;
        Object owner = this.owner;
        // Each branch casts both objects before use, so a wrong pairing fails only when the view
        // is clicked, not at construction.
        switch (kind) {
            case 0:
                FormFreetextFieldDelegate freetextDelegate = (FormFreetextFieldDelegate) owner;
                FormFreetextFieldView freetextItem = (FormFreetextFieldView) target;
                freetextDelegate.freeTextClickListener.invoke(freetextItem);
                break;
            case 1:
                MultiTextAddAdapter multiTextAdapter = (MultiTextAddAdapter) owner;
                MultiTextItem multiTextItem = (MultiTextItem) target;
                // Passes only the item's value to the listener, not the whole item.
                multiTextAdapter.addClickListener.invoke(multiTextItem.value);
                break;
            case 2:
                FormSwitcherMultiFieldDelegate switcherMultiDelegate = (FormSwitcherMultiFieldDelegate) owner;
                FormSwitcherItem switcherItem = (FormSwitcherItem) target;
                switcherMultiDelegate.clickListener.invoke(switcherItem);
                break;
            case 3:
                FormSwitcherSingleFieldDelegate switcherSingleDelegate = (FormSwitcherSingleFieldDelegate) owner;
                FormSwitcherSingleFieldView switcherSingleItem = (FormSwitcherSingleFieldView) target;
                switcherSingleDelegate.clickListener.invoke(switcherSingleItem);
                break;
            case 4:
                FormTextareaFieldDelegate textareaDelegate = (FormTextareaFieldDelegate) owner;
                FormTextareaFieldView textareaItem = (FormTextareaFieldView) target;
                textareaDelegate.clickListener.invoke(textareaItem);
                break;
            case 5:
                GenderAdapter genderAdapter = (GenderAdapter) owner;
                GenderAdapter.GenderViewHolder genderHolder = (GenderAdapter.GenderViewHolder) target;
                GenderSelectionHandler genderListener = genderAdapter.genderListener;
                // This branch always reports FEMALE: it notifies the listener first, then marks
                // the holder as selected with the same value.
                GenderOption.Gender gender = GenderOption.Gender.FEMALE;
                genderListener.invoke(gender);
                genderHolder.select(gender);
                break;
            case 6:
                // Here the owner is the item and the target is the adapter, the reverse of most
                // branches.
                GeneratorOptionView optionView = (GeneratorOptionView) owner;
                GeneratorOptionAdapter optionAdapter = (GeneratorOptionAdapter) target;
                // Clicks on a disabled option are dropped, and the listener never runs.
                if (!optionView.disabled) {
                    Function2<GeneratorOptionView, View, Unit> optionClickListener = optionAdapter.optionClickListener;
                    // The clicked view is passed along with the option, so the listener can use
                    // it, for example as an anchor.
                    optionClickListener.invoke(optionView, view);
                    break;
                }
                break;
            case 7:
                IconsCategoryAdapter categoryAdapter = (IconsCategoryAdapter) owner;
                SearchEvent searchEvent = (SearchEvent) target;
                categoryAdapter.clickListener.invoke(searchEvent);
                break;
            case 8:
                IconDownloadOptionAdapter downloadOptionAdapter = (IconDownloadOptionAdapter) owner;
                IconDownloadOptionView downloadOptionView = (IconDownloadOptionView) target;
                downloadOptionAdapter.listener.invoke(downloadOptionView);
                break;
            case 9:
                IconTagAdapter tagAdapter = (IconTagAdapter) owner;
                IconTag tag = (IconTag) target;
                // The listener gets the tag's value rather than the tag object.
                tagAdapter.clickListener.invoke(tag.value);
                break;
            case 10:
                IconVariantAdapter variantAdapter = (IconVariantAdapter) owner;
                IconVariantItem variantItem = (IconVariantItem) target;
                // Passes the item's variant field instead of the item.
                variantAdapter.clickListener.invoke(variantItem.variant);
                break;
            case 11:
                ImageEffectButtonAdapter effectAdapter = (ImageEffectButtonAdapter) owner;
                ImageEffectItem effectItem = (ImageEffectItem) target;
                effectAdapter.clickListener.invoke(effectItem);
                break;
            case 12:
                ToolOptionAdapter toolOptionAdapter = (ToolOptionAdapter) owner;
                ToolOption.ImageOption imageOption = (ToolOption.ImageOption) target;
                // The listener gets the option's value field.
                toolOptionAdapter.clickListener.invoke(imageOption.value);
                break;
            case 13:
                InboxNotificationAdapter notificationAdapter = (InboxNotificationAdapter) owner;
                InboxNotificationView notification = (InboxNotificationView) target;
                notificationAdapter.clickListener.invoke(notification);
                break;
            case 14:
                ChipAdapter chipAdapter = (ChipAdapter) owner;
                ChipItem chip = (ChipItem) target;
                chipAdapter.clickListener.invoke(chip);
                break;
            case 15:
                LastCreationAdapter lastCreationAdapter = (LastCreationAdapter) owner;
                CreationView creation = (CreationView) target;
                Function2<View, CreationView, Unit> creationClickListener = lastCreationAdapter.clickListener;
                // Unlike most branches, the view comes first and the item second.
                creationClickListener.invoke(view, creation);
                break;
            case 16:
                FilterOptionAdapter filterOptionAdapter = (FilterOptionAdapter) owner;
                FilterOption filterOption = (FilterOption) target;
                filterOptionAdapter.clickListener.invoke(filterOption);
                break;
            case 17:
                LoraAdapter loraAdapter = (LoraAdapter) owner;
                LoraView lora = (LoraView) target;
                loraAdapter.clickListener.invoke(lora);
                break;
            case 18:
                MentionUserAdapter mentionUserAdapter = (MentionUserAdapter) owner;
                MentionUserItem mentionUser = (MentionUserItem) target;
                // This branch calls the adapter's holderFactory field with the clicked user.
                mentionUserAdapter.holderFactory.invoke(mentionUser);
                break;
            case 19:
                MusicGeneratorFragment musicFragment = (MusicGeneratorFragment) owner;
                // Here the target is a string key, sent to the view model as an ImageRemoved
                // event.
                String imageUriKey = (String) target;
                musicFragment.getViewModel()
                        .onEvent(
                                new MusicGeneratorViewModel.UiEvent.ImageRemoved(imageUriKey));
                break;
            case 20:
                MusicModelItemAdapter modelAdapter = (MusicModelItemAdapter) owner;
                MusicModelView musicModel = (MusicModelView) target;
                modelAdapter.clickHandler.invoke(musicModel);
                break;
            case 21:
                PaletteReferenceAdapter paletteAdapter = (PaletteReferenceAdapter) owner;
                PaletteReferenceItem paletteItem = (PaletteReferenceItem) target;
                paletteAdapter.clickListener.invoke(paletteItem);
                break;
            case 22:
                // Hands the plan item, the delegate and the clicked view to a static handler on
                // the delegate's view holder.
                PlanChangeViewAdapterDelegate.ViewHolder.onGoPricingClicked(
                        (PlanChangeView) owner,
                        (PlanChangeViewAdapterDelegate) target,
                        view);
                break;
            case 23:
                SuggestionAdapter suggestionAdapter = (SuggestionAdapter) owner;
                SuggestionItem suggestion = (SuggestionItem) target;
                suggestionAdapter.clickListener.invoke(suggestion);
                break;
            case 24:
                QualitySelectorDelegateAdapter qualityAdapter =
                        (QualitySelectorDelegateAdapter) owner;
                QualitySelectorDelegateAdapter.QualityViewHolder qualityHolder =
                        (QualitySelectorDelegateAdapter.QualityViewHolder) target;
                Function1<QualityItem.QualityLevel, Unit> qualityListener = qualityAdapter.qualityListener;
                // Like the gender branch, this always reports ULTRA, first to the listener and
                // then to the holder's selection.
                QualityItem.QualityLevel quality = QualityItem.QualityLevel.ULTRA;
                qualityListener.invoke(quality);
                qualityHolder.select(quality);
                break;
            case 25:
                ReferenceGenericAdapterDelegate referenceGenericDelegate = (ReferenceGenericAdapterDelegate) owner;
                ReferenceGenericView referenceGeneric = (ReferenceGenericView) target;
                referenceGenericDelegate.clickListener.invoke(referenceGeneric);
                break;
            case 26:
                FolderHolder folderHolder = (FolderHolder) owner;
                ImageCandidate imageCandidate = (ImageCandidate) target;
                folderHolder.clickListener.invoke(imageCandidate);
                break;
            case 27:
                ReferenceImageAdapterDelegate referenceImageDelegate = (ReferenceImageAdapterDelegate) owner;
                ReferenceImageView referenceImage = (ReferenceImageView) target;
                referenceImageDelegate.clickListener.invoke(referenceImage);
                break;
            case 28:
                ResourceDetailFragment resourceFragment = (ResourceDetailFragment) owner;
                CollectionView2 collection = (CollectionView2) target;
                // Navigation data comes from the fragment's current resource state, read at click
                // time.
                ResourceState resourceState = resourceFragment.getResourceState();
                Navigator2 navigator = resourceState.navigator;
                Context context = resourceState.context;
                int id = collection.id;
                String name = collection.name;
                String type = collection.type;
                navigator.getClass();
                // Opens the collection detail through a static call, using the collection's name,
                // id and type with the state's context.
                Navigator2.openCollectionDetail(name, id, context, type);
                break;
            default:
                // The fallback for any code not listed above; the owner is a header view holder
                // and the target an item selection.
                HeaderItemDelegate.ViewHolder headerHolder = (HeaderItemDelegate.ViewHolder) owner;
                ItemSelection itemSelection = (ItemSelection) target;
                Function3<ItemSelection, View, View, Unit> itemClickListener =
                        headerHolder.outer.onItemClick;
                ButtonsBinding binding = headerHolder.binding;
                itemClickListener.invoke(
                        itemSelection,
                        (ShapeableImageView) binding.image,
                        itemSelection.data.hasOverlay
                                ? (FrameLayout) ((ErrorItemBinding) binding.overlay).root
                                : null);
                break;
        }
    }
}
