// Stand-in for org.tensorflow:tensorflow-lite, which the registry does not serve.
// Here the interpreter keeps the model and options it is given; there is no inference runtime,
// so run() throws and leaves the output untouched.
package org.tensorflow.lite;

import java.nio.ByteBuffer;

public final class Interpreter {
    private final ByteBuffer model;
    private final Options options;

    public Interpreter(ByteBuffer model, Options options) {
        if (model == null) {
            throw new IllegalArgumentException("Model ByteBuffer must not be null");
        }
        this.model = model;
        this.options = options != null ? options : new Options();
    }

    public void run(Object input, Object output) {
        throw new IllegalStateException("No TensorFlow Lite runtime in this build; model of "
                + model.capacity() + " bytes on " + options.numThreads + " threads not run");
    }

    public static class Options {
        int numThreads = -1;
        boolean useXNNPACK = true;

        public Options setNumThreads(int numThreads) {
            this.numThreads = numThreads;
            return this;
        }

        public Options setUseXNNPACK(boolean useXNNPACK) {
            this.useXNNPACK = useXNNPACK;
            return this;
        }
    }
}
