package app.font;

/** A font request; callback (a TypefaceCallback) gets the loaded typeface. */
public class FontRequestHolder {
    public Object callback;
}
