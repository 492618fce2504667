/*
 * Calls one of several static accessors, chosen by a one-byte kind, and returns its result each
 * time invoke() runs, so a single Function0 class serves for many suppliers. The kind is fixed at
 * construction and nothing is cached between calls.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ProviderSupplier3 implements Function0
{
    public final byte kind;

    public ProviderSupplier3(byte kind)
    {
        this.kind = kind;
    }

    @Override
    public final Object invoke()
    {
        switch (kind)
        {
            case 0:
                return bo.app.y2.d();
            case 1:
                return bo.app.y2.b();
            case 2:
                return bo.app.y6.d();
            case 3:
                return bo.app.y6.j();
            case 4:
                return bo.app.y6.e();
            case 5:
                return bo.app.y6.m();
            case 6:
                return bo.app.ya.a();
            case 7:
                return bo.app.ye.b();
            case 8:
                return bo.app.yf.b();
            case 9:
                return bo.app.z4.a();
            case 10:
                return bo.app.zg.a();
            case 11:
                return bo.app.zh.f();
            // Kind 12 and every value outside 0 to 11, including negative bytes, land here.
            default:
                return bo.app.zh.i();
        }
    }
}
