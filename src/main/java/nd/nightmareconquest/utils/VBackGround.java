/*
 * Builds one square mesh centred on the origin, 0.5 units wide, from four corner vertices.
 */
package nd.nightmareconquest.utils;

import nd.nightmareconquest.api.gl.Vertices;
import nd.nightmareconquest.api.implementation.GLGraphics;

public class VBackGround {

	public GLGraphics glGraphics;

	private Vertices targetVertices;

	public VBackGround(GLGraphics glGraphics) {
		this.glGraphics = glGraphics;
		targetVertices = new Vertices(glGraphics, 4, 6, false, false);
		targetVertices.setVertices(new float[] { -0.25f, -0.25f, 0.25f, -0.25f,
				0.25f, 0.25f, -0.25f, 0.25f }, 0, 8);
		// Indices 0,1,2 and 2,3,0 split the square into two triangles that share the 0-to-2
		// diagonal.
		short[] targetIndices = new short[6];
		targetIndices[0] = 0;
		targetIndices[1] = 1;
		targetIndices[2] = 2;
		targetIndices[3] = 2;
		targetIndices[4] = 3;
		targetIndices[5] = 0;
		targetVertices.setIndices(targetIndices, 0, 6);
	}

}
