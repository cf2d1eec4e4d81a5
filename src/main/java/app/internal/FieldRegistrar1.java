/*
 * Registers one nested ProtoField descriptor with the Registry when the class first loads, for
 * example when INSTANCE is first used. The singleton's encode never returns normally: it throws
 * whatever Failures.forValue builds for the input.
 */
package app.internal;

import encoders.ValueEncoder;
import failures.Failures;
import support.Registry;

/** Builds its field descriptors when the class loads; encoding through it is unsupported. */
public final class FieldRegistrar1 implements ValueEncoder {

    public static final FieldRegistrar1 INSTANCE = new FieldRegistrar1();

    static {
        // Built from the inside out: a ProtoField with FieldTag 1 is wrapped at level 2, described
        // again, wrapped at level 3, then at level 4, and the outermost result is tagged.
        Registry.tag(
                Registry.describe(
                        ProtoField.class,
                        Registry.withLevel(
                                Registry.describe(
                                        ProtoField.class,
                                        Registry.withLevel(
                                                Registry.describe(
                                                        ProtoField.class,
                                                        Registry.withLevel(
                                                                Registry.describe(ProtoField.class, new FieldTag(1)),
                                                                2)),
                                                3)),
                                4)));
    }

    @Override
    public final void encode(Object input, Object flags) {
        throw Failures.forValue(input);
    }
}
