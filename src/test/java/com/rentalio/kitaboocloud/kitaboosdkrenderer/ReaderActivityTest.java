/*
 * Drives ReaderActivity under Robolectric on a three-sentence temporary file and checks what the
 * TextToSpeech engine speaks. openBook writes the file, launches the Activity with a VIEW Intent
 * and returns the shadow of the engine the read-aloud bar created. One test lets the bar start on
 * its own and expects all three sentences, then a stop; the other presses rewind on the first
 * sentence.
 */
package com.rentalio.kitaboocloud.kitaboosdkrenderer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.rentalio.kitaboocloud.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ReaderActivityTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private ShadowTextToSpeech openBook() throws IOException {
		File book = folder.newFile("book.txt");
		// Splitting after '.', '!' and '?' gives "One fish.", " Two fish!", "\nRed fish?" and " ";
		// trimming and dropping blanks leaves the three sentences asserted below.
		Files.write(book.toPath(), "One fish. Two fish!\nRed fish? ".getBytes(StandardCharsets.UTF_8));
		Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(book), "text/plain");
		Robolectric.buildActivity(ReaderActivity.class, intent).setup();
		return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
	}

	@Test
	public void readsTheTextSentenceBySentenceThenStops() throws IOException {
		ShadowTextToSpeech engine = openBook();
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		looper.idleFor(Duration.ofSeconds(1));

		assertEquals(Arrays.asList("One fish.", "Two fish!", "Red fish?"), engine.getSpokenTextList());
		// After the last sentence speakSentence runs past the end, stops the engine and resets to
		// -1; five more seconds bring nothing new, so reading doesn't restart unasked.
		assertTrue(engine.isStopped());
		looper.idleFor(Duration.ofSeconds(5));
		assertEquals(3, engine.getSpokenTextList().size());
	}

	@Test
	public void skipBackOnTheFirstSentenceSpeaksItAgain() throws IOException {
		ShadowTextToSpeech engine = openBook();
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		// Runs one task at a time so the rewind click lands while the first sentence is current.
		while (engine.getSpokenTextList().isEmpty()) {
			looper.runOneTask();
		}

		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rewindBtn).performClick();
		// Rewind at index 0 is clamped by Math.max to 0, so the first sentence is spoken a second
		// time.
		assertEquals(Arrays.asList("One fish.", "One fish."), engine.getSpokenTextList());
	}
}
