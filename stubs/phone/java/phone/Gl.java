// Stand-in for the phone's GPU (a device): GL10 and GL 2.0 calls that draw nothing. It answers version strings,
// compile and link status 1, new ids for what is created, and zeros elsewhere.
package phone;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

import com.badlogic.gdx.graphics.GL20;

final class Gl {
	static GL10 create() {
		return (GL10) Proxy.newProxyInstance(Gl.class.getClassLoader(), new Class<?>[] { GL10.class, GL20.class },
				new InvocationHandler() {
					private int ids;

					@Override
					public Object invoke(Object proxy, Method method, Object[] args) {
						String name = method.getName();
						Class<?> type = method.getReturnType();
						if (name.equals("glGetString")) {
							return (Integer) args[0] == GL20.GL_VERSION ? "OpenGL ES 2.0" : "stand-in";
						}
						if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
							int pname = (Integer) args[1];
							((IntBuffer) args[2]).put(0, pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS ? 1 : 0);
						} else if (name.startsWith("glGen") && args != null && args.length == 2 && args[1] instanceof IntBuffer) {
							IntBuffer buffer = (IntBuffer) args[1];
							for (int i = 0; i < (Integer) args[0]; i++) {
								buffer.put(buffer.position() + i, ++ids);
							}
						} else if (name.startsWith("glGen") || name.startsWith("glCreate")) {
							return ++ids;
						}
						if (type == String.class) {
							return name.equals("toString") ? "Gl" : "";
						}
						if (name.equals("equals")) {
							return proxy == args[0];
						}
						// Every boolean query, glIsEnabled among them, answers false here, whereas
						// a real GL reports the actual state.
						if (type == boolean.class) {
							return false;
						}
						if (type == int.class) {
							return 0;
						}
						if (type == long.class) {
							return 0L;
						}
						return type == float.class ? (Object) 0f : null;
					}
				});
	}
}
