/*
 * Takes the builder's own header map rather than a copy, so any later change made through the
 * builder also shows up here.
 */
package common;

import http.HeaderBuilder;

import java.util.Map;

/** HTTP request headers, by name. */
public class Headers {
  public final Map<String, String> values;

  public Headers(HeaderBuilder b) {
    values = b.values;
  }
}
