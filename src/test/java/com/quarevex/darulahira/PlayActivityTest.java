package com.quarevex.darulahira;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class PlayActivityTest {
	
	/** Every track is given this length: 185000 ms, shown as "3:05". */
	private static final int LENGTH = 185000;
	
	private MediaPlayer mediaPlayer;
	private ShadowMediaPlayer player;
	
	@Before
	public void giveTracksTheirLength() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(LENGTH, 0));
		ShadowMediaPlayer.setCreateListener((created, shadow) -> {
			mediaPlayer = created;
			player = shadow;
		});
	}
	
	/** The Intent that Android opens the screen with: the song's title and its position. */
	private Intent intent(String pos) {
		return new Intent(RuntimeEnvironment.getApplication(), PlayActivity.class)
				.putExtra("song", "Lesson " + pos)
				.putExtra("pos", pos);
	}
	
	private PlayActivity open(String pos) {
		return Robolectric.buildActivity(PlayActivity.class, intent(pos)).setup().get();
	}
	
	private String label(PlayActivity activity) {
		return ((TextView) activity.findViewById(R.id.textview2)).getText().toString();
	}
	
	@Test
	public void opensTheLessonAndPlaysItsTrack() {
		PlayActivity activity = Robolectric.buildActivity(PlayActivity.class, intent("9")).create().get();
		
		assertEquals("Lesson 9", ((TextView) activity.findViewById(R.id.textview1)).getText().toString());
		assertEquals(R.raw.a010, player.getSourceResId());
		assertEquals(LENGTH, ((SeekBar) activity.findViewById(R.id.seekbar1)).getMax());
		assertEquals("3:05", label(activity));
		ImageView image = activity.findViewById(R.id.imageview1);
		assertEquals(R.drawable.quarevex_advert, shadowOf(image.getDrawable()).getCreatedFromResId());
		assertEquals(State.STARTED, player.getState());
	}
	
	@Test
	public void everyPositionPlaysItsOwnTrack() {
		for (int n = 0; n <= 35; n++) {
			open(String.valueOf(n)).onBackPressed();
			assertEquals("pos " + n, R.raw.a001 + n, player.getSourceResId());
		}
	}
}
