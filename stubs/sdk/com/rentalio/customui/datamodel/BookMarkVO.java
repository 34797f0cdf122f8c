package com.rentalio.customui.datamodel;

/**
 * Stand-in for the SDK's BookMarkVO; the reader only passes it on.
 */
public class BookMarkVO {
}
