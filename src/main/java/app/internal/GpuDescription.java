/*
 * Mutable holder filled by GpuInfoReader; each string is null until it is read.
 */
package app.internal;

/** The three strings GLES gives for the GPU. */
public class GpuDescription {
    public String vendor, renderer, version;
}
