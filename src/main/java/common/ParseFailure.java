/*
 * An unchecked parse error that keeps its message and its cause.
 */
package common;

/** Parsing failed with an error (such as running out of stack). The int is not kept. */
public final class ParseFailure extends RuntimeException {
  public ParseFailure(String message, Throwable cause, int code) {
    super(message, cause);
  }
}
