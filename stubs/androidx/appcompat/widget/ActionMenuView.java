/*
 * Unlike androidx's ActionMenuView, which is a view, this is a plain object with two public
 * fields.
 */
package androidx.appcompat.widget;

import app.components.ToolbarMenuCallback;
import app.support.MenuPresenter;

/** Stand-in for androidx ActionMenuView: its menu callback y and presenter x. */
public class ActionMenuView {
    public ToolbarMenuCallback y;
    public MenuPresenter x;
}
