/*
 * Makes music and sounds from asset file names.
 */
package nd.nightmareconquest.api.interfaces;

public interface Audio {
	public Music newMusic(String fileName);

	public Sound newSound(String fileName);
}
