/*
 * Wraps a no-argument function and post-processes its result according to the kind byte. Depending
 * on the kind, it discards the result and returns true or the unit value, checks a preferences
 * file's extension, returns a handler unchanged, or builds a Braze initialization warning around a
 * string. Every branch invokes the delegate exactly once per call.
 */
package unnamed;

import android.os.Handler;

import java.io.File;

public final class LazyInitializer implements NoArgFunction {
    public final byte kind;
    public final NoArgFunction delegate;

    public LazyInitializer(NoArgFunction delegate, byte kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        final NoArgFunction delegate = this.delegate;
        // Kinds 0 and 2 run the delegate only for its side effects, and any kind other than 0 to 3
        // is treated as the warning-message case.
        switch (kind) {
            case 0:
                delegate.invoke();
                return Boolean.TRUE;
            case 1:
                // The delegate must return a File here, a Handler for kind 3 and a String for the
                // default case, or the cast fails.
                final File file = (File) delegate.invoke();
                final File absoluteFile;
                // Only a file with extension preferences_pb yields its absolute file. Otherwise
                // an IllegalStateException names the file.
                if (kotlin.io.FilesKt.getExtension(file).equals("preferences_pb")) {
                    absoluteFile = file.getAbsoluteFile();
                } else {
                    throw new IllegalStateException("File extension for file: " + file
                            + " does not match required extension for Preferences file: preferences_pb");
                }
                return absoluteFile;
            case 2:
                delegate.invoke();
                return UnitResult.INSTANCE;
            case 3:
                final Handler handler = (Handler) delegate.invoke();
                return handler;
            default:
                // The string from the delegate is appended after the "> " marker at the end of the
                // warning.
                final String str = (String) delegate.invoke();
                return "Early returning because the Braze instance isn't fully initialized. Always use Braze.getInstance(context) to get the latest Braze instance. Please report to Braze if the issue continues. > " + str;
        }
    }
}
