/*
 * Firebase value encoder that casts its arguments to a String and a ValueEncoderContext and hands
 * both to JsonDataEncoderBuilder.c.
 */
package unnamed;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

public final class StringEncoder implements ValueEncoder
{
    @Override
    public final void encode(final Object o, final Object o2) {
        JsonDataEncoderBuilder.c((String)o, (ValueEncoderContext)o2);
    }
}
