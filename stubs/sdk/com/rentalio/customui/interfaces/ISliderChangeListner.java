package com.rentalio.customui.interfaces;

/**
 * Stand-in for the SDK's page slider listener; the reader only passes it on.
 */
public interface ISliderChangeListner {
}
