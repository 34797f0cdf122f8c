/*
 * Gson-filled node holding actionTextColor as the raw JSON string, null when missing.
 */
package com.rentalio.kitaboocloud.sdkreadertheme.themePojo;

public class FilterPopup {

	private String actionTextColor;

	public String getActionTextColor() {
		return actionTextColor;
	}
}
