/*
 * Runs one of two encoder actions chosen by opcode. Opcode 0 starts the encoder or reports that it
 * is released; any other opcode either releases it at once or defers the release by marking it
 * PENDING_RELEASE. Both actions read the state when run() executes, not when the runnable was
 * created.
 */
package unnamed;

public final class EncoderStateRunnable implements Runnable {

    public final byte opcode;
    public final VideoEncoder target;

    public EncoderStateRunnable(VideoEncoder target, byte opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.opcode) {
            case 0:
                VideoEncoder encoder = this.target;
                // Branches on the enum ordinal, so reordering the VideoEncoder.State constants
                // changes which states start, report or are ignored; only ordinal 1 starts the
                // encoder.
                switch (encoder.state.ordinal()) {
                    case 1:
                        encoder.start();
                        return;
                    case 6:
                    case 8:
                        ContinuationErrors.reportError("Encoder is released");
                        return;
                    default:
                        return;
                }

            default:
                VideoEncoder releasedEncoder = this.target;
                // Ordinals 3 to 5 only set PENDING_RELEASE instead of releasing at once. Ordinals
                // 6 and 8, which opcode 0 reports as released, are left untouched, and any
                // unlisted ordinal ends in throwIllegalState with the state.
                switch (releasedEncoder.state.ordinal()) {
                    case 0:
                    case 1:
                    case 2:
                    case 7:
                        releasedEncoder.releaseNow();
                        return;
                    case 3:
                    case 4:
                    case 5:
                        releasedEncoder.setState(VideoEncoder.State.PENDING_RELEASE);
                        return;
                    case 6:
                    case 8:
                        return;
                    default:
                        CallbackDispatcher3.throwIllegalState(
                                releasedEncoder.state,
                                "Unknown state: "
                        );
                        return;
                }
        }
    }
}
