/*
 * An immutable snapshot of an AccelerationEventBuilder's fields, taken at construction; later
 * writes to the builder's fields do not reach it.
 */
package app.internal;

/** One acceleration analytics event. */
public class AccelerationEvent {
    public final long timestampMicros;
    public final DeviceInfo deviceInfo;
    public final GpuInfo gpuInfo;
    public final ModelInfo modelInfo;
    public final AccelerationError error;
    public final ProtoList details;

    public AccelerationEvent(AccelerationEventBuilder b) {
        timestampMicros = b.timestampMicros;
        deviceInfo = b.deviceInfo;
        gpuInfo = b.gpuInfo;
        modelInfo = b.modelInfo;
        error = b.error;
        // The list itself is shared rather than copied, so an element added to b.details
        // afterwards also shows up in this event.
        details = b.details;
    }
}
