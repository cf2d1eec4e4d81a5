package app.internal;

import java.util.ArrayList;

/** A repeated field of a log event. */
public class ProtoList extends ArrayList<Object> {
}
