/*
 * Applies one slice of the brand-kit intake sheet's state to its views, with the kind byte
 * choosing which slice. Kind 0 shows a non-null message on the root layout and then dispatches
 * MessageShown to the view model. Kind 1 switches the visible groups, title and focus for a mode.
 * Kind 2 feeds a list to the adapter and toggles between the list and the empty view. Any other
 * kind takes a pair of URL text and a status flag, then syncs the URL field, the status view and
 * the submit button.
 */
package unnamed;

import android.text.Editable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltarel.freepik.R;

import java.util.List;
import kotlin.Unit;

public final class StateBinder implements mg5 {
    /**
     * Fixes the expected argument type: String for 0, Mode for 1, List for 2, and a pair
     * otherwise; a wrong type throws ClassCastException.
     */
    public final byte kind;
    public final BrandKitIntakeSheetFragment fragment;

    public StateBinder(BrandKitIntakeSheetFragment brandKitIntakeSheetFragment, byte b) {
        this.kind = b;
        this.fragment = brandKitIntakeSheetFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        // Serves two roles: it is the null returned when a mode ordinal is past 2, and in the
        // default branch it holds the URL field's current text, staying null when getText() is
        // null.
        Object locality = null;
        BrandKitIntakeSheetFragment brandKitIntakeSheetFragment = this.fragment;
        switch (b) {
            case 0:
                String str = (String) obj;
                // A null message skips both the display and the MessageShown dispatch, and the
                // branch still returns Unit.
                if (str != null) {
                    BrandKitIntakeBinding brandKitIntakeBinding = brandKitIntakeSheetFragment.binding;
                    // getClass() serves only to throw NullPointerException early when the
                    // reference, such as an unset binding, is null.
                    brandKitIntakeBinding.getClass();
                    LinearLayout linearLayout = brandKitIntakeBinding.root;
                    linearLayout.getClass();
                    ViewMessages.show(linearLayout, str, null, null, null, 30);
                    brandKitIntakeSheetFragment.getViewModel().dispatch(BrandKitIntakeContract.Action.MessageShown.INSTANCE);
                }
                return Unit.INSTANCE;
            case 1:
                BrandKitIntakeContract.Mode mode = (BrandKitIntakeContract.Mode) obj;
                mode.getClass();
                BrandKitIntakeBinding brandKitIntakeBinding2 = brandKitIntakeSheetFragment.binding;
                brandKitIntakeBinding2.getClass();
                BrandKitIntakeContract.Mode mainMode = BrandKitIntakeContract.Mode.MAIN;
                // notMain starts true and is cleared for MAIN, so inputContainer is always the
                // opposite of mainHeader and mainContent. For example, mode URL hides mainHeader
                // and mainContent and textInputGroup, and shows inputContainer and urlInputGroup;
                // MAIN shows only the main pair.
                boolean notMain = true;
                brandKitIntakeBinding2.mainHeader.setVisibility(mode == mainMode ? View.VISIBLE : View.GONE);
                brandKitIntakeBinding2.mainContent.setVisibility(mode == mainMode ? View.VISIBLE : View.GONE);
                View inputContainer = brandKitIntakeBinding2.inputContainer;
                if (mode == mainMode) {
                    notMain = false;
                }
                inputContainer.setVisibility(notMain ? View.VISIBLE : View.GONE);
                brandKitIntakeBinding2.urlInputGroup.setVisibility(mode == BrandKitIntakeContract.Mode.URL ? View.VISIBLE : View.GONE);
                brandKitIntakeBinding2.textInputGroup.setVisibility(mode == BrandKitIntakeContract.Mode.TEXT ? View.VISIBLE : View.GONE);
                TextView textView = brandKitIntakeBinding2.titleTv;
                // Ordinals 0, 1 and 2 pick the title. Any other ordinal returns null instead of
                // Unit.INSTANCE.
                int ordinal = mode.ordinal();
                int i;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            i = R.string.brand_kit_intake_text_title;
                        } else {
                            MultiHelper.throwNoWhenBranch();
                            return locality;
                        }
                    } else {
                        i = R.string.brand_kit_intake_url_title;
                    }
                } else {
                    i = R.string.brand_kit_intake_title;
                }
                textView.setText(i);
                // The title is set before focus is requested. Ordinal 0 requests no focus, 1
                // focuses urlInputEt and 2 focuses textInputEt; higher ordinals take the same null
                // return as the title switch.
                int ordinal2 = mode.ordinal();
                if (ordinal2 != 0) {
                    if (ordinal2 != 1) {
                        if (ordinal2 == 2) {
                            brandKitIntakeBinding2.textInputEt.requestFocus();
                        } else {
                            MultiHelper.throwNoWhenBranch();
                            return locality;
                        }
                    } else {
                        brandKitIntakeBinding2.urlInputEt.requestFocus();
                    }
                } else {
                    Unit unit = Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            case 2:
                List list = (List) obj;
                list.getClass();
                brandKitIntakeSheetFragment.adapter.submitList(list);
                BrandKitIntakeBinding brandKitIntakeBinding3 = brandKitIntakeSheetFragment.binding;
                brandKitIntakeBinding3.getClass();
                // isEmpty() ^ true is the negation, so exactly one of itemsRv and emptyView is
                // visible: an empty list shows only emptyView, and any other list shows only
                // itemsRv.
                brandKitIntakeBinding3.itemsRv.setVisibility(list.isEmpty() ^ true ? View.VISIBLE : View.GONE);
                BrandKitIntakeBinding brandKitIntakeBinding4 = brandKitIntakeSheetFragment.binding;
                brandKitIntakeBinding4.getClass();
                brandKitIntakeBinding4.emptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
            default:
                // The pair carries the URL string first and the status flag second; a null pair or
                // a null Boolean throws before any view changes.
                ad9 pair = (ad9) obj;
                pair.getClass();
                String sv = (String) pair.a();
                boolean showStatus = ((Boolean) pair.b()).booleanValue();
                BrandKitIntakeBinding brandKitIntakeBinding5 = brandKitIntakeSheetFragment.binding;
                brandKitIntakeBinding5.getClass();
                Editable text = brandKitIntakeBinding5.urlInputEt.getText();
                if (text != null) {
                    locality = text.toString();
                }
                // The field is rewritten only when l87.b(current text, sv) is false, so text that
                // already passes that check is left untouched.
                if (!l87.b(locality, sv)) {
                    BrandKitIntakeBinding brandKitIntakeBinding6 = brandKitIntakeSheetFragment.binding;
                    brandKitIntakeBinding6.getClass();
                    brandKitIntakeBinding6.urlInputEt.setText(sv);
                }
                BrandKitIntakeBinding brandKitIntakeBinding6 = brandKitIntakeSheetFragment.binding;
                brandKitIntakeBinding6.getClass();
                brandKitIntakeBinding6.urlStatusView.setVisibility(showStatus ? View.VISIBLE : View.GONE);
                BrandKitIntakeBinding brandKitIntakeBinding7 = brandKitIntakeSheetFragment.binding;
                brandKitIntakeBinding7.getClass();
                // Enablement is recomputed from sv on every call, whether or not the field was
                // rewritten above.
                brandKitIntakeBinding7.submitBtn.setEnabled(!m7c.K(sv));
                return Unit.INSTANCE;
        }
    }
}
