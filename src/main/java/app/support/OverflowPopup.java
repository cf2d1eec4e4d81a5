/*
 * Creates a popup window and shows it hanging below an anchor view.
 */
package app.support;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import app.menu.PopupHelper;

/** The overflow menu popup, shown below its anchor view. */
public class OverflowPopup extends PopupHelper {
    public android.view.View anchorView;

    /**
     * Each call builds a new, empty wrap-content window from the anchor's context and drops it
     * down from anchorView, offset by x and y. anchorView must therefore be set before this is
     * called.
     */
    public void showPopup(int x, int y, boolean useOffsets, boolean showTitle) {
        int wrap = ViewGroup.LayoutParams.WRAP_CONTENT;
        window = new PopupWindow(new FrameLayout(anchorView.getContext()), wrap, wrap);
        window.showAsDropDown(anchorView, x, y);
    }
}
