/*
 * Gson-filled node linking to filterPopup, which is null when the JSON lacks it.
 */
package com.rentalio.kitaboocloud.sdkreadertheme.themePojo;

public class MyData {

	private FilterPopup filterPopup;

	public FilterPopup getFilterPopup() {
		return filterPopup;
	}
}
