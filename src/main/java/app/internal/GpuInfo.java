/*
 * Holds three untyped values copied once from an AccelerationLogger at construction and stored as
 * vendor, renderer and version.
 */
package app.internal;

/** The GPU's vendor, renderer and version, taken from the builder's deviceInfo, registry, modelInfo. */
public class GpuInfo {
    public final Object vendor, renderer, version;

    public GpuInfo(AccelerationLogger b) {
        vendor = b.deviceInfo;
        renderer = b.registry;
        version = b.modelInfo;
    }
}
