/*
 * Lays out a fixed set of measured children on the placer passed to `invoke`, always in the same
 * order. The leading section and header go at the origin. The footer is centred from
 * `expectedWidth` and the insets for the current layout direction. The footer, separator and
 * content are positioned upward from `paddingTop`. The content is placed only when `offsets` is
 * non-null.
 */
package unnamed;

public final class ChildLayoutPlacer implements UnaryFunction {
    public final MeasuredItem content;
    public final int expectedWidth;
    public final MeasuredItem footer;
    public final MeasuredItem header;
    public final MeasuredItem leadingSection;
    public final MeasureContext layoutDirectionSource;
    public final EdgeInsets measurer;
    public final IndentSpec offsets;
    public final Integer paddingBottom;
    /**
     * Serves as a vertical baseline: the footer, separator and content all get y values by
     * subtracting from it.
     */
    public final int paddingTop;
    public final MeasuredItem separator;
    public final int separatorSpacing;

    public ChildLayoutPlacer(MeasuredItem leadingSection, MeasuredItem header, MeasuredItem footer, int expectedWidth, EdgeInsets measurer, MeasureContext layoutDirectionSource, int paddingTop, int separatorSpacing, MeasuredItem separator, IndentSpec offsets, MeasuredItem content, Integer paddingBottom) {
        this.leadingSection = leadingSection;
        this.header = header;
        this.footer = footer;
        this.expectedWidth = expectedWidth;
        this.measurer = measurer;
        this.layoutDirectionSource = layoutDirectionSource;
        this.paddingTop = paddingTop;
        this.separatorSpacing = separatorSpacing;
        this.separator = separator;
        this.offsets = offsets;
        this.content = content;
        this.paddingBottom = paddingBottom;
    }

    @Override
    public final Object invoke(Object obj) {
        MeasuredItem.Placer placer = (MeasuredItem.Placer) obj;
        MeasuredItem.Placer.position(placer, this.leadingSection, 0, 0);
        placer.place(this.header, 0, 0, 0.0f);
        MeasuredItem footerItem = this.footer;
        int footerWidth = footerItem.width;
        MeasureContext context = this.layoutDirectionSource;
        // For example, `expectedWidth` 400, footer width 100 and left inset 20 give 320. With a
        // right inset of 40, `centeredX` is (320 − 40) / 2 = 140.
        int leftEdge = (this.expectedWidth - footerWidth) + this.measurer.leftOf(context, context.getLayoutDirection());
        EdgeInsets edgeInsets = this.measurer;
        MeasureContext context2 = this.layoutDirectionSource;
        // Center the footer horizontally between the insets.
        int centeredX = (leftEdge - edgeInsets.rightOf(context2, context2.getLayoutDirection())) / 2;
        int top = this.paddingTop;
        int spacing = this.separatorSpacing;
        placer.place(footerItem, centeredX, top - spacing, 0.0f);
        MeasuredItem separatorItem = this.separator;
        // The separator's bottom edge lands exactly on the baseline.
        placer.place(separatorItem, 0, top - separatorItem.height, 0.0f);
        IndentSpec indent = this.offsets;
        // When there are no offsets, the content is skipped and `paddingBottom` is never read.
        if (indent == null) {
            return UnitValue.INSTANCE;
        }
        int start = indent.start;
        Integer bottomPadding = this.paddingBottom;
        // When offsets are present, `paddingBottom` must be non-null or this throws before the
        // content is placed.
        bottomPadding.getClass();
        placer.place(this.content, start, top - bottomPadding.intValue(), 0.0f);
        return UnitValue.INSTANCE;
    }
}
