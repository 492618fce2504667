/*
 * Value describing a requested snapshot: JPEG quality, rotation in degrees, and a completer of
 * Void. equals accepts any SurfaceManager.Snapshot with the same quality and rotation and an equal
 * completer, and hashCode mixes the same three fields.
 */
package unnamed;

public final class PendingSnapshot extends SurfaceManager.Snapshot {
    public final int jpegQuality;
    public final int rotationDegrees;
    /**
     * Compared with equals, so the completer type's own equality decides whether two snapshots
     * match.
     */
    public final l41.a<Void> completer;

    public PendingSnapshot(int jpegQuality, int rotationDegrees, l41.a<Void> completer) {
        this.jpegQuality = jpegQuality;
        this.rotationDegrees = rotationDegrees;
        this.completer = completer;
    }

    @Override
    public final l41.a<Void> getCompleter() {
        return this.completer;
    }

    @Override
    public final int getJpegQuality() {
        return this.jpegQuality;
    }

    @Override
    public final int getRotationDegrees() {
        return this.rotationDegrees;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof SurfaceManager.Snapshot) {
            SurfaceManager.Snapshot snapshot = (SurfaceManager.Snapshot) object;
            // The ints are compared first, so completer.equals runs only when quality and rotation
            // already match.
            if (this.jpegQuality == snapshot.getJpegQuality() && this.rotationDegrees == snapshot.getRotationDegrees() && this.completer.equals(snapshot.getCompleter())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Computes ((quality ^ 1000003) × 1000003 ^ rotation) × 1000003 ^ completerHash; for
        // quality 0 the first step is just 1000003.
        return this.completer.hashCode() ^ ((((this.jpegQuality ^ 1000003) * 1000003) ^ this.rotationDegrees) * 1000003);
    }

    @Override
    public final String toString() {
        return "PendingSnapshot{jpegQuality=" + this.jpegQuality + ", rotationDegrees=" + this.rotationDegrees + ", completer=" + this.completer + "}";
    }
}
