/*
 * Provides three no-argument actions on a BrazeWrapper, chosen by kind. Kind 0 works on the
 * instance's m field while holding its lock, logs, and then sets the image holder's ready flag.
 * Kind 1 calls a on the instance's x field, and any other kind calls a(0L) on its t field; each
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SessionActions implements Function0 {
    public final byte kind;
    public final BrazeWrapper braze;

    public SessionActions(BrazeWrapper braze, byte kind) {
        this.kind = kind;
        this.braze = braze;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                BrazeWrapper braze = this.braze;
                ((bo.app.ci) braze.getInstance()).t.getClass();
                bo.app.c5 sessionStorage = ((bo.app.ci) braze.getInstance()).m;
                // Holding the storage's own lock makes the field write and the two calls after it
                // run as one step for any other code that synchronizes on the same object.
                synchronized (sessionStorage) {
                    sessionStorage.l = true;
                    sessionStorage.b();
                    sessionStorage.f();
                }
                BrazeLogger.logForObject(braze, null, null, false, new ConstantSupplier((byte) 17), 7);
                ImageDownloadHolder imageDownloadHolder = braze.imageHolder;
                imageDownloadHolder.getClass();
                BrazeLogger.logForObject(imageDownloadHolder, BrazeLogger.Priority.I, null, false, new ConfigValueSupplier((byte) 5), 6);
                // The ready flag is set only after the storage step and both log calls have
                // finished.
                imageDownloadHolder.ready.set(true);
                return Unit.INSTANCE;
            case 1:
                ((bo.app.ci) this.braze.getInstance()).x.a();
                return Unit.INSTANCE;
            default:
                ((bo.app.ci) this.braze.getInstance()).t.a(0L);
                return Unit.INSTANCE;
        }
    }
}
