/*
 * Collects textured quads into one float array and draws them with a single indexed call per
 * batch. beginBatch binds the texture and rewinds the array, each drawSprite appends four vertices
 * of x, y, u, v, and endBatch uploads the floats and draws two triangles per sprite. Every sprite
 * of a batch uses the texture bound at beginBatch, and at most maxSprites fit between beginBatch
 * and endBatch.
 */
package nd.nightmareconquest.api.gl;

import javax.microedition.khronos.opengles.GL10;

import nd.nightmareconquest.api.implementation.GLGraphics;
import nd.nightmareconquest.utils.GameObject;

public class SpriteBatcher {
	final float[] verticesBuffer;
	int bufferIndex;
	final Vertices vertices;
	int numSprites;

	public SpriteBatcher(GLGraphics glGraphics, int maxSprites) {
		// Four vertices a sprite, four floats each: x, y, u, v.
		this.verticesBuffer = new float[maxSprites * 4 * 4];
		// No colour, with texture coordinates, to match the four floats per vertex written by
		// addQuad.
		this.vertices = new Vertices(glGraphics, maxSprites * 4, maxSprites * 6, false, true);
		this.bufferIndex = 0;
		this.numSprites = 0;

		// The index pattern never changes, so it is built once here and not per batch.
		short[] indices = new short[maxSprites * 6];
		short j = 0;
		// Sprite 1 gets 4, 5, 6, 6, 7, 4: two triangles sharing the diagonal from its first to its
		// third corner. j is a short, so maxSprites above 8192 would wrap the indices.
		for (int i = 0; i < indices.length; i += 6, j += 4) {
			indices[i + 0] = (short) (j + 0);
			indices[i + 1] = (short) (j + 1);
			indices[i + 2] = (short) (j + 2);
			indices[i + 3] = (short) (j + 2);
			indices[i + 4] = (short) (j + 3);
			indices[i + 5] = (short) (j + 0);
		}
		vertices.setIndices(indices, 0, indices.length);
	}

	public void beginBatch(Texture texture) {
		texture.bind();
		// Rewinding discards whatever the last batch held.
		numSprites = 0;
		bufferIndex = 0;
	}

	public void endBatch() {
		// Only the floats written this batch are uploaded, and numSprites * 6 indices draw exactly
		// the quads added.
		vertices.setVertices(verticesBuffer, 0, bufferIndex);
		vertices.bind();
		vertices.draw(GL10.GL_TRIANGLES, 0, numSprites * 6);
		vertices.unbind();
	}

	// x, y is the lower-left corner; a negative width runs leftwards from x, mirrored
	public void drawSprite(float x, float y, float width, float height, TextureRegion region) {
		addQuad(x, y, x + width, y, x + width, y + height, x, y + height, region);
	}

	// as drawSprite, turned by angle degrees about the sprite's centre
	public void drawSprite(float x, float y, float width, float height, float angle, TextureRegion region) {
		float halfWidth = width / 2;
		float halfHeight = height / 2;
		float centerX = x + halfWidth;
		float centerY = y + halfHeight;
		// Degrees to radians for Math.cos and Math.sin.
		float rad = angle * (float) Math.PI / 180;
		float cos = (float) Math.cos(rad);
		float sin = (float) Math.sin(rad);

		// Each corner is its half-size offset, rotated by the angle, then moved to the centre. At
		// angle 0, corner 1 is (centerX - halfWidth, centerY - halfHeight), the plain lower left.
		float x1 = -halfWidth * cos + halfHeight * sin + centerX;
		float y1 = -halfWidth * sin - halfHeight * cos + centerY;
		float x2 = halfWidth * cos + halfHeight * sin + centerX;
		float y2 = halfWidth * sin - halfHeight * cos + centerY;
		float x3 = halfWidth * cos - halfHeight * sin + centerX;
		float y3 = halfWidth * sin + halfHeight * cos + centerY;
		float x4 = -halfWidth * cos - halfHeight * sin + centerX;
		float y4 = -halfWidth * sin + halfHeight * cos + centerY;
		addQuad(x1, y1, x2, y2, x3, y3, x4, y4, region);
	}

	public void drawSprite(GameObject object, TextureRegion region) {
		// Position is the lower-left corner, and the bounds give only the size.
		drawSprite(object.position.x, object.position.y, object.bounds.width, object.bounds.height, region);
	}

	public void drawSpriteR(GameObject object, float angle, TextureRegion region) {
		drawSprite(object.position.x, object.position.y, object.bounds.width, object.bounds.height, angle, region);
	}

	// corners from the region's lower left, then lower right, upper right, upper left
	private void addQuad(float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4,
			TextureRegion region) {
		verticesBuffer[bufferIndex++] = x1;
		verticesBuffer[bufferIndex++] = y1;
		// v1 is the region's top row in the image, so the lower corners take v2 and the upper ones
		// v1, keeping the sprite upright.
		verticesBuffer[bufferIndex++] = region.u1;
		verticesBuffer[bufferIndex++] = region.v2;

		verticesBuffer[bufferIndex++] = x2;
		verticesBuffer[bufferIndex++] = y2;
		verticesBuffer[bufferIndex++] = region.u2;
		verticesBuffer[bufferIndex++] = region.v2;

		verticesBuffer[bufferIndex++] = x3;
		verticesBuffer[bufferIndex++] = y3;
		verticesBuffer[bufferIndex++] = region.u2;
		verticesBuffer[bufferIndex++] = region.v1;

		verticesBuffer[bufferIndex++] = x4;
		verticesBuffer[bufferIndex++] = y4;
		verticesBuffer[bufferIndex++] = region.u1;
		verticesBuffer[bufferIndex++] = region.v1;

		// Counts quads, so endBatch knows how many indices to draw.
		numSprites++;
	}
}
