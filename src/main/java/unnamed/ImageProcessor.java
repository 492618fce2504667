/*
 * Image processing contract: process, submit output, and release, with process and submit able to
 * throw ProcessingException.
 */
package unnamed;

import androidx.camera.core.ProcessingException;

public interface ImageProcessor {
    void process(ImageReader3 imageReader3) throws ProcessingException;

    void release();

    void submit(ProcessorOutput processorOutput) throws ProcessingException;
}
