package com.rentalio.commons.notifier;

/**
 * Stand-in for the SDK's global data holder: the player states the read-aloud bar sets.
 */
public class GlobalDataManager {

	public enum PlayerState {
		AUDIOMODE, NAVIGATION
	}
}
