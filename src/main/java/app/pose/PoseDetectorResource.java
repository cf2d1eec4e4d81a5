/*
 * Session state of a pose detector shared by several users. It holds the graph the detector runs,
 * the options in force, and the token, start time and count that are reported when the session
 * closes.
 */
package app.pose;

import app.core.SharedResource;
import app.graphs.GraphHolder;
import app.internal.EventLogger;
import pose.PoseOptionsBase;

/** A pose detector session shared by its users. */
public class PoseDetectorResource extends SharedResource {
    public EventLogger eventLogger;
    public TimingStats timing;
    public GraphHolder graphHolder;
    public PoseOptionsBase activeOptions;
    /**
     * The options that are put back into activeOptions when the session closes.
     */
    public PoseOptionsBase initialOptions;
    public String sessionToken;
    public long startTime;
    public long processedCount;
    public boolean closed;
}
