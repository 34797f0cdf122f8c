package com.rentalio.commons.datamodel;

/**
 * Stand-in for the SDK's page model; the reader only passes it on.
 */
public interface IPage {
}
