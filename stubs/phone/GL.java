package phone;

import java.lang.reflect.Proxy;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the phone's GPU: a GL10 that draws nothing. It hands out texture names,
 * as glGenTextures does, keeps the names bound and the draw calls since the last clear,
 * and takes every other call without effect.
 */
public class GL {
	public final List<Integer> boundTextures = new ArrayList<>();
	public final List<Draw> draws = new ArrayList<>();
	int nextTexture = 1;
	FloatBuffer vertices;

	// a draw call: the texture bound, and x, y, u, v of each vertex in the order drawn
	public static class Draw {
		public int texture;
		public float[] vertices;
	}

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
					if (method.getName().equals("glVertexPointer"))
						vertices = ((FloatBuffer) args[3]).duplicate();
					if (method.getName().equals("glDrawElements")) {
						Draw draw = new Draw();
						draw.texture = boundTextures.get(boundTextures.size() - 1);
						draw.vertices = new float[vertices.limit()];
						vertices.get(0, draw.vertices);
						draws.add(draw);
					}
					// Unlike a real GL10, nothing is drawn; other calls return false, 0 or null.
					Class<?> type = method.getReturnType();
					if (type == boolean.class)
						return false;
					if (type == int.class)
						return 0;
					return null;
				});
	}
}
