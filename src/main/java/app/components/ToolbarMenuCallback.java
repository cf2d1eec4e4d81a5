/*
 * Plain holder of a Toolbar reference, which is null until set.
 */
package app.components;

import androidx.appcompat.widget.Toolbar;

/** Menu callback of a Toolbar. */
public class ToolbarMenuCallback {
    public Toolbar toolbar;
}
