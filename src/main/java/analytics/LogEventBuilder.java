/*
 * Carries an analytics log event's inference details and its list of acceleration events as plain
 * public fields, both null until set.
 */
package analytics;

import app.internal.InferenceInfo;
import app.internal.ProtoList;

/** Fields of an acceleration analytics log event. */
public class LogEventBuilder {
    public InferenceInfo inferenceInfo;
    public ProtoList accelerationEvents;
}
