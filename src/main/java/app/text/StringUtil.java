/*
 * Joins two strings, and a null argument becomes the text "null".
 */
package app.text;

/** String helpers. */
public class StringUtil {
    public static String concat(String a, String b) {
        return a + b;
    }
}
