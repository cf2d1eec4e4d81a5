/*
 * Sets up a temporary EGL display, an ES 2 config, a context and a 1x1 pbuffer so that the GLES
 * string queries have a current context, reads the three strings, then tears everything down. A
 * setup failure throws with the EGL error, and empty strings throw with the GL error.
 */
package app.internal;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.text.TextUtils;

/** Reads the GPU strings through a throwaway 1x1 EGL context. */
public final class GpuInfoReader {
    public static GpuDescription read() throws GpuInfoException {
        EGLDisplay display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        // out is scratch space: eglInitialize writes the major and minor versions to out[0] and
        // out[1], then eglChooseConfig writes the config count to out[0].
        int[] out = new int[2];
        EGLConfig[] configs = new EGLConfig[1];
        // The || stops at a failed eglInitialize, so eglChooseConfig only runs on a display that
        // initialized.
        if (!EGL14.eglInitialize(display, out, 0, out, 1) || !EGL14.eglChooseConfig(display,
                new int[] {EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL14.EGL_NONE}, 0, configs, 0, 1, out, 0)) {
            throw new GpuInfoException(EGL14.eglGetError());
        }
        EGLContext context = EGL14.eglCreateContext(display, configs[0], EGL14.EGL_NO_CONTEXT,
                new int[] {EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE}, 0);
        // GL calls need a current context with a surface, and a 1x1 pbuffer is the smallest
        // offscreen surface available.
        EGLSurface surface = EGL14.eglCreatePbufferSurface(display, configs[0],
                new int[] {EGL14.EGL_WIDTH, 1, EGL14.EGL_HEIGHT, 1, EGL14.EGL_NONE}, 0);
        if (!EGL14.eglMakeCurrent(display, surface, surface, context)) {
            throw new GpuInfoException(EGL14.eglGetError());
        }
        GpuDescription gpu = new GpuDescription();
        gpu.vendor = GLES20.glGetString(GLES20.GL_VENDOR);
        gpu.renderer = GLES20.glGetString(GLES20.GL_RENDERER);
        gpu.version = GLES20.glGetString(GLES20.GL_VERSION);
        // The error is read before teardown because GL error state belongs to the current context.
        int error = GLES20.glGetError();
        // The context is unbound first so that neither the surface nor the context is current when
        // they are destroyed.
        EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
        EGL14.eglDestroySurface(display, surface);
        EGL14.eglDestroyContext(display, context);
        EGL14.eglTerminate(display);
        // Null or empty strings fail with the GL error read earlier, which may be GL_NO_ERROR.
        if (TextUtils.isEmpty(gpu.vendor) || TextUtils.isEmpty(gpu.renderer) || TextUtils.isEmpty(gpu.version)) {
            throw new GpuInfoException(error);
        }
        return gpu;
    }
}
