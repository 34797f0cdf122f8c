package com.rentalio.commons.sdkDatamodel;

/**
 * Stand-in for the SDK's book description: the one member the reader reads.
 */
public interface ClientBookInfoInterface {
	long getBookID();
}
