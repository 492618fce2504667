/*
 * Routes one-argument callbacks from the image editor host by tag: a category string, a chosen
 * LoRA, a list of LoRAs or a source option. Each value except the LoRA pick is wrapped in a
 * view-model event. Every branch returns Unit.
 */
package unnamed;

import com.daltarel.freepik.features.lora.presentation.model.LoraView;

import java.util.List;
import kotlin.Unit;

public final class LoraEventRelay implements OneArgFunction {
    public final byte tag;
    public final ImageEditorHost presenter;

    public LoraEventRelay(ImageEditorHost imageEditorHost, byte kind) {
        this.tag = kind;
        this.presenter = imageEditorHost;
    }

    @Override
    public final Object invoke(Object obj) {
        Object unit = Unit.INSTANCE;
        byte kind = this.tag;
        ImageEditorHost imageEditorHost = this.presenter;
        // Tag 0 means category, 1 a single LoRA pick, 2 a LoRA list; any other tag is treated as a
        // source option.
        switch (kind) {
            case 0:
                String category = (String) obj;
                // getClass() on a null value throws NullPointerException, so a null category fails
                // here before any event is sent; the same holds in cases 2 and default.
                category.getClass();
                imageEditorHost.getViewModel().onEvent(new CreateCharacterBottomViewModel.Event.CategorySelected(category));
                return unit;
            case 1:
                LoraView loraView = (LoraView) obj;
                // A null pick is ignored and the host stays open.
                if (loraView != null) {
                    OneArgFunction function1 = imageEditorHost.onLoraSelected;
                    if (function1 != null) {
                        function1.invoke(loraView);
                    }
                    // The host closes after any pick, even when no onLoraSelected listener is set.
                    imageEditorHost.close();
                }
                return unit;
            case 2:
                List loras = (List) obj;
                loras.getClass();
                imageEditorHost.getViewModel().onEvent(new CreateCharacterBottomViewModel.Event.LorasSelected(loras));
                return unit;
            default:
                SourcePicker.Option source = (SourcePicker.Option) obj;
                source.getClass();
                imageEditorHost.getViewModel().onEvent(new CreateCharacterBottomViewModel.Event.SourceSelected(source));
                return unit;
        }
    }
}
