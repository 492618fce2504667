/*
 * Collects grid settings in public fields and copies them onto a lazily created GridWidget when
 * apply runs. apply first makes sure the widget exists. It then writes each setting only when it
 * is set, valid and different from the widget's current value. Row and column counts also reset
 * the widget's layout and request an update, and bottom corner strings clear its resolved flag.
 * Visibility and margins are copied every time, and applyToWidget runs last.
 */
package unnamed;

public final class ConstraintWidgetBuilder extends HelperBuilderBase {
    public String bottomLeft;
    public int bottomMargin = 0;
    public String bottomRight;
    public float heightPercent;
    public int horizontalMinimum;
    public int horizontalMode;
    public int leftMargin = 0;
    public int visibility;
    public GridWidget widget;
    public float widthPercent;
    public int rightMargin = 0;
    public int topMargin = 0;
    public int verticalMinimum;
    public String topLeft = null;
    public String topRight = null;

    public ConstraintWidgetBuilder(LayoutState layoutState, LayoutState.HelperType helperType) {
        super(layoutState, helperType);
        // A ROW helper starts with one horizontal item and a COLUMN helper with one vertical item;
        // other types leave both at 0, which apply treats as unset.
        if (helperType == LayoutState.HelperType.ROW) {
            this.horizontalMinimum = 1;
        } else if (helperType == LayoutState.HelperType.COLUMN) {
            this.verticalMinimum = 1;
        }
    }

    @Override
    public final void apply() {
        createNode();
        GridWidget node = this.widget;
        int mode = this.horizontalMode;
        // Only modes 0 and 1 are copied; any other value leaves the widget's mode as it was.
        if ((mode == 0 || mode == 1) && node.horizontalMode != mode) {
            node.horizontalMode = mode;
        }
        // counts above 50 are ignored
        int i = this.horizontalMinimum;
        // Zero means unset: a value of 3 replaces a widget value of 2 and triggers a relayout,
        // while 0 or 60 changes nothing.
        if (i != 0 && i <= 50 && this.widget.horizontalMinimum != i) {
            this.widget.horizontalMinimum = i;
            this.widget.resetLayout();
            this.widget.requestUpdate();
        }
        int i2 = this.verticalMinimum;
        if (i2 != 0 && i2 <= 50 && this.widget.verticalMinimum != i2) {
            this.widget.verticalMinimum = i2;
            this.widget.resetLayout();
            this.widget.requestUpdate();
        }
        // negative percentages are ignored
        float f = this.widthPercent;
        // Zero also counts as unset, so only positive percentages reach the widget.
        if (f != 0.0f && !(f < 0.0f) && this.widget.widthPercent != f) {
            this.widget.widthPercent = f;
        }
        float f2 = this.heightPercent;
        if (f2 != 0.0f && !(f2 < 0.0f) && this.widget.heightPercent != f2) {
            this.widget.heightPercent = f2;
        }
        String str = this.topLeft;
        // A null or empty string keeps the widget's existing corner value.
        if (str != null && !str.isEmpty()) {
            String current = this.widget.topLeft;
            if (current == null || !current.equals(this.topLeft)) {
                this.widget.topLeft = this.topLeft;
            }
        }
        String str2 = this.topRight;
        if (str2 != null && !str2.isEmpty()) {
            String current = this.widget.topRight;
            if (current == null || !current.equals(this.topRight)) {
                this.widget.topRight = this.topRight;
            }
        }
        String str3 = this.bottomLeft;
        if (str3 != null && !str3.isEmpty()) {
            String current = this.widget.bottomLeft;
            if (current == null || !current.equals(this.bottomLeft.toString())) {
                // Changing a bottom corner marks the widget unresolved, which the top corners do
                // not do.
                this.widget.isResolved = false;
                this.widget.bottomLeft = this.bottomLeft.toString();
            }
        }
        String str4 = this.bottomRight;
        if (str4 != null && !str4.isEmpty()) {
            String current = this.widget.bottomRight;
            if (current == null || !current.equals(this.bottomRight)) {
                this.widget.isResolved = false;
                this.widget.bottomRight = this.bottomRight;
            }
        }
        this.widget.visibility = this.visibility;
        int i3 = this.leftMargin;
        // The left margin also fills both start margins on the widget.
        this.widget.leftMargin = i3;
        this.widget.startMargin = i3;
        this.widget.resolvedStartMargin = i3;
        this.widget.rightMargin = this.rightMargin;
        this.widget.topMargin = this.topMargin;
        this.widget.bottomMargin = this.bottomMargin;
        // Called only after every field has been copied to the widget.
        applyToWidget();
    }

    @Override
    public final HelperWidgetBase createNode() {
        GridWidget node = this.widget;
        // Created on first use and reused afterwards, so repeated apply calls update one widget.
        if (node == null) {
            node = new GridWidget();
            this.widget = node;
        }
        return node;
    }
}
