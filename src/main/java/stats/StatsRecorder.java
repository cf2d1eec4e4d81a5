/*
 * Records each call as the two-element array {type, stats}. The copy-on-write list lets readers
 * iterate while other threads keep recording.
 */
package stats;

import app.internal.CallStats;
import app.internal.EventType;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Keeps each recorded call, as {type, stats}. */
public class StatsRecorder {
  public final List<Object[]> recorded = new CopyOnWriteArrayList<>();

  public void record(EventType type, CallStats stats) {
    recorded.add(new Object[] {type, stats});
  }
}
