package app.components;

/** Menu callback of a Toolbar. */
public class ToolbarMenuCallback {
    public Object toolbar;
}
