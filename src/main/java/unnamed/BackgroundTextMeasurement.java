/*
 * Runnable that measures a text paragraph inside a nested mutable snapshot, so the state reads and
 * writes the measurement makes are isolated and then applied together. The constructor stores the
 * arguments, and run passes them unchanged to the static worker. The worker takes a nested
 * snapshot and enters it, merges the TextStyle with the LayoutDirection, and runs the measurer's
 * two width measurements. It then restores the prior snapshot and only after that applies and
 * disposes the nested one. An error while inside the snapshot disposes it without applying and is
 * rethrown.
 */
package unnamed;

import android.os.Trace;
import androidx.compose.ui.unit.Density;

public final class BackgroundTextMeasurement implements Runnable {
    public final TextStyle input;
    public final Density constraints;
    public final FontFamilies.TypefaceResolver resultListener;
    public final LayoutDirection style;
    public final String text;
    public final boolean forceRemeasure;

    public BackgroundTextMeasurement(TextStyle textLayoutInput, LayoutDirection style, String text,
            Density constraints, FontFamilies.TypefaceResolver resultListener,
            boolean forceRemeasure) {
        this.input = textLayoutInput;
        this.style = style;
        this.text = text;
        this.constraints = constraints;
        this.resultListener = resultListener;
        this.forceRemeasure = forceRemeasure;
    }

    @Override
    public final void run() {
        computeAsyncTextLayoutResult(
                this.input,
                this.style,
                this.text,
                this.constraints,
                this.resultListener,
                this.forceRemeasure);
    }

    private static void computeAsyncTextLayoutResult(
            TextStyle textLayoutInput,
            LayoutDirection style,
            String text,
            Density constraints,
            FontFamilies.TypefaceResolver resultListener,
            boolean forceRemeasure) {

        Trace.beginSection("BackgroundTextMeasurement");
        try {
            SnapshotHandle current = SnapshotRegistry.currentSnapshot();
            Snapshot parent = current instanceof Snapshot ? (Snapshot) current : null;
            Snapshot snapshot;
            // A nested snapshot is required: if the current snapshot is not a Snapshot, or it
            // returns null for a nested one, measurement is refused with IllegalStateException.
            if (parent == null || (snapshot = parent.takeNestedSnapshot(null, null)) == null) {
                throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
            }
            try {
                SnapshotHandle oldObserver = snapshot.enter();
                try {
                    TextStyle mergedStyle =
                            TextStyleDefaults.mergeTextConfig(textLayoutInput, style);
                    ParagraphMeasurer measurer = new ParagraphMeasurer(
                            text,
                            mergedStyle,
                            EmptyList.INSTANCE,
                            EmptyList.INSTANCE,
                            resultListener,
                            constraints,
                            forceRemeasure);
                    measurer.measureMaxWidth();
                    measurer.measureMinWidth();

                } finally {
                    // Runs even when measuring throws, so the thread's current snapshot goes back
                    // to the one that was active before enter.
                    SnapshotHandle.restore(oldObserver);
                }
            } catch (Throwable e) {
                // On failure the snapshot is dropped without applying its changes
                snapshot.dispose();
                throw e;
            }
            try {
                // Changes are applied only after leaving the nested snapshot; the dispose in the
                // finally releases it whether or not applying succeeds.
                snapshot.applyChanges().check();
            } finally {
                snapshot.dispose();
            }
        } finally {
            Trace.endSection();
        }
    }

}
