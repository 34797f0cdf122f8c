package com.rentalio.commons.renderClient.bus;

/**
 * Stand-in for the SDK's kinds of asset a page loads for review; the reader only passes them on.
 */
public enum AssetTypeForReview {
	IMAGE, AUDIO, VIDEO
}
