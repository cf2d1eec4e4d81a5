/*
 * Mutable fields read by DeviceInfo; the strings default to null and sdkInt to 0.
 */
package app.internal;

/** Fields of a DeviceInfo. */
public class DeviceInfoBuilder {
    public int sdkInt;
    public String buildId, brand, device, hardware, manufacturer, model, product;
}
