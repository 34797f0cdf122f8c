package com.rentalio.bookreader.views.audiobook.model;

/**
 * Stand-in for the SDK's audio book model; AudioBookItem only holds it.
 */
public class HDAudioBookModel {
}
