/*
 * Routes selector UI callbacks into the image-generation options view model, with the kind byte
 * choosing the event built from the argument. After a seed toggle, folder choice, style change or
 * image-count update, the fragment's optional listener receives the view model's current options.
 * Kind 3 only sets a loading title when its argument is true.
 */
package unnamed;

import kotlin.Unit;

public final class StateDispatcher implements OneArgFunction {
    public final byte kind;
    public final SelectorFragment host;

    public StateDispatcher(SelectorFragment host, byte kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case (byte) 0: {
                boolean booleanValue = (Boolean) arg;
                // The event goes to the view model first, and only afterwards are its options read
                // and handed to the listener.
                this.host.getViewModel().onEvent(new ImageGenerationOptionsViewModel.UiEvent.SeedToggled(booleanValue));
                SelectorScreen listener = this.host.listener;
                // With no listener attached, the event is still sent but nobody is notified.
                if (listener != null) {
                    listener.invoke(this.host.getViewModel().options);
                }
                return Unit.INSTANCE;
            }
            case (byte) 1: {
                Folder folder = (Folder) arg;
                // getClass() throws NullPointerException for a null folder before any event is
                // sent.
                folder.getClass();
                this.host.getViewModel().onEvent(new ImageGenerationOptionsViewModel.UiEvent.OnFolderSelected(folder));
                SelectorScreen listener = this.host.listener;
                if (listener != null) {
                    listener.invoke(this.host.getViewModel().options);
                }
                return Unit.INSTANCE;
            }
            case (byte) 2: {
                ItemEvent itemEvent = (ItemEvent) arg;
                this.host.getViewModel().onEvent(new ImageGenerationOptionsViewModel.UiEvent.StyleChanged(itemEvent));
                SelectorScreen listener = this.host.listener;
                if (listener != null) {
                    listener.invoke(this.host.getViewModel().options);
                }
                return Unit.INSTANCE;
            }
            case (byte) 3:
                // Unboxing fails on null; false leaves the title as it is.
                if ((Boolean) arg) {
                    SelectorBinding binding = this.host.binding;
                    // Fails fast with NullPointerException if the binding is null.
                    binding.getClass();
                    binding.title.setText(this.host.getString(com.daltarel.freepik.R.string.loading));
                }
                return Unit.INSTANCE;
            default: {
                // Any kind above 3 lands here and expects a boxed Integer count.
                int intValue = (Integer) arg;
                this.host.getViewModel().onEvent(new ImageGenerationOptionsViewModel.UiEvent.OnNumImagesUpdated(intValue));
                SelectorScreen listener = this.host.listener;
                if (listener != null) {
                    listener.invoke(this.host.getViewModel().options);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
