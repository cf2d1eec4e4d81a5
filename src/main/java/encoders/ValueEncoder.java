/*
 * Encodes one value, given untyped flags.
 */
package encoders;

/** Writes a value of the type it is registered for. */
public interface ValueEncoder {
    void encode(Object value, Object flags);
}
