/*
 * Base JSON value with checked conversions to an object or to text.
 */
package app.internal;

/** A JSON value: a String, a Number keeping its text, a Boolean or a List (an array). */
public class JsonElement {
    public Object value;

    public JsonElement(Object value) {
        this.value = value;
    }

    /**
     * Only a JsonMap qualifies; arrays, primitives and JsonNull throw IllegalStateException.
     */
    public JsonMap asMap() {
        if (this instanceof JsonMap) return (JsonMap) this;
        throw new IllegalStateException();
    }

    public String asText() {
        // Numbers read by JsonTypeAdapters keep their source text, so 1.50 stays "1.50".
        if (value instanceof String || value instanceof Number) return value.toString();
        throw new IllegalStateException();
    }
}
