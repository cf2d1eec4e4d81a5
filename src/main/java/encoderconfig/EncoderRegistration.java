/*
 * Registers an encoder for each type and returns a registration, so calls can be chained.
 */
package encoderconfig;

import encoders.ValueEncoder;

/** Takes an encoder for a type. */
public interface EncoderRegistration {
    EncoderRegistration register(Class type, ValueEncoder encoder);
}
