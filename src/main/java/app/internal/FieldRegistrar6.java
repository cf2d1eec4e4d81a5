/*
 * Registers a ProtoField descriptor when the class first loads. The singleton's encode always
 * throws what Failures.forValue builds.
 */
package app.internal;

import encoders.ValueEncoder;
import failures.Failures;
import support.Registry;

/** Builds its field descriptors when the class loads; encoding through it is unsupported. */
public final class FieldRegistrar6 implements ValueEncoder {

    public static final FieldRegistrar6 INSTANCE = new FieldRegistrar6();

    static {
        // A ProtoField with FieldTag 1 is wrapped at level 2, described once more and tagged.
        Registry.tag(
                Registry.describe(
                        ProtoField.class,
                        Registry.withLevel(
                                Registry.describe(ProtoField.class, new FieldTag(1)),
                                2)));
    }

    @Override
    public final void encode(Object input, Object flags) {
        throw Failures.forValue(input);
    }
}
