/*
 * Declares callbacks for TTS playback: play, pause and stop, stepping to the next or previous
 * sentence, and playing the current position.
 */
package com.rentalio.kitaboocloud.kitaboosdkrenderer

interface AudioPlayerTTSCallback {
    fun onPlayButtonClicked(value: Boolean)
    fun onAudioPause(value: Boolean)
    fun onStopTTSPlay()
    fun playNextSentence()
    fun playPreviousSentence()
    fun playCurrentTTSPosition(value: Boolean)
}
