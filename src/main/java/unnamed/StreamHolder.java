/*
 * Nests Handles, an abstract pair of output-file options and a Packet.
 */
package unnamed;

public final class StreamHolder {
    public abstract static class Handles {
        public abstract ImageCaptureUseCase.OutputFileOptions getFirst();

        public abstract Packet getSecond();
    }
}
