package com.rentalio.customui.datamodel;

/**
 * Stand-in for the SDK's SearchItemVO; the reader only passes it on.
 */
public class SearchItemVO {
}
