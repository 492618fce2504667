/*
 * Routes a click to one of several UI actions, picked by the case id given at construction. Each
 * case reads its four captured objects as specific types: it may step a paged form back, copy text
 * to the clipboard, share a creation, open a field-info dialog, start a tracked image transition,
 * or replace an overlay. The casts in each case must match what the creator passed for that id. A
 * mismatch fails with ClassCastException only when the click happens.
 */
package unnamed;

import android.app.ActivityOptions;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.daltarel.freepik.R;
import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.StateFlow;

public final class ClickHandler3 implements View.OnClickListener {
    /**
     * Picks the branch in onClick. Ids 0 to 4 have their own cases, and every other value falls to
     * the overlay branch.
     */
    public final byte caseId;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Stores the four objects by position. The constructor further down takes a String in second
     * place and stores it as fourth instead.
     */
    public ClickHandler3(Object obj, Object obj2, Object obj3, Object obj4, byte b) {
        this.caseId = b;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                FormFragmentHost formFragmentHost = (FormFragmentHost) this.first;
                FormFieldActions formFieldActions = (FormFieldActions) this.second;
                FormFieldActions.FormFieldConfig formFieldConfig = (FormFieldActions.FormFieldConfig) this.third;
                String str = (String) this.fourth;
                // Steps back one page before dispatching, but never below zero. Page 2 becomes 1,
                // and page 0 stays 0.
                int i = formFragmentHost.currentPage;
                if (i != 0) {
                    formFragmentHost.setCurrentPage(i - 1);
                }
                formFieldActions.dispatch(formFieldConfig, formFragmentHost, str);
                return;
            case 1:
                ClipText clipText = (ClipText) this.first;
                Context context = (Context) this.second;
                CopyCallbackHolder copyCallbackHolder = (CopyCallbackHolder) this.third;
                ImageViewHolder imageViewHolder = (ImageViewHolder) this.fourth;
                String str2 = clipText.text;
                // The clip label is empty and only the plain text is placed on the clipboard.
                ClipData newPlainText = ClipData.newPlainText("", (CharSequence) str2);
                ClipboardManager systemService = context.getSystemService(ClipboardManager.class);
                // With no clipboard service the copy is skipped silently. The callback and the
                // icon change below still run, so the UI reports a copy that did not happen.
                if (systemService != null) {
                    systemService.setPrimaryClip(newPlainText);
                }
                // Reports the copied length to the listener, so "hello" passes 5.
                copyCallbackHolder.onCopied.invoke(Integer.valueOf(str2.length()));
                ((ImageView) imageViewHolder.imageView).setImageResource(R.drawable.ic_check);
                ((ImageView) imageViewHolder.imageView).postDelayed(new ViewActionRunnable(imageViewHolder, (byte) 1), 1500L);
                return;
            case 2:
                CreationDetailFragment creationDetailFragment = (CreationDetailFragment) this.first;
                ItemBinding itemBinding = (ItemBinding) this.second;
                ItemInfo itemInfo = (ItemInfo) this.third;
                String str3 = (String) this.fourth;
                // The unavailable check comes first. A creation that is both unavailable and NSFW
                // shows only the "action_not_available" message.
                if (creationDetailFragment.getDetailViewModel().isUnavailable()) {
                    creationDetailFragment.showMessage("action_not_available");
                    return;
                } else if (creationDetailFragment.getDetailViewModel().isNsfw()) {
                    creationDetailFragment.showMessage("action_not_available_nsfw");
                    return;
                } else {
                    View view2 = itemBinding.imageFirst;
                    View view3 = itemBinding.contentLayout;
                    view2.setVisibility(View.INVISIBLE);
                    // contentLayout is hidden only if it is currently visible, so a GONE layout
                    // stays GONE.
                    if (view3.getVisibility() == View.VISIBLE) {
                        view3.setVisibility(View.INVISIBLE);
                    }
                    String str4 = itemInfo.title;
                    // An empty title counts as missing and falls back to the fourth captured
                    // string.
                    if (!(str4.length() > 0)) {
                        str4 = null;
                    }
                    if (str4 == null) {
                        str4 = str3;
                    }
                    ShareController state = creationDetailFragment.getState();
                    // Throws NullPointerException if the clicked view is null, before any share is
                    // attempted.
                    view.getClass();
                    // Suppresses the extra text when it just repeats the title. With title "" and
                    // fourth "Sunset", both are "Sunset", so share gets the formatTitle("Sunset")
                    // result. With title "Cat" it gets "Cat" and "Sunset".
                    if (Intrinsics.areEqual(str3, str4)) {
                        str3 = null;
                    }
                    ShareController.share$default(state, str4, view, str3 == null ? Messaging.formatTitle(str4) : str3, 12);
                    return;
                }
            case 3:
                FormField formField = (FormField) this.first;
                String str5 = (String) this.fourth;
                String str6 = (String) this.second;
                Fragment parentFragmentHost = (ParentFragmentHost) this.third;
                // A missing label becomes an empty dialog title. The description comes from the
                // fourth slot and the image URL from the second.
                String str7 = formField.label;
                if (str7 == null) {
                    str7 = "";
                }
                FormFieldInfoDialog formFieldInfoDialog = new FormFieldInfoDialog();
                formFieldInfoDialog.setArguments(ArgumentUtils.bundleOf(new Pair2<>("arg_title", str7), new Pair2<>("arg_description", str5), new Pair2<>("arg_image_url", str6)));
                formFieldInfoDialog.show(parentFragmentHost.getParentFragmentManager(), "FormFieldInfoDialogFragment");
                return;
            case 4:
                ImageGeneratorFragment imageGeneratorFragment = (ImageGeneratorFragment) this.first;
                String str8 = (String) this.fourth;
                ImageView imageView = (ImageView) this.second;
                String str9 = (String) this.third;
                var state2 = imageGeneratorFragment.getState();
                // The third string is passed on only when it differs from the fourth. Equal
                // strings send null instead.
                if (str9.equals(str8)) {
                    str9 = null;
                }
                // Binds the clicked image to the shared-element name, so the opened screen can
                // animate from it.
                ActivityOptions makeSceneTransitionAnimation = ActivityOptions.makeSceneTransitionAnimation(state2.activity, imageView, "freepik:sharedImage");
                EventTracker.trackEvent$default(state2.tracker, state2.screenName, str8, makeSceneTransitionAnimation.toBundle(), str9, 24);
                return;
            default:
                VideoModifierCtvFragment videoModifierCtvFragment = (VideoModifierCtvFragment) this.first;
                TextView textView = (TextView) this.second;
                View view4 = (View) this.third;
                OverlayController overlayController = (OverlayController) this.fourth;
                // Dismisses any overlay this handler showed earlier. The new one is stored on the
                // fragment below, so the next click closes it in turn.
                CompositionHost compositionHost = videoModifierCtvFragment.overlayController;
                if (compositionHost != null) {
                    compositionHost.dismiss();
                }
                CompositionHost compositionHost2 = new CompositionHost(videoModifierCtvFragment, new MultiCaseFunction(videoModifierCtvFragment, textView, (byte) 18));
                Folder folder = videoModifierCtvFragment.getViewModel().currentFolder;
                // Anchors the overlay at the third view. The folder reference is null when the
                // view model has no current folder.
                compositionHost2.show(view4, overlayController, folder != null ? folder.reference : null);
                videoModifierCtvFragment.overlayController = compositionHost2;
                return;
        }
    }

    /**
     * The String goes to the fourth field, not the second. Cases 3 and 4 read their strings from
     * there.
     */
    public ClickHandler3(Object obj, String str, Object obj2, Object obj3, byte b) {
        this.caseId = b;
        this.first = obj;
        this.fourth = str;
        this.second = obj2;
        this.third = obj3;
    }
}
