package com.rentalio.kitaboocloud.kitaboosdkrenderer;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.io.File;
import java.time.Duration;

/**
 * The host's part of the start: opens ReaderActivity on the text file named by -Dbook=FILE, lets
 * the main looper run, and prints each sentence the engine speaks, in order. Run it with
 * mvn -q test -Dtest=ReadAloudRunner -Dbook=FILE.
 */
@RunWith(RobolectricTestRunner.class)
public class ReadAloudRunner {

	@Test
	public void readBookAloud() {
		File book = new File(System.getProperty("book")).getAbsoluteFile();
		Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(book), "text/plain");
		ActivityController<ReaderActivity> reader = Robolectric.buildActivity(ReaderActivity.class, intent).setup();
		// The bar starts reading after one second; each finished utterance asks for the next.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		for (String sentence : shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getSpokenTextList()) {
			System.out.println("Spoken: " + sentence);
		}
		reader.destroy();
	}
}
