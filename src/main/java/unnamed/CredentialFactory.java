/*
 * Static helpers that construct Android credential framework objects from their parts, plus three
 * methods that do nothing. Several helpers take their arguments in a different order from the
 * constructor they call, so callers must follow the helper's parameter order and not the
 * constructor's.
 */
package unnamed;

import android.content.pm.SigningInfo;
import android.credentials.ClearCredentialStateRequest;
import android.credentials.CredentialOption;
import android.credentials.GetCredentialException;
import android.os.Bundle;
import android.service.credentials.BeginGetCredentialOption;
import android.service.credentials.CallingAppInfo;

public final class CredentialFactory {

    public static ClearCredentialStateRequest createClearCredentialStateRequest(Bundle requestData) {
        return new ClearCredentialStateRequest(requestData);
    }

    public static CredentialOption.Builder newCredentialOptionBuilder(Bundle data, String type, Bundle candidateQueryData) {
        // The builder receives type first, then data, then candidateQueryData, although the helper
        // takes data first.
        return new CredentialOption.Builder(type, data, candidateQueryData);
    }

    public static GetCredentialException newGetCredentialException(String type, String message) {
        return new GetCredentialException(type, message);
    }

    public static BeginGetCredentialOption newBeginGetCredentialOption(Bundle candidateQueryData, String id, String type) {
        // The option is built as id, type, candidateQueryData, while the helper takes
        // candidateQueryData first.
        return new BeginGetCredentialOption(id, type, candidateQueryData);
    }

    public static CallingAppInfo newCallingAppInfo(String packageName, SigningInfo signingInfo, String origin) {
        return new CallingAppInfo(packageName, signingInfo, origin);
    }

    public static void noOp() {
        // Do Nothing
    }

    public static void doNothing() {
        // Do Nothing
    }

    public static void ignore() {
        // Do Nothing
    }
}
