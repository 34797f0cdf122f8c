/*
 * Gson-filled node holding sliderFilledColor as an unparsed string, null if absent.
 */
package com.rentalio.kitaboocloud.sdkreadertheme.themePojo;

public class ThumbnailSlider {

	private String sliderFilledColor;

	public String getSliderFilledColor() {
		return sliderFilledColor;
	}
}
