/*
 * Checked failure thrown by GpuInfoReader; errorCode may be zero when GL reported no error.
 */
package app.internal;

/** The GPU could not be read; errorCode is the EGL or GL error. */
public class GpuInfoException extends Exception {
    public final int errorCode;

    public GpuInfoException(int errorCode) {
        this.errorCode = errorCode;
    }
}
