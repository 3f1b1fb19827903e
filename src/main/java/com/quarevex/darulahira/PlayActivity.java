/*
 * Plays one bundled audio track picked by the "pos" intent extra, shows its title and an image,
 * and mirrors playback position on a seek bar. onCreate binds the views and their listeners first,
 * then initializeLogic creates the player, sets the bar's range to the track length in
 * milliseconds and starts playback. _playerStart and _playerPause share the Timer and
 * progressTask: start schedules a fresh task that copies the position into the bar every 10 ms,
 * and pause cancels it. Each bar change rewrites the time label, and releasing the bar seeks the
 * player. The track's end or the back key pauses and closes the screen, and onDestroy then cancels
 * the Timer and releases the player.
 */
package com.quarevex.darulahira;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class PlayActivity extends Activity {
	
	/**
	 * One Timer thread runs every progress task for the life of the screen.
	 */
	private Timer _timer = new Timer();
	/**
	 * Built in initializeLogic from the "pos" extra and used by every button, the seek bar and the
	 * timer task.
	 */
	private MediaPlayer mp;
	/**
	 * Whole seconds of track length, written only when the length label is first built.
	 */
	private double songduration = 0;
	
	private HorizontalScrollView hscroll1;
	private SeekBar seekbar1;
	private HorizontalScrollView hscroll2;
	private ScrollView vscroll2;
	private LinearLayout linear1;
	private Button button1;
	private Button button2;
	private Button button3;
	private LinearLayout linear2;
	private TextView textview1;
	private TextView textview2;
	private LinearLayout linear3;
	private ImageView imageview1;
	
	/**
	 * The current repeating progress task: replaced on each start and cancelled on each pause,
	 * because a cancelled TimerTask cannot be scheduled again.
	 */
	private TimerTask progressTask;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.play);
		// Views and listeners must exist before initializeLogic, which writes to them and starts
		// playback.
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		hscroll1 = findViewById(R.id.hscroll1);
		seekbar1 = findViewById(R.id.seekbar1);
		hscroll2 = findViewById(R.id.hscroll2);
		vscroll2 = findViewById(R.id.vscroll2);
		linear1 = findViewById(R.id.linear1);
		button1 = findViewById(R.id.button1);
		button2 = findViewById(R.id.button2);
		button3 = findViewById(R.id.button3);
		linear2 = findViewById(R.id.linear2);
		textview1 = findViewById(R.id.textview1);
		textview2 = findViewById(R.id.textview2);
		linear3 = findViewById(R.id.linear3);
		imageview1 = findViewById(R.id.imageview1);
		
		seekbar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			// Example: progress 125400 gives 125400 / 60000 = 2 minutes and (125400 / 1000) % 60 =
			// 5, formatted as "05".
			@Override 
			public void onProgressChanged(SeekBar _seekBar, int _progress, boolean _fromUser)
			{
				// progress is in milliseconds: shown as minutes and seconds
				textview2.setText(String.valueOf(_progress / 60000).concat(" ደቂቃ ከ ".concat(new DecimalFormat("00").format((_progress / 1000) % 60))));
			}
			@Override 
			public void onStartTrackingTouch(SeekBar _seekBar)
			{
				
			}
			@Override 
			public void onStopTrackingTouch(SeekBar _seekBar)
			{
				// Seeks once, when the finger lifts, to the bar's value; that value is in
				// milliseconds because the bar's max is the track length.
				if (mp != null) {
					mp.seekTo(seekbar1.getProgress());
				}
			}
		});
		
		button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Toggles: pauses a playing track, otherwise starts it and a new progress task.
				if (mp.isPlaying()) {
					_playerPause();
				}
				else {
					_playerStart();
				}
			}
		});
		
		button2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Pause only; a press while already paused does nothing.
				if (mp.isPlaying()) {
					_playerPause();
				}
			}
		});
		
		button3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Pauses and goes back to the start, so the player stays prepared and can play again.
				_playerPause();
				mp.seekTo(0);
				// The progress task is cancelled by the pause, so the bar is reset by hand to
				// match the new position.
				seekbar1.setProgress(0);
			}
		});
	}
	
	private void initializeLogic() {
		// The "song" extra is the title shown above the player.
		textview1.setText(getIntent().getStringExtra("song"));
		// Each list position selects its own audio track
		if (getIntent().getStringExtra("pos").equals("0"))
{
// Position n maps to raw track n + 1, so "0" gives a001 and "35" gives a036; the values are
// distinct, so at most one of these independent ifs matches.
mp = MediaPlayer.create(getApplicationContext(),R.raw.a001);
imageview1.setImageResource(R.drawable.quarevex_advert);
}
if (getIntent().getStringExtra("pos").equals("1")) {
mp = MediaPlayer.create(getApplicationContext(),R.raw.a002);
imageview1.setImageResource(R.drawable.quarevex_advert);
}
if (getIntent().getStringExtra("pos").equals("2")) {
mp = MediaPlayer.create(getApplicationContext(),R.raw.a003);
imageview1.setImageResource(R.drawable.quarevex_advert);
}
if (getIntent().getStringExtra("pos").equals("3")) {
mp = MediaPlayer.create(getApplicationContext(),R.raw.a004);
imageview1.setImageResource(R.drawable.quarevex_advert);
}
if (getIntent().getStringExtra("pos").equals("4")) {
mp = MediaPlayer.create(getApplicationContext(),R.raw.a005);
imageview1.setImageResource(R.drawable.quarevex_advert);
}
if (getIntent().getStringExtra("pos").equals("5")) {
mp = MediaPlayer.create(getApplicationContext(),R.raw.a006);
imageview1.setImageResource(R.drawable.quarevex_advert);
}
if (getIntent().getStringExtra("pos").equals("6")) {
mp = MediaPlayer.create(getApplicationContext(),R.raw.a007);
imageview1.setImageResource(R.drawable.quarevex_advert);
}
if (getIntent().getStringExtra("pos").equals("7")) {
mp = MediaPlayer.create(getApplicationContext(),R.raw.a008);
imageview1.setImageResource(R.drawable.quarevex_advert);
}
if (getIntent().getStringExtra("pos").equals("8")) {
mp = MediaPlayer.create(getApplicationContext(),R.raw.a009);
imageview1.setImageResource(R.drawable.quarevex_advert);
}
if (getIntent().getStringExtra("pos").equals("9")) {
mp = MediaPlayer.create(getApplicationContext(),R.raw.a010);
imageview1.setImageResource(R.drawable.quarevex_advert);
}
if (getIntent().getStringExtra("pos").equals("10")) {
mp = MediaPlayer.create(getApplicationContext(),R.raw.a011);
imageview1.setImageResource(R.drawable.quarevex_advert);
}
if (getIntent().getStringExtra("pos").equals("11")) {
mp = MediaPlayer.create(getApplicationContext(),R.raw.a012);
imageview1.setImageResource(R.drawable.quarevex_advert);
}
if (getIntent().getStringExtra("pos").equals("12")) {
mp = MediaPlayer.create(getApplicationContext(),R.raw.a013);
imageview1.setImageResource(R.drawable.quarevex_advert);
}
if (getIntent().getStringExtra("pos").equals("13")) {
mp = MediaPlayer.create(getApplicationContext(),R.raw.a014);
imageview1.setImageResource(R.drawable.quarevex_advert);
}
if (getIntent().getStringExtra("pos").equals("14")) {
mp = MediaPlayer.create(getApplicationContext(),R.raw.a015);
imageview1.setImageResource(R.drawable.quarevex_advert);
}
if (getIntent().getStringExtra("pos").equals("15")) {
mp = MediaPlayer.create(getApplicationContext(),R.raw.a016);
imageview1.setImageResource(R.drawable.quarevex_advert);
}
if (getIntent().getStringExtra("pos").equals("16")) {
mp = MediaPlayer.create(getApplicationContext(),R.raw.a017);
imageview1.setImageResource(R.drawable.quarevex_advert);
}
if (getIntent().getStringExtra("pos").equals("17")) {
mp = MediaPlayer.create(getApplicationContext(),R.raw.a018);
imageview1.setImageResource(R.drawable.quarevex_advert);
}
if (getIntent().getStringExtra("pos").equals("18")) {
mp = MediaPlayer.create(getApplicationContext(),R.raw.a019);
imageview1.setImageResource(R.drawable.quarevex_advert);
}
if (getIntent().getStringExtra("pos").equals("19")) {
mp = MediaPlayer.create(getApplicationContext(),R.raw.a020);
imageview1.setImageResource(R.drawable.quarevex_advert);
}
if (getIntent().getStringExtra("pos").equals("20")) {
mp = MediaPlayer.create(getApplicationContext(),R.raw.a021);
imageview1.setImageResource(R.drawable.quarevex_advert);
}
if (getIntent().getStringExtra("pos").equals("21")) {
mp = MediaPlayer.create(getApplicationContext(),R.raw.a022);
imageview1.setImageResource(R.drawable.quarevex_advert);
}
if (getIntent().getStringExtra("pos").equals("22")) {
mp = MediaPlayer.create(getApplicationContext(),R.raw.a023);
imageview1.setImageResource(R.drawable.quarevex_advert);
}
if (getIntent().getStringExtra("pos").equals("23")) {
mp = MediaPlayer.create(getApplicationContext(),R.raw.a024);
imageview1.setImageResource(R.drawable.quarevex_advert);
}
if (getIntent().getStringExtra("pos").equals("24")) {
mp = MediaPlayer.create(getApplicationContext(),R.raw.a025);
imageview1.setImageResource(R.drawable.quarevex_advert);
}
if (getIntent().getStringExtra("pos").equals("25")) {
mp = MediaPlayer.create(getApplicationContext(),R.raw.a026);
imageview1.setImageResource(R.drawable.quarevex_advert);
}
if (getIntent().getStringExtra("pos").equals("26")) {
mp = MediaPlayer.create(getApplicationContext(),R.raw.a027);
imageview1.setImageResource(R.drawable.quarevex_advert);
}
if (getIntent().getStringExtra("pos").equals("27")) {
mp = MediaPlayer.create(getApplicationContext(),R.raw.a028);
imageview1.setImageResource(R.drawable.quarevex_advert);
}
if (getIntent().getStringExtra("pos").equals("28")) {
mp = MediaPlayer.create(getApplicationContext(),R.raw.a029);
imageview1.setImageResource(R.drawable.quarevex_advert);
}
if (getIntent().getStringExtra("pos").equals("29")) {
mp = MediaPlayer.create(getApplicationContext(),R.raw.a030);
imageview1.setImageResource(R.drawable.quarevex_advert);
}
if (getIntent().getStringExtra("pos").equals("30")) {
mp = MediaPlayer.create(getApplicationContext(),R.raw.a031);
imageview1.setImageResource(R.drawable.quarevex_advert);
}
if (getIntent().getStringExtra("pos").equals("31")) {
mp = MediaPlayer.create(getApplicationContext(),R.raw.a032);
imageview1.setImageResource(R.drawable.quarevex_advert);
}
if (getIntent().getStringExtra("pos").equals("32")) {
mp = MediaPlayer.create(getApplicationContext(),R.raw.a033);
imageview1.setImageResource(R.drawable.quarevex_advert);
}
if (getIntent().getStringExtra("pos").equals("33")) {
mp = MediaPlayer.create(getApplicationContext(),R.raw.a034);
imageview1.setImageResource(R.drawable.quarevex_advert);
}
if (getIntent().getStringExtra("pos").equals("34")) {
mp = MediaPlayer.create(getApplicationContext(),R.raw.a035);
imageview1.setImageResource(R.drawable.quarevex_advert);
}
if (getIntent().getStringExtra("pos").equals("35")) {
mp = MediaPlayer.create(getApplicationContext(),R.raw.a036);
imageview1.setImageResource(R.drawable.quarevex_advert);
}
		// Bar range is the length in milliseconds, so progress, seek targets and
		// getCurrentPosition share one unit.
		seekbar1.setMax(mp.getDuration());
		seekbar1.setProgress(0);
		// Length shown as minutes:seconds, with integer division to whole seconds. Example: 125400
		// ms gives 125 s, 125 / 60 = 2 and 125 % 60 = 5, shown as "2:05". The first timer tick
		// that moves the bar replaces this text with the position.
		textview2.setText(String.valueOf((long)(songduration = mp.getDuration()/1000)/60).concat(":".concat(new DecimalFormat("00").format(songduration%60))));
		// Playback begins as soon as the screen opens.
		_playerStart();
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer _mp1) {
				// At the track's end the label shows the title again, the progress task is stopped
				// and the screen closes.
				textview2.setText(getIntent().getStringExtra("song"));
				_playerPause();
				finish();
			}
		});
	}
	
	@Override
	public void onBackPressed() {
		// Stops sound and progress updates before closing; the player itself is released in
		// onDestroy.
		_playerPause();
		finish();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The Timer thread and the player live until the screen is gone.
		_timer.cancel();
		// After release the player cannot be used again, so this must stay the last use of mp.
		mp.release();
	}
	/**
	 * Pauses the player and stops the progress task that _playerStart scheduled.
	 */
	public void _playerPause() {
		// The task is cancelled even when the player has already stopped, as at a track's end.
		if (mp.isPlaying()) {
			// pause is only called while the player is actually playing.
			mp.pause();
		}
		progressTask.cancel();
	}
	
	
	/**
	 * Starts the player and schedules a new progress task, so every start must be matched by a
	 * pause that cancels it.
	 */
	public void _playerStart() {
		mp.start();
		progressTask = new TimerTask() {
			@Override
			public void run() {
				// The Timer runs on its own thread, and views may only be changed on the UI
				// thread, so each tick posts its work there.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Each update fires onProgressChanged, which keeps the time label in step
						// with playback.
						seekbar1.setProgress(mp.getCurrentPosition());
					}
				});
			}
		};
		// First run after 10 ms, then every 10 ms until cancelled.
		_timer.scheduleAtFixedRate(progressTask, 10, 10);
	}
	@Deprecated
	public void showMessage(String _s) {
		// Short toast using the application context.
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		// Coordinates are relative to the window, not the screen; index 0 is x.
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		// Same as getLocationX, but index 1 is y.
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		// Both ends are included: min 3 and max 5 give nextInt(3), which is 0 to 2, plus 3, so 3
		// to 5.
		return new Random().nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		// The sparse array can hold entries whose value is false, so only positions marked true
		// are added, each as a double.
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input){
		// Converts dp to pixels using the display density; at density 2.0, an input of 10 gives
		// 20.0.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels(){
		// Width in pixels from the resources' display metrics.
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		// Height in pixels from the same metrics.
		return getResources().getDisplayMetrics().heightPixels;
	}
	
}
