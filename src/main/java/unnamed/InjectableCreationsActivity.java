/*
 * Activity base that runs injection once a context is available; the injected flag makes repeat
 * calls no-ops, so the activity is attached to its section at most once.
 */
package unnamed;

import com.daltarel.freepik.features.mycreations.presentation.ui.CreationsSectionActivity;

public abstract class InjectableCreationsActivity extends BaseActivity
{
	public boolean injected = false;
	
	
	public InjectableCreationsActivity()
	{
		super();
		
		addOnContextAvailableListener(context -> inject());
	}
	
	
	@Override
	public final void inject()
	{
		if (!injected)
		{
			injected = true;
			
			((CreationsSectionListener) generatedComponent()).attachSection((CreationsSectionActivity) this);
		}
	}
}
