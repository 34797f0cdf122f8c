/*
 * Loads the reader theme once from the asset reader_theme.json with Gson and keeps the parsed
 * ReaderThemeSettingVo for the process. getInstance hands out one shared controller, and
 * getReaderThemeUserSettingVo parses on the first call and returns that same object afterwards.
 */
package com.rentalio.kitaboocloud.sdkreadertheme;

import android.content.Context;

import com.google.gson.Gson;
import com.rentalio.kitaboocloud.sdkreadertheme.themePojo.ReaderThemeSettingVo;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * The reader's theme, read once from the JSON asset reader_theme.json.
 */
public class InsightReaderThemeController {

	private static final String THEME_ASSET = "reader_theme.json";
	private static InsightReaderThemeController instance;
	private final Context mContext;
	private ReaderThemeSettingVo readerThemeSettingVo;

	private InsightReaderThemeController(Context context) {
		// Holding the application context keeps the shared instance from holding on to the
		// Activity that first asked for it.
		mContext = context.getApplicationContext();
	}

	public static synchronized InsightReaderThemeController getInstance(Context context) {
		if (instance == null) {
			instance = new InsightReaderThemeController(context);
		}
		return instance;
	}

	/**
	 * Synchronized so two first calls cannot both parse; a failed read throws
	 * IllegalStateException and leaves the field null, so a later call tries again.
	 */
	public synchronized ReaderThemeSettingVo getReaderThemeUserSettingVo() {
		if (readerThemeSettingVo == null) {
			try (Reader reader = new InputStreamReader(mContext.getAssets().open(THEME_ASSET), StandardCharsets.UTF_8)) {
				readerThemeSettingVo = new Gson().fromJson(reader, ReaderThemeSettingVo.class);
			} catch (IOException e) {
				throw new IllegalStateException("Cannot read " + THEME_ASSET, e);
			}
		}
		return readerThemeSettingVo;
	}
}
