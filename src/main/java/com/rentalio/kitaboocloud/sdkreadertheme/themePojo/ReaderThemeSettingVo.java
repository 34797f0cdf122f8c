/*
 * Root of the parsed theme JSON; reader is null when that key is missing.
 */
package com.rentalio.kitaboocloud.sdkreadertheme.themePojo;

public class ReaderThemeSettingVo {

	private Reader reader;

	public Reader getReader() {
		return reader;
	}
}
