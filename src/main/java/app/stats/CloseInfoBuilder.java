/*
 * Holds the session token, the duration in milliseconds and the processed count of one close
 * record.
 */
package app.stats;

/** Fields of a PoseCloseInfo. */
public class CloseInfoBuilder {
    public String token;
    public long durationMs;
    public long count;
}
