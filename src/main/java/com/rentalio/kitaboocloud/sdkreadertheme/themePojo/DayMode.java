/*
 * Gson fills myData and thumbnailSlider from the theme JSON; either is null when its key is
 * absent.
 */
package com.rentalio.kitaboocloud.sdkreadertheme.themePojo;

public class DayMode {

	private MyData myData;
	private ThumbnailSlider thumbnailSlider;

	public MyData getMyData() {
		return myData;
	}

	public ThumbnailSlider getThumbnailSlider() {
		return thumbnailSlider;
	}
}
