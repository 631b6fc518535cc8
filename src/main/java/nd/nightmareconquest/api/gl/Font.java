package nd.nightmareconquest.api.gl;

// a font is a FontPanel without the panel's background
public class Font extends FontPanel {
	/**
	 * Passes null as the background. All other arguments go to FontPanel unchanged.
	 */
	public Font(Texture texture, int offsetX, int offsetY, int glyphsPerRow, int glyphWidth, int glyphHeight) {
		super(texture, offsetX, offsetY, glyphsPerRow, glyphWidth, glyphHeight, null);
	}
}
