/*
 * Shows a floating text-to-speech control bar in a PopupWindow and drives an Android TextToSpeech
 * engine from it, while choosing which sentence to read is left to an AudioPlayerTTSCallback given
 * through setListeners. The constructor inflates a mobile or tablet layout, and callTextToSpeech
 * binds and themes the controls, creates the engine and wires every listener before the popup is
 * shown centred. Playback starts only after the engine's asynchronous onInit has set
 * currentSystemLocale, either from a one-second delayed check or from onInit itself through
 * mPlayOnInit. The mIsSpeaking flag is shared by the buttons and the utterance listener: it gates
 * rewind and forward, and decides whether a finished utterance calls the callback again. The
 * callback is used without a null check, so setListeners must be called before any control is used
 * or playback begins.
 */
package com.rentalio.kitaboocloud.kitaboosdkrenderer;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.rentalio.commons.datamodel.Sentence;
import com.rentalio.commons.iconify.Typefaces;
import com.rentalio.commons.notifier.GlobalDataManager;
import com.rentalio.commons.sdkDatamodel.SDKManager;
import com.rentalio.commons.utils.Utils;
import com.rentalio.kitaboo.constants.ShelfUIConstants;
import com.rentalio.kitaboocloud.R;
import com.rentalio.kitaboocloud.kitaboosdkrenderer.customviews.CustomPlayerUIConstants;
import com.rentalio.kitaboocloud.sdkreadertheme.InsightReaderThemeController;
import com.rentalio.kitaboocloud.sdkreadertheme.themePojo.ReaderThemeSettingVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class TTSAudioPlayer {

	/**
	 * Created in initializeTTSObj; playerStop and shutDownTTS shut it down, and nothing here
	 * creates a new one afterwards.
	 */
	private TextToSpeech mTextToSpeech;
	/**
	 * True while reading should continue; onDone, rewind and forward read it, and pause, stop and
	 * close paths clear it.
	 */
	private boolean mIsSpeaking = false;
	private Context mContext;
	private TextView closeBtn, playPausBtn, audiIcon, fastForwardBtn, rewindBackBtn;
	private SeekBar volumeControllerBar,audioProgressBar;
	private Spinner audioSpeedSpinner;
	private ImageButton mSettingBtn;
	private Typeface typeface;
	private View ttsDialog;
	private ConstraintLayout ttsParentlayout;
	AudioManager  ttsAudioManager;
	private ReaderThemeSettingVo readerThemeSettingVo;
	private TextView txtCurrentTime,txtTotalTime,dragIcon;

	/**
	 * Last seen system rate setting in hundredths, where 100 is normal speed; setSystemSpeedRate
	 * compares against it to detect a change.
	 */
	private float _currentSystemSpeechRate;
	
	/**
	 * Stays null until onInit succeeds, so it doubles as the engine-ready flag for the delayed
	 * start and for checkTTSStatus.
	 */
	private Locale currentSystemLocale;
	private ContentResolver contentResolver;
	int viewHeigh;
	private PopupWindow startPopupWindow;
	private AudioPlayerTTSCallback _listeners;
	/**
	 * Set when the delayed start finds the engine not ready yet, so that onInit starts playback
	 * instead.
	 */
	private boolean mPlayOnInit = false;
	
	/**
	 * Builds and immediately shows the popup; the icon font comes from Utils.getFontFilePath, or
	 * the bundled font file when that path is null or empty.
	 */
	public TTSAudioPlayer(Context mContext) {
		this.mContext = mContext;
		String fontFilePath = Utils.getFontFilePath();
		if(fontFilePath != null && !fontFilePath.isEmpty()){
			typeface = Typefaces.get(mContext, fontFilePath);
		}else{
			typeface = Typefaces.get(mContext, "kitabooread.ttf");
		}
		
		// Inflated with a null parent because the view becomes the popup's content rather than
		// part of an existing hierarchy.
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (com.rentalio.epubreader.Utility.Utils.isDeviceTypeMobile(mContext)) {
			ttsDialog = inflater.inflate(R.layout.tts_mobile_new, null);
		} else {
			ttsDialog = inflater.inflate(R.layout.tts_layout_tab_new, null);
		}

		if (com.rentalio.epubreader.Utility.Utils.isDeviceTypeMobile(mContext)) {
			viewHeigh = 80;
		} else {
			viewHeigh = 60;
		}

		// The height is in dp, 80 on mobile and 60 on tablets, and is turned into the pixels that
		// PopupWindow takes.
		startPopupWindow = new PopupWindow(ttsDialog, LayoutParams.WRAP_CONTENT, (int) (viewHeigh * mContext.getResources().getDisplayMetrics().density));

		ttsParentlayout = ttsDialog.findViewById(R.id.tts_parent_layout);
		// Runs before showAtLocation so the controls are already bound, themed and wired when the
		// popup appears.
		callTextToSpeech();

		startPopupWindow.showAtLocation(ttsParentlayout, Gravity.CENTER, 0, 0);
		ttsParentlayout.setBackgroundDrawable(Utils.getRectAngleDrawable(Color.parseColor("#fafafa"), new float[] { 2, 2, 2, 2, 2, 2, 2, 2 }, 2, Color.parseColor("#000000")));

	}

    public void callTextToSpeech() {
		// Loaded first because the colour calls below and setupSeekBar read it.
		readerThemeSettingVo = InsightReaderThemeController.getInstance(mContext).getReaderThemeUserSettingVo();
		mSettingBtn = ttsDialog.findViewById(R.id.setting);
		ttsAudioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
		closeBtn = ttsDialog.findViewById(R.id.closeBtn);
		playPausBtn = ttsDialog.findViewById(R.id.playPauseBtn);
		audiIcon = ttsDialog.findViewById(R.id.audioIcon);
		fastForwardBtn = ttsDialog.findViewById(R.id.forwardBtn);
		rewindBackBtn = ttsDialog.findViewById(R.id.rewindBtn);
		audioSpeedSpinner = ttsDialog.findViewById(R.id.audioSpeedSpinner);
		volumeControllerBar = ttsDialog.findViewById(R.id.volumeControlBar);
		audioProgressBar = ttsDialog.findViewById(R.id.audioProgress);
		txtCurrentTime = ttsDialog.findViewById(R.id.txtCurrentTime);
		txtTotalTime = ttsDialog.findViewById(R.id.txtTotalTime);
		dragIcon = ttsDialog.findViewById(R.id.dragIcon);
		// Every control takes the same day-mode filter-popup action text colour; Color.parseColor
		// throws IllegalArgumentException if that string is malformed.
		closeBtn.setTextColor(Color.parseColor(readerThemeSettingVo.getReader().getDayMode().getMyData().getFilterPopup().getActionTextColor()));
		playPausBtn.setTextColor(Color.parseColor(readerThemeSettingVo.getReader().getDayMode().getMyData().getFilterPopup().getActionTextColor()));
		audiIcon.setTextColor(Color.parseColor(readerThemeSettingVo.getReader().getDayMode().getMyData().getFilterPopup().getActionTextColor()));
		fastForwardBtn.setTextColor(Color.parseColor(readerThemeSettingVo.getReader().getDayMode().getMyData().getFilterPopup().getActionTextColor()));
		rewindBackBtn.setTextColor(Color.parseColor(readerThemeSettingVo.getReader().getDayMode().getMyData().getFilterPopup().getActionTextColor()));
		closeBtn.setTextColor(Color.parseColor(readerThemeSettingVo.getReader().getDayMode().getMyData().getFilterPopup().getActionTextColor()));
		dragIcon.setBackgroundColor(Color.parseColor(readerThemeSettingVo.getReader().getDayMode().getMyData().getFilterPopup().getActionTextColor()));
		dragIcon.setTextColor(mContext.getResources().getColor(R.color.white));
		// The order matters: setupSeekBar needs the bound seek bars, and the speed spinner wired
		// in setActionOnTTSClick calls mTextToSpeech, so initializeTTSObj must run before it.
		setupSeekBar();
		initializeTTSObj();
		setTTSFonts();
		setActionOnTTSClick();
		setAudioSeekBar();
		// Playback starts one second later on the main thread. TextToSpeech reports readiness
		// through onInit asynchronously; if it has not by then, onInit starts playback instead.
		Handler playAudioHandler = new Handler(Looper.getMainLooper());
		playAudioHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// A non-null locale means onInit has already succeeded, so the engine can be used
				// right away.
				if (currentSystemLocale != null) {
					playAudio();
				} else {
					mPlayOnInit = true;
				}
			}
		},1000);

	}

	/*
	 * Audio progress bar listener; its callbacks are currently empty.
	 * */

