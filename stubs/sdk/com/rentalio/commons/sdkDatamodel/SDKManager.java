/*
 * A lazily created single instance stores what its three setters receive and never reads it back.
 */
package com.rentalio.commons.sdkDatamodel;

import com.rentalio.commons.notifier.GlobalDataManager;

/**
 * Stand-in for the SDK's shared player state: it keeps the values the read-aloud bar sets.
 */
public class SDKManager {

	private static SDKManager instance;
	private boolean isOnOrientationAudioPlaying;
	private GlobalDataManager.PlayerState mState;
	private boolean isTTSSpeaking;

	public static synchronized SDKManager getInstance() {
		if (instance == null) {
			instance = new SDKManager();
		}
		return instance;
	}

	public void setisOnOrientationAudioPlaying(boolean isOnOrientationAudioPlaying) {
		this.isOnOrientationAudioPlaying = isOnOrientationAudioPlaying;
	}

	public void setmState(GlobalDataManager.PlayerState mState) {
		this.mState = mState;
	}

	public void setTTSSpeaking(boolean isTTSSpeaking) {
		this.isTTSSpeaking = isTTSSpeaking;
	}
}
