/*
 * Plays one sound from a shared pool at the given volume on both channels; relese and dispose both
 * unload it from the pool.
 */
package nd.nightmareconquest.api.implementation;

import android.media.SoundPool;

import nd.nightmareconquest.api.interfaces.Sound;

public class AndroidSound implements Sound {
	int soundId;
	SoundPool soundPool;

	public AndroidSound(SoundPool soundPool, int soundId) {
		this.soundId = soundId;
		this.soundPool = soundPool;
	}

	@Override
	public void play(float volume) {
		// Priority 0, no loop, normal rate.
		soundPool.play(soundId, volume, volume, 0, 0, 1);
	}

	public void dispose() {
		soundPool.unload(soundId);
	}

	public void relese() {
		dispose();
	}
}
