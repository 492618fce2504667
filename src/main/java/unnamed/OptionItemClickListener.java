/*
 * Turns a click on a dropdown row into two callbacks: it reports the option text at the clicked
 * position with the field's id, then reports the holder's current adapter position.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

public final class OptionItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    public final List options;
    public final ItemClickHandler handler;
    public final FormFieldView field;
    public final ItemClickHandler.Holder holder;

    public OptionItemClickListener(List options, ItemClickHandler handler, FormFieldView field, ItemClickHandler.Holder holder) {
        this.options = options;
        this.handler = handler;
        this.field = field;
        this.holder = holder;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // position indexes options directly, so the list must match the adapter's rows in order
        // and length.
        String option = (String) this.options.get(position);
        ItemClickHandler handler = this.handler;
        handler.onOptionSelected.invoke(this.field.id, option);
        handler.onPositionChanged.invoke(this.holder.getAbsoluteAdapterPosition());
    }
}
