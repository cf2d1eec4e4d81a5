/*
 * A JSON object keyed by member name that iterates in insertion order.
 */
package app.internal;

import java.util.LinkedHashMap;
import java.util.Map;

/** A JSON object: its members by name, in document order. */
public final class JsonMap extends JsonElement {
    public final Map<String, JsonElement> members = new LinkedHashMap<>();

    public JsonMap() {
        super(null);
    }

    public JsonElement member(String name) {
        // null means there is no such member; a member whose JSON value is null gives a JsonNull
        // instead.
        return members.get(name);
    }

    /** The first member whose value is an object, or null. */
    public JsonMap nestedObject() {
        // Only direct members are checked, so an object inside an array is not found.
        for (JsonElement e : members.values()) {
            if (e instanceof JsonMap) return (JsonMap) e;
        }
        return null;
    }
}
