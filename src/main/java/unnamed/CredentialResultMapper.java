/*
 * Adapts a Kotlin one-argument function to java.util.function.Function, and the type byte picks
 * which forwarding call apply makes. Type 2 invokes the delegate as a SwitchingLambda and casts
 * its result to CoroutineJob; the other types cast the delegate to ResultConverter and hand it,
 * with the result, to a static helper.
 */
package unnamed;

import androidx.credentials.provider.PendingIntentHandler;
import androidx.credentials.provider.utils.BeginGetCredentialUtil;

import java.util.function.Function;
import kotlin.jvm.functions.Function1;

public final class CredentialResultMapper implements Function {
	public final byte type;
	public final Function1 delegate;

	public CredentialResultMapper(Function1 mapper, byte type) {
		this.type = type;
		this.delegate = mapper;
	}

	@Override
	public final Object apply(Object result) {
		switch (type) {
			case 0:
				return BeginGetCredentialUtil.Companion.q((ResultConverter) this.delegate, result);
			case 1:
				return BeginGetCredentialUtil.Companion.f((ResultConverter) this.delegate, result);
			case 2:
				return (CoroutineJob) ((SwitchingLambda) this.delegate).invoke(result);
			// Any type other than 0, 1 or 2 lands here.
			default:
				return PendingIntentHandler.Api34Impl.Companion.b((ResultConverter) this.delegate, result);
		}
	}
}
