package com.rentalio.kitaboocloud.kitaboosdkrenderer;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.rentalio.commons.datamodel.Sentence;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.reader.events.ReaderEventSender;

/**
 * Opens the text of a VIEW Intent, shows it and reads it aloud, sentence by sentence, through the
 * read-aloud bar.
 */
public class ReaderActivity extends Activity implements AudioPlayerTTSCallback {

	private final List<Sentence> sentences = new ArrayList<Sentence>();
	// -1 until the first sentence is spoken, and again after the last or a stop.
	private int currentSentence = -1;
	private TTSAudioPlayer ttsAudioPlayer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Uri uri = getIntent().getData();
		String text = readText(uri);
		TextView textView = new TextView(this);
		textView.setText(text);
		setContentView(textView);
		// Each sentence ends after its '.', '!' or '?'.
		for (String part : text.split("(?<=[.!?])")) {
			if (!part.trim().isEmpty()) {
				sentences.add(new Sentence(part.trim()));
			}
		}

		String path = uri.getPath();
		new ReaderEventSender(this).sendBookPath(path, path.hashCode());

		ttsAudioPlayer = new TTSAudioPlayer(this);
		ttsAudioPlayer.setListeners(this);
	}

	private String readText(Uri uri) {
		try (InputStream in = getContentResolver().openInputStream(uri)) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int count;
			while ((count = in.read(buffer)) != -1) {
				out.write(buffer, 0, count);
			}
			return new String(out.toByteArray(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			Log.e("ReaderActivity", "Cannot read " + uri, e);
			return "";
		}
	}

	/**
	 * Speaks the sentence at index; past the last one, reading stops and starts again from the
	 * first on the next play.
	 */
	private void speakSentence(int index) {
		if (index >= sentences.size()) {
			currentSentence = -1;
			ttsAudioPlayer.stopAudioIfPlaying();
		} else {
			currentSentence = index;
			ttsAudioPlayer.speakAudio(sentences.get(index));
		}
	}

	@Override
	public void onPlayButtonClicked(boolean value) {
		speakSentence(currentSentence + 1);
	}

	@Override
	public void onAudioPause(boolean value) {
	}

	@Override
	public void onStopTTSPlay() {
		ttsAudioPlayer.stopAudioIfPlaying();
		currentSentence = -1;
	}

	@Override
	public void playNextSentence() {
		speakSentence(currentSentence + 1);
	}

	@Override
	public void playPreviousSentence() {
		speakSentence(Math.max(currentSentence - 1, 0));
	}

	@Override
	public void playCurrentTTSPosition(boolean value) {
		speakSentence(Math.max(currentSentence, 0));
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Back from the TTS settings screen that the bar opens.
		ttsAudioPlayer.checkTTSStatus();
	}

	@Override
	protected void onDestroy() {
		ttsAudioPlayer.shutDownTTS();
		super.onDestroy();
	}
}
