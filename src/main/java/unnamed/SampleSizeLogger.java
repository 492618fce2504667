/*
 * A lazy log-message supplier that reports an image sample size and the dimensions it yields. The
 * text is built only when invoke runs.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class SampleSizeLogger implements Function0 {
    public SampleSizeLogger(IntCounter sampleSize, long width, long height) {
        this.source = sampleSize;
        this.width = width;
        this.height = height;
    }

    public final IntCounter source;

    public final long width;

    public final long height;

    @Override
    public final Object invoke() {
        IntCounter sampleSize = source;
        int size1 = sampleSize.element;
        // The counter is read at call time, and integer division truncates. Example: 4000 by 3000
        // with sample size 4 gives 1000 by 750. A sample size of 0 throws ArithmeticException.
        long scaledWidth = width / (long)sampleSize.element;
        long scaledHeight = height / (long)sampleSize.element;
        StringBuilder sb = new StringBuilder("Using image sample size of ");
        sb.append(size1);
        sb.append(". Image will be scaled to width: ");
        sb.append(scaledWidth);
        sb.append(" and height: ");
        sb.append(scaledHeight);
        return sb.toString();
    }
}
