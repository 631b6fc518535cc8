/*
 * A short effect that plays at a given volume.
 */
package nd.nightmareconquest.api.interfaces;

public interface Sound {
	public void play(float volume);
}
