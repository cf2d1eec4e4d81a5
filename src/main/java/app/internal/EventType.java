/*
 * The event kind passed with each EventLogger.log call and stored alongside the event.
 */
package app.internal;

/** The kinds of event that the loggers record. */
public enum EventType {
    UNKNOWN_EVENT,
    ON_DEVICE_POSE_CLOSE,
    INSTALLATION_ID_FIS_CREATE_INSTALLATION,
    PIPELINE_ACCELERATION_ANALYTICS
}
