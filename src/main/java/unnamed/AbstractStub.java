/*
 * Abstract base for stubs that keeps the channel and call options given at construction.
 */
package unnamed;

public abstract class AbstractStub<S extends AbstractStub<S>>
{
	public final RpcChannel channel;
	
	public final io.grpc.b callOptions;
	
	
	public AbstractStub(RpcChannel channel, io.grpc.b callOptions)
	{
		this.channel     = channel;
		this.callOptions = callOptions;
	}
}
