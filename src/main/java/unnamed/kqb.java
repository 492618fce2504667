/*
 * Interface with lifecycle methods, where nested b maps a v56$a facing to an mqb and a pairs an
 * ImageCaptureException with an int.
 */
package unnamed;

import androidx.camera.core.ImageCaptureException;

public interface kqb {
    void a();
    void c(zh6 config);
    void b(ui0 callback);
    void resume();
    void pause();

    interface b {
        mqb a(v56$a facing);
    }

    abstract class a {
        public abstract ImageCaptureException a();
        public abstract int b();
    }
}
