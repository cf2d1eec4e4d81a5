package app.internal;

import encoders.ValueEncoder;
import failures.Failures;
import support.Registry;

/** Builds its field descriptor when the class loads; encoding through it is unsupported. */
public final class FieldRegistrar0 implements ValueEncoder {

    public static final FieldRegistrar0 INSTANCE = new FieldRegistrar0();

    static {
        // One descriptor holding FieldTag(1), with no level wrapping.
        Registry.tag(Registry.describe(ProtoField.class, new FieldTag(1)));
    }

    @Override
    public final void encode(Object input, Object flags) {
        // Every call throws, so this encoder never writes anything.
        throw Failures.forValue(input);
    }
}
