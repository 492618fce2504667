/*
 * Click listener tied to one adapter item that forwards each click to an adapter callback chosen
 * by the byte. Byte 0 passes the view and the item to clickListener, byte 1 passes the item to
 * onRetryClick, and any other value passes it to onDownloadClick. The callback is read from the
 * adapter when the click happens.
 */
package unnamed;

import android.view.View;

public final class ItemActionClickListener implements View.OnClickListener {
    public final byte switching_field;
    public final CreationResourceAdapter owner;
    public final CreationView item;

    public ItemActionClickListener(CreationResourceAdapter creationResourceAdapter, CreationView creationView, byte b) {
        this.switching_field = b;
        this.owner = creationResourceAdapter;
        this.item = creationView;
    }

    @Override
    public final void onClick(View view) {
        byte b = this.switching_field;
        CreationView creationView = this.item;
        CreationResourceAdapter creationResourceAdapter = this.owner;
        switch (b) {
            case 0:
                creationResourceAdapter.clickListener.invoke(view, creationView);
                return;
            case 1:
                creationResourceAdapter.onRetryClick.invoke(creationView);
                return;
            default:
                creationResourceAdapter.onDownloadClick.invoke(creationView);
                return;
        }
    }
}
