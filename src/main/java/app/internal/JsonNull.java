/*
 * The null JSON value; asMap and asText both throw on it.
 */
package app.internal;

/** The JSON null. */
public final class JsonNull extends JsonElement {
    public JsonNull() {
        super(null);
    }
}
