/*
 * Collects headers in a hash map. Setting the same name again replaces the earlier value, and
 * iteration order is not kept.
 */
package http;

import java.util.HashMap;
import java.util.Map;

/** Collects headers for a common.Headers. */
public class HeaderBuilder {
  public final Map<String, String> values = new HashMap<>();

  public void set(String name, String value) {
    values.put(name, value);
  }
}
