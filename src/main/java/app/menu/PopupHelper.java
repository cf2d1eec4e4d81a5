/*
 * Wraps a popup window, which counts as showing only after it has been created and shown.
 */
package app.menu;

import android.widget.PopupWindow;

/** A menu popup over an android.widget.PopupWindow. */
public class PopupHelper {
    public PopupWindow window;

    public boolean isShowing() {
        return window != null && window.isShowing();
    }
}
