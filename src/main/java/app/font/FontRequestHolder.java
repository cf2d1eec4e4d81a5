/*
 * Plain holder; callback is null until the requester assigns it.
 */
package app.font;

import app.support.TypefaceCallback;

/** A font request; callback gets the loaded typeface. */
public class FontRequestHolder {
    public TypefaceCallback callback;
}
