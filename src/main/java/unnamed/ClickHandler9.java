/*
 * Handles a view click with one of six behaviours chosen by the mod byte, and each branch casts
 * the three untyped fields to the objects it needs. The branches copy an assistant message to the
 * clipboard and show a check icon, route a thinking toggle to its expanded or collapsed callback,
 * open a collection popup menu with inset icons, report a list item click with its position, pass
 * on a plan-change click, or select a video option and dismiss its dialog. Callers must supply
 * fields of the types the chosen mod expects, or the casts throw ClassCastException.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.InsetDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltarel.freepik.R;
import com.daltarel.freepik.features.checkout.presentation.model.PlanChangeView;
import com.daltarel.freepik.features.checkout.presentation.ui.adapter.PlanChangeViewAdapterDelegate;
import com.google.android.material.card.MaterialCardView;

import java.util.Iterator;

public final class ClickHandler9 implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Any value other than 0 to 4 falls to the default branch, so an unknown mod is handled as a
     * video option selection.
     */
    public final byte mod;

    public ClickHandler9(Object first, Object second, Object third, byte mod) {
        this.mod = mod;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View view) {
        switch (mod) {
            case 0: {
                // Copies the message text and briefly shows a check icon
                AgentMessageAdapter adapter = (AgentMessageAdapter) first;
                MessageViewHolder holder = (MessageViewHolder) second;
                String text = ((AgentAssistantMessageItem) third).text;
                Context context = holder.root.getContext();
                // The text goes through TextFormatter and is flattened to a plain string, so the
                // clipboard and the length passed to onTextCopied both use the formatted text.
                String plainText = TextFormatter.format(text).toString();
                ClipData data = ClipData.newPlainText("", plainText);
                ClipboardManager clipboardManager = context.getSystemService(ClipboardManager.class);
                // Without a clipboard service the copy is skipped, but the callback and the check
                // icon still run.
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(data);
                }
                adapter.onTextCopied.invoke(plainText.length());
                ImageView copyIcon = holder.copyIcon;
                copyIcon.setImageResource(R.drawable.ic_check);
                // A follow-up ImageViewAction of kind 0 is posted on the same icon view to run
                // 1500 ms later.
                copyIcon.postDelayed(new ImageViewAction(copyIcon, (byte) 0), 1500L);
                break;
            }
            case 1: {
                ThinkingToggle.State state = (ThinkingToggle.State) first;
                ToggleCallbacks callbacks = (ToggleCallbacks) second;
                AgentItem item = (AgentItem) third;
                // The same item goes to either handler; which one is chosen depends on the
                // expanded flag at the moment of the click.
                if (state.expanded) {
                    callbacks.onClickWhenExpanded.invoke(item);
                } else {
                    callbacks.onClickWhenCollapsed.invoke(item);
                }
                break;
            }
            case 2: {
                // Shows the collection menu with inset icons
                CollectionDetailAdapter.Holder holder = (CollectionDetailAdapter.Holder) first;
                LayoutBinding2 binding = (LayoutBinding2) second;
                CollectionState state = (CollectionState) third;
                AnchoredPopupMenu popupMenu = new AnchoredPopupMenu(((MaterialCardView) binding.cardView).getContext(),
                        (ImageView) binding.menuButton, 0);
                MenuResInflater inflater = popupMenu.getMenuInflater();
                androidx.appcompat.view.menu.f menu = popupMenu.menu;
                inflater.inflate(R.menu.collection_detail_menu, menu);
                CollectionDetailAdapter adapter = holder.this$0;
                // Menu item clicks go to a CollectionMenuListener built with the owning adapter
                // and this holder's collection state, kind 1.
                popupMenu.itemClickListener = new CollectionMenuListener(adapter, state, (byte) 1);
                if (menu != null) {
                    menu.s = true;
                    Iterator<androidx.appcompat.view.menu.h> iterator = menu.l().iterator();
                    while (iterator.hasNext()) {
                        androidx.appcompat.view.menu.h menuItem = iterator.next();
                        // 8 dp is converted to pixels with the card's display metrics, e.g. 16 px
                        // at a density of 2.0.
                        int inset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0F,
                                ((MaterialCardView) holder.binding.cardView).getContext().getResources().getDisplayMetrics());
                        // Only items that have an icon are wrapped, with the inset on the left and
                        // right; items without one stay unchanged.
                        if (menuItem.getIcon() != null) {
                            menuItem.setIcon(new InsetDrawable(menuItem.getIcon(), inset, 0, inset, 0));
                        }
                    }
                }
                popupMenu.show();
                break;
            }
            case 3: {
                ItemListAdapter listAdapter = (ItemListAdapter) first;
                ListItem item = (ListItem) second;
                RecyclerView.ViewHolder viewHolder = (ItemListAdapter.ItemViewHolder) third;
                // The position is read at click time, so it reflects the adapter's current
                // contents, and it is RecyclerView.NO_POSITION if the holder is no longer bound.
                listAdapter.onItemClick.invoke(item, viewHolder.getAbsoluteAdapterPosition());
                break;
            }
            case 4: {
                PlanChangeViewAdapterDelegate.ViewHolder.handleClick(
                        (PlanChangeViewAdapterDelegate.ViewHolder) first,
                        (PlanChangeEvent) second,
                        (PlanChangeView) third,
                        view
                );
                break;
            }
            default: {
                VideoModifierCtvFragment fragment = (VideoModifierCtvFragment) first;
                VideoOptionItem option = (VideoOptionItem) second;
                BaseDialogFragment dialog = (com.google.android.material.bottomsheet.b) third;
                // Only the option's id is sent to the view model, in an OptionSelected event; the
                // dialog is dismissed afterwards.
                fragment.getViewModel().onEvent(new VideoModifierContract.Event.OptionSelected(option.id));
                dialog.dismiss();
                break;
            }
        }
    }
}
