package com.rentalio.commons.renderClient.bus;

/**
 * Stand-in for the SDK's kinds of asset a page loads; the reader only passes them on.
 */
public enum AssetType {
	IMAGE, AUDIO, VIDEO
}
