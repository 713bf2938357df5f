// Stand-in for the phone's EGL 1.0 interface (a device): the members libGDX calls, without the native handles.
package javax.microedition.khronos.egl;

public interface EGL10 extends EGL {
	Object EGL_DEFAULT_DISPLAY = null;
	EGLDisplay EGL_NO_DISPLAY = null;
	EGLContext EGL_NO_CONTEXT = null;
	EGLSurface EGL_NO_SURFACE = null;

	boolean eglChooseConfig(EGLDisplay display, int[] attribs, EGLConfig[] configs, int size, int[] count);

	boolean eglGetConfigAttrib(EGLDisplay display, EGLConfig config, int attribute, int[] value);

	EGLDisplay eglGetDisplay(Object nativeDisplay);

	EGLContext eglGetCurrentContext();

	boolean eglInitialize(EGLDisplay display, int[] version);

	boolean eglTerminate(EGLDisplay display);
}
