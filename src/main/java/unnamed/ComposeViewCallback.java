/*
 * Dispatches on a type byte to one of two callbacks bound to an AndroidComposeView. Type 0 builds
 * a ComposeTextInputSession from the view, its text input service and the given scope provider.
 * Any other type returns the view's saved-state registry.
 */
package unnamed;

import androidx.compose.ui.platform.AndroidComposeView;

public final class ComposeViewCallback implements OneArgFunction {
    public final byte type;
    public final AndroidComposeView view;

    public ComposeViewCallback(AndroidComposeView androidComposeView, byte type) {
        this.type = type;
        this.view = androidComposeView;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.type;
        AndroidComposeView androidComposeView = this.view;
        switch (i) {
            case 0:
                CoroutineScopeProvider coroutineScopeProvider = (CoroutineScopeProvider) obj;
                Class<?> cls = AndroidComposeView.S0;
                return new ComposeTextInputSession(androidComposeView, androidComposeView.getTextInputService(), coroutineScopeProvider);
            default:
                // The argument must still be a Converter or the cast throws ClassCastException,
                // though its value is not used.
                Converter converter = (Converter) obj;
                return androidComposeView.getSavedStateRegistry();
        }
    }
}
