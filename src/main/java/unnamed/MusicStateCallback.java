/*
 * One-argument callback whose byte type chooses which piece of screen state it applies to the
 * target's view holder. Type 0 turns a Boolean into the input panel's expand state. Type 1 shows
 * or hides the chip area for an optional label, and type 2 sets the title. Any other type rebuilds
 * the row of reference image items from a list of strings. Each branch returns Unit.INSTANCE.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltarel.freepik.core.platform.views.NeonChipView;

import java.util.Iterator;
import java.util.List;
import kotlin.Unit;

public final class MusicStateCallback implements OneArgFunction {
    public final byte type;
    public final HiltInjectable target;

    public MusicStateCallback(HiltInjectable hiltInjectable, byte b) {
        this.type = b;
        this.target = hiltInjectable;
    }

    @Override
    public final Object invoke(Object obj) {
        final int i = this.type;
        final HiltInjectable hiltInjectable = this.target;
        switch (i) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                ScreenViewHolder screenViewHolder = hiltInjectable.viewHolder;
                // Before the view holder exists, the Boolean is ignored and no expand state is
                // set.
                if (screenViewHolder == null) {
                    return Unit.INSTANCE;
                }
                // true expands the panel; false first clears focus from the input field and then
                // returns the panel to NORMAL.
                if (booleanValue) {
                    hiltInjectable.setExpandState(InputPanel.ExpandState.EXPANDED);
                } else {
                    ((EditText) screenViewHolder.inputField).clearFocus();
                    hiltInjectable.setExpandState(InputPanel.ExpandState.NORMAL);
                }
                return Unit.INSTANCE;
            case 1:
                ChipLabel chipLabel = (ChipLabel) obj;
                ScreenViewHolder screenViewHolder2 = hiltInjectable.viewHolder;
                // A null label hides the extra binding's root; any other label shows it and sets
                // the chip text from the formatted label value.
                if (chipLabel == null) {
                    screenViewHolder2.getClass();
                    ((ConstraintLayout) ((ViewBinding) screenViewHolder2.extraBinding).root).setVisibility(View.GONE);
                } else {
                    screenViewHolder2.getClass();
                    ((ConstraintLayout) ((ViewBinding) screenViewHolder2.extraBinding).root).setVisibility(View.VISIBLE);
                    ScreenViewHolder screenViewHolder3 = hiltInjectable.viewHolder;
                    screenViewHolder3.getClass();
                    ((NeonChipView) ((ViewBinding) screenViewHolder3.extraBinding).chipView).setText(LabelFormatter.format(chipLabel.value, false));
                }
                return Unit.INSTANCE;
            case 2:
                String str = (String) obj;
                // getClass() on the value and on the holder throws NullPointerException on null
                // instead of letting the title update continue.
                str.getClass();
                ScreenViewHolder screenViewHolder4 = hiltInjectable.viewHolder;
                screenViewHolder4.getClass();
                screenViewHolder4.titleText.setText(str);
                return Unit.INSTANCE;
            default:
                List list = (List) obj;
                list.getClass();
                ScreenViewHolder screenViewHolder5 = hiltInjectable.viewHolder;
                screenViewHolder5.getClass();
                LinearLayout linearLayout = (LinearLayout) screenViewHolder5.chipContainer;
                // The first two children are fixed; only the reference images after them are rebuilt
                if (linearLayout.getChildCount() > 2) {
                    // For 5 children, removeViews(2, 3) removes indices 2 to 4 and leaves 0 and 1
                    // in place.
                    linearLayout.removeViews(2, linearLayout.getChildCount() - 2);
                }
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    final String str2 = (String) it.next();
                    // Each string inflates one item with attachToRoot false, because addView
                    // attaches it once the image and button are set up.
                    View inflate = LayoutInflater.from(hiltInjectable.requireContext()).inflate(com.daltarel.freepik.R.layout.music_reference_image_item, (ViewGroup) linearLayout, false);
                    com.bumptech.glide.a.b(hiltInjectable.getContext()).d(hiltInjectable).f(str2).H((ImageView) inflate.findViewById(com.daltarel.freepik.R.id.referenceImageIv));
                    // The remove button's ClickAction captures the fragment and this item's
                    // string, so each button is tied to its own entry.
                    inflate.findViewById(com.daltarel.freepik.R.id.removeImageBtn).setOnClickListener(new ClickAction(hiltInjectable, str2, (byte) 14));
                    linearLayout.addView(inflate);
                }
                return Unit.INSTANCE;
        }
    }
}
