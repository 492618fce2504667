/*
 * Stores a callback and an int so that run can later hand the int to the callback's a method.
 */
package unnamed;

public final class CallbackRunnable2 implements Runnable
{
	public final fs4.c callback;
	public final int position;

	public CallbackRunnable2(fs4.c fontResultCallback, int i)
	{
		this.callback = fontResultCallback;
		this.position = i;
	}

	@Override
	public final void run()
	{
		this.callback.a(this.position);
	}
}
