/*
 * Records each event both in memory and in the Android log, tagged with the logger's name.
 */
package app.internal;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Writes each event to android.util.Log under its name and keeps it, as {type, event}, in logged.
 * Sending events to remote servers is not part of this program.
 */
public class EventLogger {
    public final String name;
    public final List<Object[]> logged = new CopyOnWriteArrayList<>();

    public EventLogger(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void log(Object event, EventType type) {
        // The record is kept before the log line is written; logged is a copy-on-write list, so
        // each add copies the list and readers iterate over a snapshot.
        logged.add(new Object[] {type, event});
        // A log line reads, for example, "ON_DEVICE_POSE_CLOSE: " followed by the event's
        // toString.
        Log.i(name, type + ": " + event);
    }
}
