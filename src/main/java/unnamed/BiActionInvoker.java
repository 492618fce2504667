/*
 * Holds the arguments for one ViewStateUpdater.render call and replays them each time it is
 * invoked with a Composer2 and an Integer, then returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class BiActionInvoker implements SuspendFunction2 {
    public final long f$0;
    public final short f$1;
    public final byte f$2;
    public final ContentOwner f$3;
    public final String f$4;
    public final ComposeTheme f$5;

    public BiActionInvoker(ContentOwner contentOwner, String str, ComposeTheme composeTheme, long j, int i, int i2) {
        this.f$3 = contentOwner;
        this.f$4 = str;
        this.f$5 = composeTheme;
        this.f$0 = j;
        this.f$1 = (short) i;
        this.f$2 = (byte) i2;
    }

    @Override // unnamed.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        Composer2 composer = (Composer2) obj;
        ((Integer) obj2).getClass();
        // The stored short is OR-ed with 1 before updateChangedFlags, so the low bit is always set
        // in what that call receives. The Integer argument is only checked for null by getClass
        // and is not otherwise used.
        int iP = ComposeChangedFlags.updateChangedFlags(this.f$1 | 1);
        ViewStateUpdater.render(this.f$3, this.f$4, this.f$5, this.f$0, composer, iP, this.f$2);
        return Unit.INSTANCE;
    }
}
