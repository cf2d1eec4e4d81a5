/*
 * Mutable holder read by AccelerationEvent's constructor; unset fields stay null and
 * timestampMicros stays zero.
 */
package app.internal;

/** Fields of an AccelerationEvent. */
public class AccelerationEventBuilder {
    public long timestampMicros;
    public DeviceInfo deviceInfo;
    public GpuInfo gpuInfo;
    public ModelInfo modelInfo;
    public AccelerationError error;
    public ProtoList details;
}
