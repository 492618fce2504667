/*
 * Callback for choosing an image inside a pager item. It first passes the holder's current adapter
 * position and the given int to cacheSize. It then calls the adapter's host with the field type,
 * the item id and the image metadata. Both byte values run the same code, so switching_field does
 * not change the outcome.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ViewHolderActionHandler implements Function2 {
    public final byte switching_field;
    public final ImagesPagerAdapter adapter;
    public final ImagesPagerAdapter.ImageViewHolder viewHolder;
    public final FormFieldView actionItem;

    public ViewHolderActionHandler(ImagesPagerAdapter imagesPagerAdapter, ImagesPagerAdapter.ImageViewHolder imageViewHolder, FormFieldView formFieldView, byte b) {
        this.switching_field = b;
        this.adapter = imagesPagerAdapter;
        this.viewHolder = imageViewHolder;
        this.actionItem = formFieldView;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.switching_field;
        FormFieldView formFieldView = this.actionItem;
        RecyclerView.ViewHolder holder = this.viewHolder;
        ImagesPagerAdapter imagesPagerAdapter = this.adapter;
        // Both arguments are cast and unboxed before the switch, so a wrong type or a null int
        // fails in every mode.
        FormImageSelectorItem formImageSelectorItem = (FormImageSelectorItem) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (b) {
            case 0:
                // Null check, so a null item throws before the size is recorded.
                formImageSelectorItem.getClass();
                // The position is read at call time and can be RecyclerView.NO_POSITION (-1) when
                // the holder has no adapter position.
                imagesPagerAdapter.cacheSize(holder.getAbsoluteAdapterPosition(), intValue);
                imagesPagerAdapter.host.invoke(formFieldView.type, formImageSelectorItem.itemId, formImageSelectorItem.imageMetadata);
                return Unit.INSTANCE;
            default:
                formImageSelectorItem.getClass();
                imagesPagerAdapter.cacheSize(holder.getAbsoluteAdapterPosition(), intValue);
                imagesPagerAdapter.host.invoke(formFieldView.type, formImageSelectorItem.itemId, formImageSelectorItem.imageMetadata);
                return Unit.INSTANCE;
        }
    }
}
