package nd.nightmareconquest.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Context;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	// job 15: what a session changed is written to the save file and read back
	@Test
	public void savedPlayerIsReadBack() {
		Context context = RuntimeEnvironment.getApplication();
		// A fresh file makes every player start at level 0, so the later values can only come from
		// the save.
		assertTrue(Settings.CreatingStartData(context));
		assertTrue(Settings.ReadingData(context));
		assertEquals(0, Settings.getPlayer(1).level);
		assertEquals(-1, Settings.getPlayer(1).Stage[2]);

		Player p = Settings.getPlayer(1);
		p.level = 3;
		p.exp = 120;
		p.rSlot = 2;
		p.aUnit[4] = 5;
		p.Stage[0] = 1;
		p.Stage[2] = 0;
		Settings.soundEnable = 0;
		Settings.UpdatePlayerData(p);
		assertTrue(Settings.saveData(context));

		// Resetting the in-memory state first means the asserts below pass only if the values were
		// read back from the file.
		Settings.UpdatePlayerData(new Player());
		Settings.soundEnable = 1;
		assertTrue(Settings.ReadingData(context));
		Player read = Settings.getPlayer(1);
		assertEquals(3, read.level);
		assertEquals(120, read.exp);
		assertEquals(2, read.rSlot);
		assertEquals(5, read.aUnit[4]);
		assertEquals(1, read.Stage[0]);
		assertEquals(0, read.Stage[2]);
		assertEquals(0, Settings.soundEnable);
		// Player 2 was never changed, so it must still hold the start data.
		assertEquals(0, Settings.getPlayer(2).level);
	}

	// job 15: a session over midnight adds its hours to the play time
	@Test
	public void playTimeOverMidnight() {
		TimeZone zone = TimeZone.getDefault();
		// a zone where it is now past one o'clock, the session begun at 23:00 the day before
		int offset = Math.floorMod(1 - (int) (System.currentTimeMillis() / 3600000 % 24), 24);
		TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", offset > 12 ? offset - 24 : offset)));
		try {
			Player p = new Player();
			p.stH = 23;
			p.stM = 0;
			p.stS = 0;
			p.gamePlayTimeUpdate();
			assertEquals(2, p.timeOfGamePlayH);
		} finally {
			// The default zone is process-wide, so it is restored even when the assert fails.
			TimeZone.setDefault(zone);
		}
	}
}
