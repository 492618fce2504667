/*
 * Reads an Android system property by running the getprop command and taking the first line of its
 * output, returning an empty string when anything fails.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class SystemPropertyReader {

    public static final SystemPropertyReader INSTANCE = new SystemPropertyReader();

    public static final String getSystemProperty(String propertyName) {
        Process process = null;
        InputStream inputStream = null;
        try {
            // The array form of exec passes the property name as a single argument, without shell
            // parsing.
            process = Runtime.getRuntime().exec(new String[]{"/system/bin/getprop", propertyName});
            inputStream = process.getInputStream();
            inputStream.getClass();
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream, Charsets.utf8Charset);
            String readLine = new BufferedReader(inputStreamReader, 8192).readLine();
            // No output yields a null line, which throws here and is caught below, so the caller
            // gets an empty string.
            readLine.getClass();
            return readLine;
        } catch (Exception e) {
            BrazeValueSupplier brazeValueSupplier = new BrazeValueSupplier((byte) 17);
            BrazeLogger.logForObject(INSTANCE, BrazeLogger.LogLevel.E, e, false, brazeValueSupplier, 4);
            return "";
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
            if (process != null) {
                process.destroy();
            }
        }
    }
}
