/*
 * Handles a Facebook SDK response to a report upload and deletes the matching local report files
 * only when the JSON body says success is true. The kind byte chooses how the delegate is read:
 * kind 0 treats it as a list of CrashLog entries and any other kind as a single AnalysisReport.
 * When c_3 is non-null, the body is missing or success is false, the files stay on disk.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class FacebookResponseHandler implements com.facebook.f.b {

    public final byte kind;
    public final Object delegate;

    public FacebookResponseHandler(Object delegate, byte kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final void a(com.facebook.j response) {
        switch (kind) {
            case 0 -> {
                ArrayList crashLogs  = (ArrayList) delegate;
                try {
                    // A non-null c_3 skips everything below, so no file is deleted for that
                    // response.
                    if (response.c_3 == null) {
                        JSONObject e = response.d;
                        if (e != null) {
                            boolean success = e.getBoolean("success");
                            if (success) {
                                // the upload succeeded, so the local report files can go
                                Iterator iterator = crashLogs.iterator();
                                while (iterator.hasNext()) {
                                    CrashLog it = (CrashLog) iterator.next();
                                    String absolutePath = it.fileName;
                                    ReportFiles.delete(absolutePath);
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                }
            }
            default -> {
                AnalysisReport report  = (AnalysisReport) delegate;
                try {
                    if (response.c_3 == null) {
                        JSONObject json = response.d;
                        if (json != null) {
                            boolean success = json.getBoolean("success");
                            if (success) {
                                // Only this one report's file is removed, located by its fileName.
                                ReportFiles.delete(report.fileName);
                            }
                        }
                    }
                } catch (JSONException e2) {
                }
            }
        }
    }

}
