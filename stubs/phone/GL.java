package phone;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the phone's GPU: a GL10 that draws nothing. It hands out texture names,
 * as glGenTextures does, keeps the names bound since the last clear, and takes every
 * other call without effect.
 */
public class GL {
	public final List<Integer> boundTextures = new ArrayList<>();
	int nextTexture = 1;

	public GL10 create() {
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
				(proxy, method, args) -> {
					if (method.getName().equals("glGenTextures")) {
						int[] names = (int[]) args[1];
						for (int i = 0; i < (Integer) args[0]; i++)
							names[(Integer) args[2] + i] = nextTexture++;
					}
					if (method.getName().equals("glBindTexture"))
						boundTextures.add((Integer) args[1]);
					Class<?> type = method.getReturnType();
					if (type == boolean.class)
						return false;
					if (type == int.class)
						return 0;
					return null;
				});
	}
}
