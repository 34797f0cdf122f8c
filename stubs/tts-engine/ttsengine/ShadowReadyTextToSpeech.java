package ttsengine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Locale;

/**
 * Stand-in for the platform text-to-speech engine under Robolectric, whose own TextToSpeech shadow
 * never reports the engine ready and has no default voice. This one reports SUCCESS to the
 * OnInitListener on the main looper after construction, and answers getDefaultVoice() with a
 * voice of Locale.getDefault(). Registered in robolectric.properties.
 */
@Implements(TextToSpeech.class)
public class ShadowReadyTextToSpeech extends ShadowTextToSpeech {

	@Implementation
	@Override
	protected void __constructor__(Context context, final TextToSpeech.OnInitListener listener, String engine, String packageName, boolean useFallback) {
		super.__constructor__(context, listener, engine, packageName, useFallback);
		if (listener != null) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					listener.onInit(TextToSpeech.SUCCESS);
				}
			});
		}
	}

	@Implementation
	protected Voice getDefaultVoice() {
		return new Voice("default", Locale.getDefault(), Voice.QUALITY_NORMAL, Voice.LATENCY_NORMAL, false, null);
	}
}
