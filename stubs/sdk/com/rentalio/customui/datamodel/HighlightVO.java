package com.rentalio.customui.datamodel;

/**
 * Stand-in for the SDK's HighlightVO; the reader only passes it on.
 */
public class HighlightVO {
}
