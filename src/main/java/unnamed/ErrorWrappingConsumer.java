/*
 * Consumer that forwards a font load result to a FontResultListener.
 */
package unnamed;

public final class ErrorWrappingConsumer implements ValueConsumer {
    public final FontResultListener listener;

    public ErrorWrappingConsumer(FontResultListener listener2) {
        this.listener = listener2;
    }

    @Override
    public final void accept(Object obj) {
        FontLoader.FontResult fontResult = (FontLoader.FontResult) obj;
        // A null result becomes FontResult(-3), so the listener never receives null.
        if (fontResult == null) {
            fontResult = new FontLoader.FontResult(-3);
        }
        this.listener.onResult(fontResult);
    }
}
