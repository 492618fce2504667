/*
 * Runnable that defers one of two static calls on a frame processor with a list of frames. The
 * constructor chosen, told apart only by argument order, fixes type, and run() reads it to pick
 * the call.
 */
package unnamed;

import androidx.media3.effect.SimpleGlFrameProcessor;

import java.util.List;

public final class FrameTask implements Runnable {
    public final byte type;
    public final SimpleGlFrameProcessor processor;
    public final List frames;

    public FrameTask(List frames,
             SimpleGlFrameProcessor aProcessor) {
        // Frames-first argument order marks this task as type 0.
        this.type = 0;
        this.frames = frames;
        this.processor = aProcessor;
    }

    public FrameTask(SimpleGlFrameProcessor aProcessor,
             List frames) {
        // Processor-first argument order marks this task as type 1.
        this.type = 1;
        this.processor = aProcessor;
        this.frames = frames;
    }

    @Override
    public final void run() {
        byte aT = this.type;
        List frames = this.frames;
        SimpleGlFrameProcessor processor = this.processor;
        switch (aT) {
            case 0:
                SimpleGlFrameProcessor.q(processor, frames);
                break;
            // Any type other than 0 takes this branch; only 0 and 1 are ever assigned.
            default:
                SimpleGlFrameProcessor.b(processor, frames);
                break;
        }
    }
}
