/*
 * Robolectric tests of PlayActivity: each test opens the screen from an Intent carrying a title
 * and a position, then checks the track it plays, its views and how its controls and lifecycle
 * drive the player. The create listener set before each test copies every MediaPlayer the activity
 * builds, and its shadow, into the two fields, so they always hold the latest one. Helpers open
 * the screen, read the time label and run the main looper until the seek bar catches up with the
 * player.
 */
package com.quarevex.darulahira;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlayActivityTest {
	
	/** Every track is given this length: 185000 ms, shown as "3:05". */
	private static final int LENGTH = 185000;
	
	/**
	 * Latest player built by the activity, set by the create listener; shared by the helpers and
	 * every test.
	 */
	private MediaPlayer mediaPlayer;
	private ShadowMediaPlayer player;
	
	@Before
	public void giveTracksTheirLength() {
		// MediaInfo takes a duration and a preparation delay; a delay of 0 lets prepare finish at
		// once, so playback can start without further looper time.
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
		// setup() runs create, start and resume, as opening the screen on a device would.
		return Robolectric.buildActivity(PlayActivity.class, intent(pos)).setup().get();
	}
	
	/** Lets the player run for the given time, then waits (bounded) for the progress task to tick. */
	private SeekBar playFor(PlayActivity activity, long millis) throws InterruptedException {
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
		SeekBar seekBar = activity.findViewById(R.id.seekbar1);
		// Each pass sleeps 10 ms and runs posted main-looper work. It stops when progress equals
		// the player's position, or after 200 passes (about 2 s), so a stalled task makes the
		// assertion fail rather than hang the test.
		for (int i = 0; i < 200 && seekBar.getProgress() != mediaPlayer.getCurrentPosition(); i++) {
			Thread.sleep(10);
			shadowOf(getMainLooper()).idle();
		}
		return seekBar;
	}
	
	private String label(PlayActivity activity) {
		return ((TextView) activity.findViewById(R.id.textview2)).getText().toString();
	}
	
	@Test
	public void opensTheLessonAndPlaysItsTrack() {
		// Only create() runs here, so the title, track, maximum, label and image are all set up,
		// and playback started, in onCreate.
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
		// Position n is expected to play the n-th resource after a001, e.g. position 9 gives a001
		// + 9, the a010 checked above. Pressing back closes each screen before the next one opens.
		for (int n = 0; n <= 35; n++) {
			open(String.valueOf(n)).onBackPressed();
			assertEquals("pos " + n, R.raw.a001 + n, player.getSourceResId());
		}
	}
	
	@Test
	public void seekBarAndLabelFollowPlayback() throws InterruptedException {
		PlayActivity activity = open("0");
		// 65000 ms is one minute and five seconds, which the label shows in its localised form.
		SeekBar seekBar = playFor(activity, 65000);
		
		assertEquals(mediaPlayer.getCurrentPosition(), seekBar.getProgress());
		assertEquals("1 ደቂቃ ከ 05", label(activity));
	}
	
	@Test
	public void endingADragSeeksThePlayer() {
		PlayActivity activity = open("0");
		SeekBar seekBar = activity.findViewById(R.id.seekbar1);
		seekBar.setProgress(90000);
		// A real drag ends with this callback, so calling it on the listener after setProgress
		// stands in for the user lifting their finger at 90000 ms.
		shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
		shadowOf(getMainLooper()).idle();
		
		assertEquals(90000, mediaPlayer.getCurrentPosition());
	}
	
	@Test
	public void playPauseButtonToggles() {
		PlayActivity activity = open("0");
		activity.findViewById(R.id.button1).performClick();
		assertEquals(State.PAUSED, player.getState());
		
		activity.findViewById(R.id.button1).performClick();
		assertEquals(State.STARTED, player.getState());
	}
	
	@Test
	public void pauseButtonOnlyPauses() {
		PlayActivity activity = open("0");
		// Five seconds of playback give a non-zero position, so an unchanged position later shows
		// that time stood still.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
		activity.findViewById(R.id.button2).performClick();
		assertEquals(State.PAUSED, player.getState());
		int pausedAt = mediaPlayer.getCurrentPosition();
		
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
		// A second press must not resume, unlike button1.
		activity.findViewById(R.id.button2).performClick();
		assertEquals(State.PAUSED, player.getState());
		assertEquals(pausedAt, mediaPlayer.getCurrentPosition());
	}
	
	@Test
	public void stopButtonResetsPlayerAndSeekBar() throws InterruptedException {
		PlayActivity activity = open("0");
		// as on a device, a call in the wrong state puts the player in its error state
		player.setInvalidStateBehavior(InvalidStateBehavior.EMULATE);
		// Thirty seconds in, the bar has moved, so its later return to 0 comes from the stop
		// button.
		assertNotEquals(0, playFor(activity, 30000).getProgress());
		
		activity.findViewById(R.id.button3).performClick();
		shadowOf(getMainLooper()).idle();
		assertEquals(0, mediaPlayer.getCurrentPosition());
		// Runs the looper with no added time until the bar shows the player's reset position of 0.
		assertEquals(0, playFor(activity, 0).getProgress());
		
		// Under EMULATE, starting a stopped player without preparing it again would leave the
		// error state, so STARTED here shows that the activity prepares it again before playing.
		activity.findViewById(R.id.button1).performClick();
		assertEquals(State.STARTED, player.getState());
		assertNotEquals(0, playFor(activity, 30000).getProgress());
	}
	
	@Test
	public void backPausesClosesAndReleasesThePlayer() {
		ActivityController<PlayActivity> controller = Robolectric.buildActivity(PlayActivity.class, intent("0")).setup();
		controller.get().onBackPressed();
		
		assertEquals(State.PAUSED, player.getState());
		assertTrue(controller.get().isFinishing());
		// END is the state a released player reaches, so reaching it shows that destroying the
		// activity releases it.
		controller.pause().stop().destroy();
		assertEquals(State.END, player.getState());
	}
	
	@Test
	public void screenClosesWhenTrackEnds() throws InterruptedException {
		PlayActivity activity = open("0");
		assertFalse(activity.isFinishing());
		// Running for the whole track length lets the player complete, which closes the screen.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(LENGTH));
		
		assertTrue(activity.isFinishing());
		// the progress task has ended with the track: it no longer follows the player
		mediaPlayer.seekTo(1000);
		assertNotEquals(1000, playFor(activity, 0).getProgress());
	}
	
	@Test
	@Config(qualifiers = "xhdpi")
	public void helperCalls() {
		PlayActivity activity = open("0");
		
		// With equal bounds the only possible value is 5.
		assertEquals(5, activity.getRandom(5, 5));
		
		ListView list = new ListView(activity);
		list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_multiple_choice,
				new String[] {"a", "b", "c", "d"}));
		list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		list.setItemChecked(1, true);
		list.setItemChecked(3, true);
		list.setItemChecked(3, false);
		// Item 3 is checked then unchecked, so only item 1 stays; positions come back as doubles.
		assertEquals(Arrays.asList(1.0), activity.getCheckedItemPositionsToArray(list));
		
		// The xhdpi qualifier gives a density of 2, so 16 dip is 32 px.
		assertEquals(32f, activity.getDip(16), 0f);
		
		View button = activity.findViewById(R.id.button2);
		int[] location = new int[2];
		button.getLocationInWindow(location);
		// x and y differ, so a helper that swapped them would fail the two checks below.
		assertNotEquals(location[0], location[1]);
		assertEquals(location[0], activity.getLocationX(button));
		assertEquals(location[1], activity.getLocationY(button));
		
		activity.showMessage("saved");
		assertEquals("saved", ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
	}
}
