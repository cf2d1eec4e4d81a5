/*
 * Holds a detector's model settings and its logging switch, and creates random UUID session
 * tokens.
 */
package pose;

import java.util.UUID;

/** Pose detector options: the model settings and whether closing the detector is logged. */
public class PoseOptionsBase implements PoseOptions {
    public Object settings;
    public boolean skipLogging;

    /** A fresh session token on every call. */
    public String newToken() {
        return UUID.randomUUID().toString();
    }
}
