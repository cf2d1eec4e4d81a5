/*
 * A callback that receives a typeface once loading finishes.
 */
package app.support;

import android.graphics.Typeface;

/** Receives a loaded typeface. */
public interface TypefaceCallback {
    void onTypefaceLoaded(Typeface typeface);
}
