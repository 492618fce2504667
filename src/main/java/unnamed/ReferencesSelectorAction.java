/*
 * A Function0 whose behaviour is picked by the action byte given at construction, so the fragment
 * can hand out separate callbacks for its reference flow. Actions 0 and 3 clear fragment fields,
 * and 1 submits the prompt. Action 2 opens an image picker sized by the free reference slots, and
 * 4 opens the reference selector sheet or shows a limit message. Any other value returns a new
 * ActionMenuController instead of Unit. Action 4 wires new instances with actions 2 and 3 into the
 * sheet, so the sheet's image selection and its dismissal come back through this class.
 */
package unnamed;

import com.daltarel.freepik.R;
import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragment;
import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragmentViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReferencesSelectorAction implements Function0 {
    public final byte action;
    public final ImageGeneratorFragment fragment;

    public ReferencesSelectorAction(ImageGeneratorFragment imageGeneratorFragment, byte b) {
        this.action = b;
        this.fragment = imageGeneratorFragment;
    }

    @Override
    public final java.lang.Object invoke() {
        int referenceLimit;

        switch (action) {
            case 0:
                fragment.awaitingResult = false;
                return Unit.INSTANCE;

            case 1:
                fragment.submitPrompt();
                return Unit.INSTANCE;

            case 2:
                ImageGeneratorFragment imageGeneratorFragment = fragment;
                ImageGeneratorFragmentViewModel imageGeneratorFragmentViewModel = imageGeneratorFragment.getViewModel();

                ImageGeneratorWrapperView imageGeneratorWrapperView = imageGeneratorFragmentViewModel.wrapper;
                References references = imageGeneratorWrapperView.references;

                // A missing references object and a null limit both give a limit of 0.
                if (references != null) {
                    Integer limitValue = references.limit;
                    if (limitValue != null) {
                        referenceLimit = limitValue.intValue();
                    } else {
                        referenceLimit = 0;
                    }
                } else {
                    referenceLimit = 0;
                }

                int selectedCount = LayoutUtils.countSelected(imageGeneratorFragmentViewModel.wrapper);
                List imageUrls = null;
                ImageGeneratorWrapperView imageGeneratorWrapperView2 = imageGeneratorFragmentViewModel.wrapper;
                References references2 = imageGeneratorWrapperView2.references;

                int size = 0;
                if (references2 != null) {
                    List taggedImages = references2.imagesTagged;
                    if (taggedImages != null) {
                        size = taggedImages.size();
                    }
                }

                // The free slots are the limit minus (selected count minus tagged count), with
                // anything below 0 raised to 0. With limit 5, 4 selected and 2 tagged, 5 - (4 - 2)
                // = 3. With limit 0, 2 selected and none tagged, -2 becomes 0.
                int availableSlots = referenceLimit - (selectedCount - size);

                if (availableSlots < 0) {
                    availableSlots = 0;
                }

                ImageGeneratorFragment imageGeneratorFragment2 = fragment;
                References references3 = imageGeneratorFragment2.getViewModel().wrapper.references;

                // Non-null image strings are collected from the tagged references and passed as
                // the current images; when there are no references or no tagged list, the empty
                // list is used instead.
                if (references3 != null) {
                    List<TaggedImageReference> currentImages = references3.imagesTagged;
                    if (currentImages != null) {
                        ArrayList arrayList = new ArrayList();
                        Iterator<TaggedImageReference> it = currentImages.iterator();
                        while (it.hasNext()) {
                            TaggedImageReference next = it.next();
                            String image = next.image;

                            if (image != null) {
                                arrayList.add(image);
                            }
                        }

                        imageUrls = arrayList;
                    }
                }

                if (imageUrls == null) {
                    imageUrls = EmptyList.INSTANCE;
                }

                DialogHost dialogHost = imageGeneratorFragment2.getState();
                String string = imageGeneratorFragment2.getResources().getString(R.string.add_reference);
                string.getClass();

                // Opens the picker titled with the add_reference string and allows availableSlots
                // picks, and the chosen images go to a TtiUiActionHandler with action 1.
                DialogHost.showImagePicker(dialogHost, string, availableSlots, imageUrls, new TtiUiActionHandler(imageGeneratorFragment2, (byte) 1), 2);
                return Unit.INSTANCE;

            case 3:
                fragment.promptController = null;
                return Unit.INSTANCE;

            case 4:
                ImageGeneratorFragment imageGeneratorFragment3 = fragment;

                ImageGeneratorFragmentViewModel imageGeneratorFragmentViewModel2 = imageGeneratorFragment3.getViewModel();

                ImageGeneratorWrapperView imageGeneratorWrapperView3 = imageGeneratorFragmentViewModel2.wrapper;
                References references4 = imageGeneratorWrapperView3.references;

                int limit = 0;
                if (references4 != null) {
                    Integer limitValue2 = references4.limit;
                    if (limitValue2 != null) {
                        limit = limitValue2.intValue();
                    }
                }

                // A limit of 0 or less means there is no cap, so the sheet opens. Otherwise it
                // opens only while fewer than limit items are selected, so limit 3 with 3 selected
                // shows the limit message.
                if (limit <= 0 || LayoutUtils.countSelected(imageGeneratorFragmentViewModel2.wrapper) < limit) {

                    DialogHost dialogHost2 = imageGeneratorFragment3.getState();

                    ImageGeneratorWrapperView imageGeneratorWrapperView4 = imageGeneratorFragment3.getViewModel().wrapper;
                    ReferenceState referenceState = imageGeneratorFragment3.getViewModel().getReferenceState();
                    ReferencesSelectorAction referencesSelectorAction = new ReferencesSelectorAction(imageGeneratorFragment3, (byte) 2);
                    TtiUiEventHandler ttiUiEventHandler = new TtiUiEventHandler(imageGeneratorFragment3, (byte) 1);

                    // The wrapper is null-checked before it goes into the arguments bundle under
                    // freepik:references_wrapper.
                    imageGeneratorWrapperView4.getClass();
                    CustomizationFragment customizationFragment = new CustomizationFragment();
                    customizationFragment.setArguments(BundleBuilder.bundleOf(new Pair2("freepik:references_wrapper", imageGeneratorWrapperView4)));
                    customizationFragment.referenceState = referenceState;
                    customizationFragment.onImageSelected = referencesSelectorAction;
                    customizationFragment.pendingCallback = ttiUiEventHandler;
                    customizationFragment.show(dialogHost2.fragmentManager, "ReferencesSelectorBottomFragment");
                    // When the sheet is dismissed, action 3 clears promptController, which is set
                    // to this sheet just below.
                    customizationFragment.onDismissed = new ReferencesSelectorAction(imageGeneratorFragment3, (byte) 3);

                    imageGeneratorFragment3.promptController = customizationFragment;
                } else {

                    String string2 = imageGeneratorFragment3.getResources().getString(R.string.reached_references_limit);
                    string2.getClass();
                    imageGeneratorFragment3.showMessage(string2);
                }
                return Unit.INSTANCE;

            // Any other action byte builds and returns a menu controller instead of performing an
            // action, so callers can't assume a Unit result.
            default:
                ActionMenuController actionMenuController = new ActionMenuController(new TtiUiCallback(fragment, (byte) 1));
                return actionMenuController;
        }
    }
}
