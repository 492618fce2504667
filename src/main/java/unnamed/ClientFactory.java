/*
 * Declares one abstract create method that builds a RequestTask from a string, a zznc config, two
 * executors, a flag, an int, a list and a byte-buffer upload provider; subclasses implement it.
 */
package unnamed;

import com.google.android.recaptcha.internal.zznc;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public abstract class ClientFactory extends BaseClientFactory {
    public abstract RequestTask create(String str, zznc config, Executor executor, boolean z, int i, String str2, ArrayList arrayList, RequestBodies.ByteBufferUploadProvider byteBufferUploadProvider, Executor executor2);
}
