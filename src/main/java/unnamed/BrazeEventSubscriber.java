/*
 * No-argument callback that, when invoked, hands its stored listener to the owner's event manager
 * together with a class token chosen by kind. Kind 0 uses TriggeredAction and every other kind
 * uses CardsHost. Both paths return Unit, so callers get no result back.
 */
package unnamed;

import kotlin.Unit;

public final class BrazeEventSubscriber implements NoArgFunction
{
	public final byte kind;
	public final BrazeUserState owner;
	public final EventConsumer listener;
	
	
	public BrazeEventSubscriber(BrazeUserState brazeUserState, EventConsumer cardsHost, byte kind)
	{
		this.kind     = kind;
		this.owner    = brazeUserState;
		this.listener = cardsHost;
	}
	
	
	//region Functions
	@Override
	public final Object invoke()
	{
		byte _kind = kind;
		EventConsumer _listener = listener;
		BrazeUserState brazeUserState = owner;
		
		switch (_kind)
		{
			case 0:
				bo.app.m8 eventBus = (bo.app.m8) brazeUserState.eventManager;
				eventBus.d(TriggeredAction.class, _listener);
				
				return Unit.INSTANCE;
			default:
				bo.app.m8 eventBus1 = (bo.app.m8) brazeUserState.eventManager;
				eventBus1.d(CardsHost.class, _listener);
				
				return Unit.INSTANCE;
		}
	}
	//endregion
}
