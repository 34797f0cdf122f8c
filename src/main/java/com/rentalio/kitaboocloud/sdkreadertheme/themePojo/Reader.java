/*
 * Gson-filled node under the theme root holding dayMode, null if absent.
 */
package com.rentalio.kitaboocloud.sdkreadertheme.themePojo;

public class Reader {

	private DayMode dayMode;

	public DayMode getDayMode() {
		return dayMode;
	}
}
