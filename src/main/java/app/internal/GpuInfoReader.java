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
        EGLDisplay d = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] n = new int[2];
        EGLConfig[] c = new EGLConfig[1];
        int none = EGL14.EGL_NONE;
        if (!EGL14.eglInitialize(d, n, 0, n, 1) || !EGL14.eglChooseConfig(d,
                new int[] {EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, none}, 0, c, 0, 1, n, 0)) {
            throw new GpuInfoException(EGL14.eglGetError());
        }
        EGLContext x = EGL14.eglCreateContext(d, c[0], EGL14.EGL_NO_CONTEXT,
                new int[] {EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, none}, 0);
        EGLSurface s = EGL14.eglCreatePbufferSurface(d, c[0],
                new int[] {EGL14.EGL_WIDTH, 1, EGL14.EGL_HEIGHT, 1, none}, 0);
        if (!EGL14.eglMakeCurrent(d, s, s, x)) {
            throw new GpuInfoException(EGL14.eglGetError());
        }
        GpuDescription g = new GpuDescription();
        g.vendor = GLES20.glGetString(GLES20.GL_VENDOR);
        g.renderer = GLES20.glGetString(GLES20.GL_RENDERER);
        g.version = GLES20.glGetString(GLES20.GL_VERSION);
        int error = GLES20.glGetError();
        EGL14.eglMakeCurrent(d, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
        EGL14.eglDestroySurface(d, s);
        EGL14.eglDestroyContext(d, x);
        EGL14.eglTerminate(d);
        if (TextUtils.isEmpty(g.vendor) || TextUtils.isEmpty(g.renderer) || TextUtils.isEmpty(g.version)) {
            throw new GpuInfoException(error);
        }
        return g;
    }
}
