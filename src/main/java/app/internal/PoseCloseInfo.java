/*
 * A fixed copy of a CloseInfoBuilder's token, duration in milliseconds and count, taken at
 * construction.
 */
package app.internal;

import app.stats.CloseInfoBuilder;

/** What a detector close event reports. */
public class PoseCloseInfo {
    public final String token;
    public final long durationMs;
    public final long count;

    public PoseCloseInfo(CloseInfoBuilder b) {
        token = b.token;
        durationMs = b.durationMs;
        count = b.count;
    }
}
