package unnamed;

/**
 * Callbacks for an item picked at a position, or for its selection changing.
 */
public interface ItemSelectionListener {
    void onItemSelected(TransportContext item, int position);
    void onItemSelectionChanged(TransportContext item, int position, boolean isSelected);
}
