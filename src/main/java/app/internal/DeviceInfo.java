/*
 * Copies the builder's SDK level and build strings into final fields at construction, so the info
 * stays fixed when the builder changes later.
 */
package app.internal;

/** The device an acceleration event comes from. */
public class DeviceInfo {
    public final int sdkInt;
    public final String buildId, brand, device, hardware, manufacturer, model, product;

    public DeviceInfo(DeviceInfoBuilder b) {
        sdkInt = b.sdkInt;
        buildId = b.buildId;
        brand = b.brand;
        device = b.device;
        hardware = b.hardware;
        manufacturer = b.manufacturer;
        model = b.model;
        product = b.product;
    }
}