public void setAudioSeekBar(){
		audioProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}
		});
}
	

	public void setActionOnTTSClick() {

		// x and y are the popup's offset from its centred gravity, kept between drags; dx and dy
		// are the touch-down point less that offset. For example, down at (300,500) and moving to
		// (340,520) gives update(40,20); a second drag, down at (100,100) and moving to (110,100),
		// gives update(50,20). Returning true consumes every event, so the icon gets no clicks.
		dragIcon.setOnTouchListener(new View.OnTouchListener() {
			private int dx = 0;
			private int  dy = 0;
			private int x = 0;
			private int y = 0;

			@Override
			public boolean onTouch(View view, MotionEvent event) {
				final int X = (int) event.getRawX();
				final int Y = (int) event.getRawY();
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						dx = X - x;
						dy = Y - y;
						break;
					case MotionEvent.ACTION_MOVE:
						x = X - dx;
						y = Y - dy;
						Log.d("test", "x: "+ x + " y: " + y);
						// Width and height of -1 keep the popup's current size, so only the
						// position changes; force makes the update apply immediately.
						startPopupWindow.update(x, y, -1, -1, true);
						break;
				}
				return true;
			}
		});
		
		playPausBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// The state lives in the button text: only text matching READ_PLAY,
					// case-insensitively, counts as paused, and setTTSFonts sets that text first.
					if (playPausBtn.getText().toString().equalsIgnoreCase(CustomPlayerUIConstants.READ_PLAY)) {
						playPausBtn.setText(CustomPlayerUIConstants.READ_PAUSE);
						playPausBtn.setContentDescription(mContext.getResources().getString(R.string.pause_audio_talk_back));
						// Starting records the playing state in SDKManager and asks the callback
						// for the current position with playCurrentTTSPosition(true).
						SDKManager.getInstance().setisOnOrientationAudioPlaying(true);
						mIsSpeaking = true;
						playCurrentTTSPosition();
					} else {
						playPausBtn.setText(CustomPlayerUIConstants.READ_PLAY);
						playPausBtn.setContentDescription(mContext.getResources().getString(R.string.play_audio_talk_back));
						// mIsSpeaking is cleared before the engine is stopped, so any later onDone
						// does not ask the callback to continue.
						mIsSpeaking = false;
						SDKManager.getInstance().setisOnOrientationAudioPlaying(false);
						setAudioStatusPause(false);
						stopAudioIfPlaying();

					}
					// Both branches leave the player in AUDIOMODE.
					SDKManager.getInstance().setmState(GlobalDataManager.PlayerState.AUDIOMODE);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		try{
			// The bar uses the music stream's own volume steps as its range, not a percentage, and
			// starts at the current level.
			volumeControllerBar.setMax(ttsAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
			volumeControllerBar.setProgress(ttsAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
			// The listener is attached after setProgress, so setting the initial level does not
			// write the stream volume back.
			volumeControllerBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				@Override
				public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
					// Flags of 0 change the volume without showing the system volume panel.
					ttsAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
					// A level of 0 swaps the icon to the mute glyph; any other level restores the
					// normal audio glyph.
					if(progress == 0){
						audiIcon.setTypeface(typeface);
						audiIcon.setAllCaps(false);
						audiIcon.setText(ShelfUIConstants.TTS_AUDIO_MUTE_ICON);
					}else {
						audiIcon.setTypeface(typeface);
						audiIcon.setAllCaps(false);
						audiIcon.setText(ShelfUIConstants.TTS_AUDIO_ICON);
					}
				}

				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {

				}

				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {

				}
			});
		}catch (Exception e){
			e.printStackTrace();
		}

		List<String> spinArray = new ArrayList<String>();
		spinArray.add("0.5x");
		spinArray.add("0.75x");
		spinArray.add("1.0x");
		spinArray.add("1.25x");
		spinArray.add("1.5x");
		spinArray.add("1.75x");
		spinArray.add("2.0x");
		ArrayAdapter<String> adapter;
		if (com.rentalio.epubreader.Utility.Utils.isDeviceTypeMobile(mContext)) {
			adapter = new ArrayAdapter<String>(mContext, R.layout.spinner_item_list, spinArray);
		} else {
			adapter = new ArrayAdapter<String>(mContext, R.layout.spinner_item_list_tab, spinArray);
		}
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		audioSpeedSpinner.setAdapter(adapter);
		// Index 2 is "1.0x", matching the 1.0f rate onInit sets.
		audioSpeedSpinner.setSelection(2);
		audioSpeedSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

				// Maps the label to a rate where 1.0 is normal speed, for example "1.25x" gives
				// 1.25f; a label with no case keeps 1.0f.
				String speed = adapterView.getSelectedItem().toString();
				Float currentFloat = 1.0f;
				switch (speed) {
					case "1.0x":
						currentFloat = 1.0f;
						break;
					case "0.75x":
						currentFloat = 0.75f;
						break;
					case "1.25x":
						currentFloat = 1.25f;
						break;
					case "1.5x":
						currentFloat = 1.5f;
						break;
					case "0.5x":
						currentFloat = 0.5f;
						break;
					case "1.75x":
						currentFloat = 1.75f;
						break;
					case "2.0x":
						currentFloat = 2.0f;
						break;
				}
				mTextToSpeech.setSpeechRate(currentFloat);
			}
			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {

			}
		});

		closeBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {

					// Clears the SDKManager speaking flag and returns the player to NAVIGATION
					// before telling the callback and dismissing; the engine itself is not stopped
					// here.
					SDKManager.getInstance().setTTSSpeaking(false);
					SDKManager.getInstance().setmState(GlobalDataManager.PlayerState.NAVIGATION);
					_listeners.onStopTTSPlay();
					startPopupWindow.dismiss();

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		
		rewindBackBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Acts only while reading; it shows the pause glyph and asks the callback for the
				// previous sentence.
				if (mIsSpeaking) {
					try {
						playPausBtn.setText(CustomPlayerUIConstants.READ_PAUSE);
						_listeners.playPreviousSentence();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});
		
		fastForwardBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same as rewind, but asks the callback for the next sentence.
				if (mIsSpeaking) {
					try {
						playPausBtn.setText(CustomPlayerUIConstants.READ_PAUSE);
						_listeners.playNextSentence();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});
	}

	/**
	 * Each control shows a glyph from the icon typeface; setAllCaps(false) keeps the glyph text
	 * from being upper-cased into another character.
	 */
	public void setTTSFonts(){
		closeBtn.setTypeface(typeface);
		closeBtn.setAllCaps(false);
		closeBtn.setText(ShelfUIConstants.READALOUD_CLOSE_IC_TEXT);
        
        playPausBtn.setTypeface(typeface);
        playPausBtn.setAllCaps(false);
        // The initial READ_PLAY text is what the play/pause handler compares against to decide the
        // state.
        playPausBtn.setText(CustomPlayerUIConstants.READ_PLAY);
        
        audiIcon.setTypeface(typeface);
        audiIcon.setAllCaps(false);
        audiIcon.setText(ShelfUIConstants.TTS_AUDIO_ICON);

        fastForwardBtn.setTypeface(typeface);
        fastForwardBtn.setAllCaps(false);
        fastForwardBtn.setText(ShelfUIConstants.TTS_FORWARD_ICON);
        
        rewindBackBtn.setTypeface(typeface);
        rewindBackBtn.setAllCaps(false);
        rewindBackBtn.setText(ShelfUIConstants.TTS_REWIND_ICON);

		dragIcon.setTypeface(typeface);
		dragIcon.setAllCaps(false);
		dragIcon.setText(ShelfUIConstants.TTS_DRAG_DIALOG_ICON);
	}
	
	/**
     ** Styles the volume and audio progress seek bars and their thumbs.
     **/
	private void setupSeekBar(){
		
		int sliderFilledColor = Color.parseColor(readerThemeSettingVo.getReader().getDayMode().getThumbnailSlider().getSliderFilledColor());
		
		
		volumeControllerBar.getProgressDrawable().setColorFilter(mContext.getResources().getColor(R.color.transparent), PorterDuff.Mode.SRC_ATOP);
		audioProgressBar.getProgressDrawable().setColorFilter(mContext.getResources().getColor(R.color.transparent), PorterDuff.Mode.SRC_ATOP);
		
		GradientDrawable sd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[] {sliderFilledColor, sliderFilledColor});
		sd.setShape(GradientDrawable.OVAL);
		sd.setSize(2,2);
		sd.setStroke(0, Color.BLACK);
		// Both thumbs are solid ovals in the action text colour built by getSeekBarGradient, and
		// both bars then get the tts_progress_seek drawable.
		volumeControllerBar.setThumb(this.getSeekBarGradient(Color.parseColor(readerThemeSettingVo.getReader().getDayMode().getMyData().getFilterPopup().getActionTextColor())));
		volumeControllerBar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.tts_progress_seek));

		audioProgressBar.setThumb(this.getSeekBarGradient(Color.parseColor(readerThemeSettingVo.getReader().getDayMode().getMyData().getFilterPopup().getActionTextColor())));
		audioProgressBar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.tts_progress_seek));
	

	}

	private void initializeTTSObj() {
		// onInit arrives asynchronously; on any status other than ERROR it adopts the default
		// voice's locale, stores the system rate and resets the speech rate to 1.0.
		mTextToSpeech = new TextToSpeech(mContext, new TextToSpeech.OnInitListener() {
			
			@Override
			public void onInit(final int status) {
				if (status != TextToSpeech.ERROR) {
					
					// currentSystemLocale is first set here. checkTTSStatus does nothing while it is
					// null.
					currentSystemLocale = mTextToSpeech.getDefaultVoice().getLocale();
					contentResolver = mContext.getContentResolver();
					// Settings.Secure returns 100, normal speed, when the setting has no value.
					_currentSystemSpeechRate = Settings.Secure.getInt(contentResolver, "tts_default_rate", 100);
					mTextToSpeech.setLanguage(currentSystemLocale);
					mTextToSpeech.setSpeechRate(1.0f);
					// Plays only if the delayed start has already asked for it and the popup is
					// still showing, so a popup closed in the meantime does not start audio.
					if (mPlayOnInit && startPopupWindow.isShowing()) {
						playAudio();
					}
				}
			}
		});
		
		mTextToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
			
			@Override
			public void onStart(String utteranceId) {}
			
			@Override
			public void onError(String utteranceId) {}
			
			@Override
			public void onDone(String utteranceId) {
				if(mIsSpeaking)	{
					_listeners.onPlayButtonClicked(true);
				}
			}
		});
		
		mSettingBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// FLAG_ACTIVITY_NEW_TASK is needed because mContext may not be an Activity; before
				// ICE_CREAM_SANDWICH the settings screen is opened by its explicit component
				// instead.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
					Intent intent = new Intent();
					intent.setAction("com.android.settings.TTS_SETTINGS");
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					mContext.startActivity(intent);
				} else {
					Intent intent = new Intent();
					intent.addCategory(Intent.CATEGORY_LAUNCHER);
					intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.TextToSpeechSettings"));
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					mContext.startActivity(intent);
				}
			}
		});
	}
	
	/**
	 * Toggles reading: a speaking engine is stopped and the screen may sleep again; otherwise the
	 * screen is kept awake and the callback is asked to supply speech.
	 */
	private void playAudioWithoutSmil() {
		
		if (mTextToSpeech.isSpeaking()) {
			
			mTextToSpeech.stop();
			mIsSpeaking = false;
			com.rentalio.kitaboocloud.utils.Utils.keepScreenAwake(false, mContext);
			
		} else {
			
			mIsSpeaking = true;
			com.rentalio.kitaboocloud.utils.Utils.keepScreenAwake(true, mContext);
			_listeners.onPlayButtonClicked(true);
			
		}
	}

	/**
	 * QUEUE_FLUSH drops whatever is queued or playing, and the fixed utterance id is what onDone
	 * later receives; this speak overload with a Bundle needs API 21.
	 */
	public void speakAudio(final Sentence _currentSentence) {
		HashMap<String, String> myHashAlarm = new HashMap();
		myHashAlarm.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "stringId");
		mTextToSpeech.speak(_currentSentence.getSentence(), TextToSpeech.QUEUE_FLUSH, null, "utteranceId");
	}

	/**
	 * After shutdown the engine cannot speak again, so this is meant for final teardown.
	 */
	public void playerStop() {
		mIsSpeaking = false;
		if(mTextToSpeech != null) {
			mTextToSpeech.stop();
			mTextToSpeech.shutdown();
		}
	}
	
	/**
	 * Unlike playerStop, this keeps the engine so it can speak again.
	 */
	public void stopAudioIfPlaying(){
		if (mTextToSpeech != null) {
			mIsSpeaking = false;
			mTextToSpeech.stop();
		}
	}
	
	public void shutDownTTS(){
		if(mTextToSpeech!= null){
			// Runs the close handler first, which updates state, notifies the callback and
			// dismisses the popup, then stops and releases the engine.
			closeBtn.callOnClick();
			mIsSpeaking  = false;
			mTextToSpeech.stop();
			mTextToSpeech.shutdown();
		}
	}

	public void speakTappedText(final Sentence _currentSentence) {
    	// Stops current speech explicitly before speaking the tapped sentence with QUEUE_FLUSH.
    	mTextToSpeech.stop();
		HashMap<String, String> myHashAlarm = new HashMap();
		myHashAlarm.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "stringId");
		mTextToSpeech.speak(_currentSentence.getSentence(), TextToSpeech.QUEUE_FLUSH, null, "utteranceId");
    }
	
	// Call back
	public void setListeners(AudioPlayerTTSCallback listener) {
		_listeners = listener;
	}
	
	/**
	 * Both gradient stops use the same colour, so the oval is solid; its size comes from an
	 * integer resource, with a 2px stroke in the same colour.
	 */
	private GradientDrawable getSeekBarGradient(int color){
		GradientDrawable sd = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[] {color, color});
		sd.setShape(GradientDrawable.OVAL);
		sd.setSize(mContext.getResources().getInteger(R.integer.tts_seekbar_thumb_size), mContext.getResources().getInteger(R.integer.tts_seekbar_thumb_size));
		sd.setStroke(2, color);
		return sd;
	}

	/**
	 * Re-syncs rate and locale with the system settings. This is a no-op until the engine has
	 * initialised, which sets currentSystemLocale.
	 */
	public void checkTTSStatus() {
		if (mTextToSpeech != null && currentSystemLocale != null) {
			setSystemSpeedRate();
				// setLanguage is called only when the engine's default voice locale differs from
				// the cached one.
				Locale defaultLocale = mTextToSpeech.getDefaultVoice().getLocale();
				if(!currentSystemLocale.equals(defaultLocale)){
					currentSystemLocale = defaultLocale;
					mTextToSpeech.setLanguage(currentSystemLocale);
				}
			}
		}

    private void setSystemPitchRate(){
		Settings.Secure.getInt(mContext.getContentResolver(), "tts_default_pitch", 100);
	}
	
	/**
	 * For example, a setting of 150 against a cached 100 stores 150 and sets rate 1.5f; an
	 * unchanged setting skips the call, so a rate picked in the spinner stays until the system
	 * setting changes.
	 */
	private void setSystemSpeedRate(){
		float currentSpeed = Settings.Secure.getInt(mContext.getContentResolver(), "tts_default_rate", 100);
		if(_currentSystemSpeechRate != currentSpeed){
			_currentSystemSpeechRate = currentSpeed;
			mTextToSpeech.setSpeechRate(currentSpeed/100);
		}
	}

	public void dissmissTTSDialog() {
		// Matches the close button except that it does not clear the SDKManager speaking flag.
		SDKManager.getInstance().setmState(GlobalDataManager.PlayerState.NAVIGATION);
		_listeners.onStopTTSPlay();
		startPopupWindow.dismiss();
	}

	private void playCurrentTTSPosition() {
		// Wrappers that forward to the callback, so setListeners must have been called first.
		_listeners.playCurrentTTSPosition(true);
	}

	private void setAudioStatusPause(boolean isPause){
		_listeners.onAudioPause(isPause);
	}

	private void playAudio(){
		// Shows the pause state first; because mIsSpeaking is already true, the branch taken in
		// playAudioWithoutSmil depends only on whether the engine is speaking.
		playPausBtn.setText(CustomPlayerUIConstants.READ_PAUSE);
		playPausBtn.setContentDescription(mContext.getResources().getString(R.string.pause_audio_talk_back));
		SDKManager.getInstance().setisOnOrientationAudioPlaying(true);
		mIsSpeaking = true;
		playAudioWithoutSmil();
	}

	private void changeButtonStatus(TextView button, boolean isChecked){
		button.setEnabled(isChecked);
	}
	/**
	 * Re-enables the button 500 ms later on the main thread.
	 */
	private void enableButton(final TextView button){
		final Handler changingButtonHandler=new Handler(Looper.getMainLooper());
		changingButtonHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				button.setEnabled(true);
			}
		},500);
	}
}
