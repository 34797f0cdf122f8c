package com.rentalio.commons.datamodel;

/**
 * Stand-in for the SDK's sentence model: the text of one sentence to read aloud.
 */
public class Sentence {

	private final String sentence;

	public Sentence(String sentence) {
		this.sentence = sentence;
	}

	public String getSentence() {
		return sentence;
	}
}
