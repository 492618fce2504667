/*
 * One-argument callback whose kind chooses what to do with the stored block: set a layer value,
 * just run it, build a Duration, run it only when non-null, or return its result as a
 * LayoutResult.
 */
package unnamed;

import coil.compose.AsyncImagePainter;
import kotlin.Unit;

public final class CoilStateCallback implements OneArgFunction
{
	public final byte kind;
	public final NoArgFunction block;
	
	
	public CoilStateCallback(NoArgFunction onStart, byte kind)
	{
		this.kind  = kind;
		this.block = onStart;
	}
	
	
	//region Functions
	@Override
	public final Object invoke(Object obj)
	{
		NoArgFunction _block = block;
		
		switch (kind)
		{
			case 0:
			{
				((LayerScope) obj).setValue(((Number) _block.invoke()).floatValue());
				
				return Unit.INSTANCE;
			}
			case 1:
			{
				_block.invoke();
				
				return Unit.INSTANCE;
			}
			case 2:
			{
				((DensityScope) obj).getClass();
				
				// The block's float is rounded and shifted into the upper 32 bits, so 2.6f rounds
				// to 3 and gives 3L << 32.
				int i = MathUtils.roundToInt(((Number) _block.invoke()).floatValue());
				return new Duration(((long) i) << 32);
			}
			case 3:
			{
				AsyncImagePainter.State.Error error = (AsyncImagePainter.State.Error) obj;
				
				if (_block != null)
				{
					_block.invoke();
				}
				
				return Unit.INSTANCE;
			}
			default:
			{
				return (LayoutResult) _block.invoke();
			}
		}
	}
	//endregion
}
