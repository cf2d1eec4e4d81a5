/*
 * Registers one nested ProtoField descriptor with the Registry when the class first loads. The
 * singleton's encode never returns normally and throws what Failures.forValue builds.
 */
package app.internal;

import encoders.ValueEncoder;
import failures.Failures;
import support.Registry;

/** Builds its field descriptors when the class loads; encoding through it is unsupported. */
public final class FieldRegistrar2 implements ValueEncoder {

    public static final FieldRegistrar2 INSTANCE = new FieldRegistrar2();

    static {
        // A ProtoField with FieldTag 1 is wrapped at level 2, described again, wrapped at level 3,
        // and then tagged.
        Registry.tag(
                Registry.describe(
                        ProtoField.class,
                        Registry.withLevel(
                                Registry.describe(
                                        ProtoField.class,
                                        Registry.withLevel(
                                                Registry.describe(ProtoField.class, new FieldTag(1)),
                                                2)),
                                3)));
    }

    @Override
    public final void encode(Object input, Object flags) {
        throw Failures.forValue(input);
    }
}
