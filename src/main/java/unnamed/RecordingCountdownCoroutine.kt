/*
 * Runs a three-second countdown, then starts 44.1 kHz mono 16-bit microphone capture for
 * AudioRecorderViewModel. If any setup step fails, it releases the recorder, calls
 * onRecordingFailed and returns before touching shared state. Once the recorder reports RECORDING,
 * it stores the recorder and files and resets amplitude data. It then publishes RECORDING with a
 * 60-second budget and launches recordPcm on the IO dispatcher alongside amplitudeMonitor.
 */
package unnamed

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.io.File

@SuppressLint("MissingPermission")
internal suspend fun AudioRecorderViewModel.runRecordingCountdown() {
	// ── Countdown phase ───────────────────────────────────────────────────────
	for (sec in 3 downTo 1) {
		// This emits 3, 2 and 1 with STARTING status, one second apart.
		_state.update { it.copy(status = AudioRecorderViewModel.RecordingStatus.STARTING, countdown = sec) }
		delay(1_000)
	}
	
	// ── Setup recorders ───────────────────────────────────────────────────────
	val ts      = System.currentTimeMillis()
	val pcm     = File(context.cacheDir, "voice_rec_$ts.pcm")
	val wav = File(context.cacheDir, "voice_rec_$ts.wav")
	val minBuf  = AudioRecord.getMinBufferSize(
		44_100,
		AudioFormat.CHANNEL_IN_MONO,
		AudioFormat.ENCODING_PCM_16BIT
	)
	if (minBuf <= 0) { onRecordingFailed(); return }
	
	// 8_820 bytes is 100 ms of audio here (44_100 samples × 2 bytes ÷ 10). The buffer is never
	// smaller than that or than the platform minimum.
	val bufSz = maxOf(minBuf, 8_820)
	
	val ar = try {
		AudioRecord(
			MediaRecorder.AudioSource.MIC,
			44_100,
			AudioFormat.CHANNEL_IN_MONO,
			AudioFormat.ENCODING_PCM_16BIT,
			bufSz
		)
	} catch (_: Exception) { onRecordingFailed(); return }
	
	if (ar.state != AudioRecord.STATE_INITIALIZED) {
		runCatching { ar.release() }
		onRecordingFailed(); return
	}
	
	try { ar.startRecording() } catch (_: Exception) {
		runCatching { ar.release() }
		onRecordingFailed(); return
	}
	
	// startRecording can return without throwing yet not be recording, so the state is checked as
	// well.
	if (ar.recordingState != AudioRecord.RECORDSTATE_RECORDING) {
		runCatching { ar.release() }
		onRecordingFailed(); return
	}
	
	audioRecord   = ar
	pcmFile       = pcm
	wavFile       = wav
	amplitudeBars.clear()
	peakAmplitude = 0f
	isRecording   = true
	
	_state.update {
		it.copy(
			status          = AudioRecorderViewModel.RecordingStatus.RECORDING,
			remainingMs     = 60_000L,
			segmentPaths    = wav.absolutePath,
			amplitudeBars   = emptyList(),
		)
	}
	
	// ── Launch coroutines ─────────────────────────────────────────────────────
	recordJob     = viewModelScope.launch(Dispatchers.IO) {
		recordPcm(ar, bufSz, pcm)
	}
	// Any job previously held in countdownJob is cancelled before the field is reused for the
	// amplitude monitor.
	countdownJob?.cancel()
	countdownJob  = viewModelScope.launch { amplitudeMonitor() }
}
