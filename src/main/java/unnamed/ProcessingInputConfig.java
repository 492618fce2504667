/*
 * Immutable value describing the input of a processing step: image size, input format, output
 * formats, a virtual-camera flag, an optional image-reader provider, optional postview settings,
 * and two edges, one carrying ProcessingRequest objects and one carrying capture error info. The
 * constructor stores the values once, and each accessor override returns its value unchanged.
 * equals, hashCode and toString cover the same eight values. Two configs are therefore equal
 * exactly when every value matches, and a config works as a map key as long as its output list is
 * not mutated.
 */
package unnamed;

import android.util.Size;

import java.util.ArrayList;
import java.util.List;

public final class ProcessingInputConfig extends PageListener.Builder {
    public final Edge<CameraController.CaptureErrorInfo> errorEdge;
    public final ImageReaderProxyProvider imageReaderProxyProvider;
    public final int inputFormat;
    public final ArrayList outputFormats;
    public final PostviewSettings postviewSettings;
    public final Edge<ProcessingRequest> requestEdge;
    public final Size size;
    public final boolean virtualCamera;

    /**
     * Only size is checked for null; the other arguments are stored as given.
     * imageReaderProxyProvider and postviewSettings may be null, because equals and hashCode test
     * them for null, while the list and both edges are dereferenced there and must be non-null.
     */
    public ProcessingInputConfig(Size size, int i, ArrayList arrayList, boolean z, ImageReaderProxyProvider imageReaderProxyProvider, PostviewSettings postviewSettings, Edge edge, Edge edge2) {
        // Sets the two fields inherited from PageListener.Builder, which this value type does not
        // otherwise touch.
        this.builderLock = new PageListener.Builder.Lock();
        this.errorMessage = null;
        if (size == null) {
            ExceptionHelper.throwNullPointerException("Null size");
            // Construction stops here either way: if the helper returns instead of throwing, throw
            // null raises a NullPointerException.
            throw null;
        }
        this.size = size;
        this.inputFormat = i;
        this.outputFormats = arrayList;
        this.virtualCamera = z;
        this.imageReaderProxyProvider = imageReaderProxyProvider;
        this.postviewSettings = postviewSettings;
        this.requestEdge = edge;
        this.errorEdge = edge2;
    }

    @Override
    public final Edge<CameraController.CaptureErrorInfo> errorEdge() {
        return this.errorEdge;
    }

    @Override
    public final ImageReaderProxyProvider imageReaderProxyProvider() {
        return this.imageReaderProxyProvider;
    }

    @Override
    public final int inputFormat() {
        return this.inputFormat;
    }

    /**
     * Returns the stored list itself. A caller that mutates it changes this config's equality and
     * hash.
     */
    @Override
    public final List<Integer> outputFormats() {
        return this.outputFormats;
    }

    @Override
    public final PostviewSettings postviewSettings() {
        return this.postviewSettings;
    }

    @Override
    public final boolean equals(Object obj) {
        PostviewSettings postviewSettings;
        ImageReaderProxyProvider imageReaderProxyProvider;
        if (obj != this) {
            // Accepts any PageListener.Builder and reads the other side through its accessors, so
            // a different implementation with matching values also compares equal.
            if (obj instanceof PageListener.Builder) {
                PageListener.Builder builder = (PageListener.Builder) obj;
                if (this.size.equals(builder.size()) && this.inputFormat == builder.inputFormat() && this.outputFormats.equals(builder.outputFormats()) && this.virtualCamera == builder.virtualCamera() && ((imageReaderProxyProvider = this.imageReaderProxyProvider) != null ? imageReaderProxyProvider.equals(builder.imageReaderProxyProvider()) : builder.imageReaderProxyProvider() == null) && ((postviewSettings = this.postviewSettings) != null ? postviewSettings.equals(builder.postviewSettings()) : builder.postviewSettings() == null) && this.requestEdge.equals(builder.requestEdge()) && this.errorEdge.equals(builder.errorEdge())) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final Edge<ProcessingRequest> requestEdge() {
        return this.requestEdge;
    }

    @Override
    public final Size size() {
        return this.size;
    }

    @Override
    public final boolean virtualCamera() {
        return this.virtualCamera;
    }

    @Override
    public final int hashCode() {
        // Multiply-xor chain with the odd constant 1000003, folding in one field per step in the
        // same order equals checks them. A true virtualCamera contributes 1231 and false
        // contributes 1237, the same constants Boolean.hashCode uses; each null optional field
        // contributes 0.
        int iHashCode = ((((((this.size.hashCode() ^ 1000003) * 1000003) ^ this.inputFormat) * 1000003) ^ this.outputFormats.hashCode()) * 1000003 ^ (this.virtualCamera ? 1231 : 1237)) * 1000003;
        ImageReaderProxyProvider imageReaderProxyProvider = this.imageReaderProxyProvider;
        int iHashCode2 = (iHashCode ^ (imageReaderProxyProvider == null ? 0 : imageReaderProxyProvider.hashCode())) * 1000003;
        PostviewSettings postviewSettings = this.postviewSettings;
        return ((((iHashCode2 ^ (postviewSettings != null ? postviewSettings.hashCode() : 0)) * 1000003) ^ this.requestEdge.hashCode()) * 1000003) ^ this.errorEdge.hashCode();
    }

    @Override
    public final String toString() {
        return "In{size=" + String.valueOf(this.size) + ", inputFormat=" + this.inputFormat + ", outputFormats=" + String.valueOf(this.outputFormats) + ", virtualCamera=" + this.virtualCamera + ", imageReaderProxyProvider=" + String.valueOf(this.imageReaderProxyProvider) + ", postviewSettings=" + String.valueOf(this.postviewSettings) + ", requestEdge=" + String.valueOf(this.requestEdge) + ", errorEdge=" + String.valueOf(this.errorEdge) + "}";
    }
}
