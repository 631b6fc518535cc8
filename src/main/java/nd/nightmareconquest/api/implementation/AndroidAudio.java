/*
 * Makes music and sounds from asset files. Music streams through its own player, while every sound
 * is loaded into one shared pool that plays at most 20 streams at once. The constructor routes the
 * device's volume keys to the music stream. A file that can't be opened becomes an unchecked
 * exception naming it.
 */
package nd.nightmareconquest.api.implementation;

import java.io.IOException;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import nd.nightmareconquest.api.interfaces.Audio;
import nd.nightmareconquest.api.interfaces.Music;
import nd.nightmareconquest.api.interfaces.Sound;

public class AndroidAudio implements Audio {
	AssetManager assets;
	SoundPool soundPool;

	public AndroidAudio(Activity activity) {
		activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		this.assets = activity.getAssets();
		this.soundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
	}

	@Override
	public Music newMusic(String filename) {
		try (AssetFileDescriptor assetDescriptor = assets.openFd(filename)) {
			return new AndroidMusic(assetDescriptor);
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load music '" + filename + "'");
		}
	}

	@Override
	public Sound newSound(String filename) {
		try (AssetFileDescriptor assetDescriptor = assets.openFd(filename)) {
			// load returns the id that the sound later plays and unloads by.
			return new AndroidSound(soundPool, soundPool.load(assetDescriptor, 0));
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load sound '" + filename + "'");
		}
	}
}
