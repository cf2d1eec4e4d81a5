/*
 * Builds a JsonElement tree from a JsonReader by recursive descent, with objects and arrays
 * calling read once for each member or item.
 */
package app.internal;

import com.google.gson.Strictness;
import com.google.gson.internal.LazilyParsedNumber;

import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;

/** Reads one element: bad or cut-off input is a JsonParseException, a failed read JsonIoException. */
public final class JsonTypeAdapters {

    public static JsonElement read(JsonReader in) {
        // This is applied on every call, nested ones included; leniency must lie between 1 and
        // Strictness.values().length, otherwise the indexing throws.
        in.setStrictness(Strictness.values()[in.leniency - 1]);
        try {
            switch (in.peek()) {
                case BEGIN_OBJECT:
                    JsonMap map = new JsonMap();
                    in.beginObject();
                    while (in.hasNext()) map.members.put(in.nextName(), read(in));
                    in.endObject();
                    return map;
                case BEGIN_ARRAY:
                    ArrayList list = new ArrayList();
                    in.beginArray();
                    while (in.hasNext()) list.add(read(in));
                    in.endArray();
                    return new JsonElement(list);
                case STRING:
                    return new JsonElement(in.nextString());
                case NUMBER:
                    // The digits are kept as text, so 12345678901234567890 is not rounded.
                    return new JsonElement(new LazilyParsedNumber(in.nextString()));
                case BOOLEAN:
                    return new JsonElement(in.nextBoolean());
                default:
                    // Only a null token is expected here, and nextNull consumes it.
                    in.nextNull();
                    return new JsonNull();
            }
        } catch (com.google.gson.stream.MalformedJsonException | EOFException e) {
            // Truncated input such as {"a": ends in an EOFException and is reported as a parse
            // error.
            throw new JsonParseException(e, 8);
        } catch (IOException e) {
            throw new JsonIoException(e, 8);
        }
    }
}
