/*
 * Runs one of two deferred actions, chosen by opcode, when invoked with no arguments. Opcode 0
 * passes the text payload to the target's service object and then schedules a follow-up run that
 * carries value. Every other opcode hands target, payload and value to a static helper and returns
 * that helper's result.
 */
package unnamed;

import kotlin.Unit;

public final class ActionTask implements NoArgFunction {

    public final byte opcode;
    public final Object target;
    public final Object payload;
    public final long value;

    public ActionTask(byte opcode, long value, Object target, Object payload) {
        this.opcode = opcode;
        this.target = target;
        this.payload = payload;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (opcode) {
        case 0:
        {
            BrazeInstance braze = (BrazeInstance)target;
            String text = (String)payload;

            ((bo.app.ci) braze.getServices()).t.a(text);
            BrazeInstance.run(braze, new MessageLambda((byte) 13), new StoreDispatchLambda(braze, value, (byte) 0), 14);
            return Unit.INSTANCE;
        }

        default:
            break;
        }

        bo.app.je input = (bo.app.je)target;
        bo.app.ke extra = (bo.app.ke)payload;
        return bo.app.he.a(input, extra, value);
    }
}
