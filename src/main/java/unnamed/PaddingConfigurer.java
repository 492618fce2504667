/*
 * Function object that, when invoked with a LayoutScope, names the scope "padding" and records the
 * four stored edge values as Dp entries keyed start, top, end and bottom, then returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class PaddingConfigurer
implements SingleArgFunction {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    public PaddingConfigurer(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }

    @Override
    public final Object invoke(Object object) {
        // Any argument that is not a LayoutScope makes this cast throw ClassCastException before
        // anything is recorded.
        LayoutScope scope = (LayoutScope) object;
        scope.name = "padding";
        ParamsBundle params = scope.params;
        params.addEntry(new Dp(this.start), "start");
        params.addEntry(new Dp(this.top), "top");
        params.addEntry(new Dp(this.end), "end");
        params.addEntry(new Dp(this.bottom), "bottom");
        return Unit.INSTANCE;
    }
}
