/*
 * Controls for one long music track: play, pause, stop, loop, volume and release.
 */
package nd.nightmareconquest.api.interfaces;

public interface Music {
	public void play();

	public void pause();

	public void stop();

	public boolean isPlayng();

	public void setLooping(boolean looping);

	public void setVolume(float volume);

	public void dispose();
}
