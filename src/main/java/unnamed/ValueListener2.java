/*
 * Callback that receives one image generation options modal fragment.
 */
package unnamed;

public interface ValueListener2 {
    void onValue(ImageGenerationOptionsModalFragment imageGenerationOptionsModalFragment);
}
