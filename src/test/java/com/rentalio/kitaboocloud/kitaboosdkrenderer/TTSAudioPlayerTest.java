/*
 * Tests TTSAudioPlayer on a bare Activity under Robolectric, with a callback that records into
 * asked the name of each method the bar calls. openBar builds the player, which shows its popup
 * bar and creates a TextToSpeech engine. The tests then click the bar's controls, move its seek
 * bar and spinner, drag its handle or advance the main looper. They check the recorded calls, the
 * engine's state and rate, the music stream volume and the popup's position and size.
 */
package com.rentalio.kitaboocloud.kitaboosdkrenderer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.rentalio.commons.datamodel.Sentence;
import com.rentalio.kitaboo.constants.ShelfUIConstants;
import com.rentalio.kitaboocloud.R;
import com.rentalio.kitaboocloud.kitaboosdkrenderer.customviews.CustomPlayerUIConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TTSAudioPlayerTest {

	/**
	 * Callback names in call order; tests compare whole lists, so both order and repeats count.
	 */
	private final List<String> asked = new ArrayList<String>();
	private Activity activity;
	private TTSAudioPlayer player;
	private PopupWindow bar;
	private TextToSpeech engine;

	@Before
	public void openBar() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		player = new TTSAudioPlayer(activity);
		player.setListeners(new AudioPlayerTTSCallback() {
			public void onPlayButtonClicked(boolean value) { asked.add("onPlayButtonClicked"); }
			public void onAudioPause(boolean value) { asked.add("onAudioPause"); }
			public void onStopTTSPlay() { asked.add("onStopTTSPlay"); }
			public void playNextSentence() { asked.add("playNextSentence"); }
			public void playPreviousSentence() { asked.add("playPreviousSentence"); }
			public void playCurrentTTSPosition(boolean value) { asked.add("playCurrentTTSPosition"); }
		});
		// Fetched right after the player is built, so bar and engine are the ones this player just
		// created.
		bar = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
	}

	private void oneSecondLater() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	private <T extends View> T control(int id) {
		return bar.getContentView().findViewById(id);
	}

	private int engineRate() {
		// Reads the rate from TextToSpeech's private mParams bundle by reflection; the tests
		// expect 100 at the default speed and 150 after choosing 1.5x.
		return ((Bundle) ReflectionHelpers.getField(engine, "mParams")).getInt(TextToSpeech.Engine.KEY_PARAM_RATE);
	}

	@Test
	public void startsReadingOneSecondAfterOpening() {
		assertTrue(bar.isShowing());
		assertTrue(asked.isEmpty());
		// Nothing is asked before the one-second delay; after it, onPlayButtonClicked is the only
		// call.
		oneSecondLater();
		assertEquals(Arrays.asList("onPlayButtonClicked"), asked);

		// speakAudio hands the sentence text straight to the engine.
		player.speakAudio(new Sentence("Call me Ishmael."));
		assertEquals("Call me Ishmael.", shadowOf(engine).getLastSpokenText());
	}

	@Test
	public void pauseStopsTheEngineAndPlayAsksForTheCurrentPositionAgain() {
		oneSecondLater();
		TextView playPause = control(R.id.playPauseBtn);
		// After the automatic start the button shows the pause glyph; each click swaps glyph and
		// state.
		assertEquals(CustomPlayerUIConstants.READ_PAUSE, playPause.getText().toString());

		playPause.performClick();
		// Pausing stops the engine and reports onAudioPause; playing again asks for
		// playCurrentTTSPosition, not the next sentence, so the paused sentence starts over.
		assertTrue(shadowOf(engine).isStopped());
		assertEquals(CustomPlayerUIConstants.READ_PLAY, playPause.getText().toString());

		playPause.performClick();
		assertEquals(CustomPlayerUIConstants.READ_PAUSE, playPause.getText().toString());
		assertEquals(Arrays.asList("onPlayButtonClicked", "onAudioPause", "playCurrentTTSPosition"), asked);
	}

	@Test
	public void skipsOnlyWhilePlaying() {
		oneSecondLater();
		// While playing, forward and rewind map to playNextSentence and playPreviousSentence.
		control(R.id.forwardBtn).performClick();
		control(R.id.rewindBtn).performClick();
		assertEquals(Arrays.asList("onPlayButtonClicked", "playNextSentence", "playPreviousSentence"), asked);

		// Once paused, both skip buttons are ignored, so asked stays empty.
		control(R.id.playPauseBtn).performClick();
		asked.clear();
		control(R.id.forwardBtn).performClick();
		control(R.id.rewindBtn).performClick();
		assertTrue(asked.isEmpty());
	}

	@Test
	public void volumeZeroMutesTheMusicStream() {
		SeekBar volume = control(R.id.volumeControlBar);
		AudioManager audioManager = (AudioManager) activity.getSystemService(Activity.AUDIO_SERVICE);
		// The seek bar writes straight to STREAM_MUSIC, so 5 reads back as 5; at 0 the speaker
		// glyph turns into the mute glyph.
		volume.setProgress(5);
		assertEquals(5, audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertEquals(ShelfUIConstants.TTS_AUDIO_ICON, ((TextView) control(R.id.audioIcon)).getText().toString());

		volume.setProgress(0);
		assertEquals(0, audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertEquals(ShelfUIConstants.TTS_AUDIO_MUTE_ICON, ((TextView) control(R.id.audioIcon)).getText().toString());
	}

	@Test
	public void speedChoiceSetsTheEngineRate() {
		oneSecondLater();
		// The rate is 100 before any choice; spinner item 4 is 1.5x, which gives 150.
		assertEquals(100, engineRate());
		Spinner speed = control(R.id.audioSpeedSpinner);
		speed.setSelection(4);
		// Idles the looper so the spinner's selection callback runs before the rate is read.
		oneSecondLater();

		assertEquals("1.5x", speed.getSelectedItem());
		assertEquals(150, engineRate());
	}

	@Test
	public void closeTellsTheCallbackAndDismissesTheBar() {
		// Close reports only onStopTTSPlay, with no pause call, and dismisses the popup.
		control(R.id.closeBtn).performClick();

		assertEquals(Arrays.asList("onStopTTSPlay"), asked);
		assertFalse(bar.isShowing());
	}

	@Test
	public void aSecondDragMovesTheBarOnFromWhereTheFirstLeftIt() {
		View handle = control(R.id.dragIcon);
		// The first drag moves by (40, 20) and the second by (10, 0); the expected (50, 20) shows
		// that offsets add up rather than each drag starting from the origin.
		drag(handle, 300, 500, 340, 520);
		drag(handle, 100, 100, 110, 100);

		WindowManager.LayoutParams position = (WindowManager.LayoutParams) bar.getContentView().getRootView().getLayoutParams();
		assertEquals(50, position.x);
		assertEquals(20, position.y);
	}

	private void drag(View handle, float fromX, float fromY, float toX, float toY) {
		// Down, one move and up at time zero; the bar is expected to move by the move's offset
		// from the down point.
		handle.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
		handle.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, toX, toY, 0));
		handle.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, toX, toY, 0));
	}

	@Test
	@Config(qualifiers = "sw600dp-xxhdpi")
	public void tabletOpensTheTabletLayout() {
		// The sw600dp qualifier selects the tablet layout: a bar 180 high and 26sp glyphs,
		// converted at xxhdpi density so the sizes compare in pixels.
		float tabletGlyphSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 26, activity.getResources().getDisplayMetrics());

		assertEquals(180, bar.getHeight());
		assertEquals(tabletGlyphSize, ((TextView) control(R.id.playPauseBtn)).getTextSize(), 0.01f);
	}

	@Test
	public void checkTTSStatusAppliesAChangedSystemRate() {
		// The first check plus one second of looper time let the engine settle; after the system
		// rate changes to 150, a second check applies it at once, with no more idling.
		player.checkTTSStatus();
		oneSecondLater();
		Settings.Secure.putInt(activity.getContentResolver(), "tts_default_rate", 150);

		player.checkTTSStatus();
		assertEquals(150, engineRate());
	}
}
