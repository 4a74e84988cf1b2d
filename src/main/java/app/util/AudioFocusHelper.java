/*
 * Requests and releases audio focus and turns focus changes into play and pause calls on a
 * caller-supplied PlaybackCallback. requestAudioFocus fetches the AudioManager on first use and
 * creates a listener once. On Android O and later it also builds one reusable AudioFocusRequest.
 * abandonAudioFocus releases focus through that same listener or request, so it only has an effect
 * after requestAudioFocus has run. The public fields hold this state between the two calls.
 */
package app.util;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

public class AudioFocusHelper {
    public Context context;
    public AudioManager.OnAudioFocusChangeListener focusChangeListener;
    public AudioManager audioManager;
    public AudioFocusRequest focusRequest;

    public AudioFocusHelper(Context context) {
        this.context = context;
    }

    /**
     * Returns AUDIOFOCUS_REQUEST_FAILED when no listener exists yet, and on O and later also when
     * no focus request has been built.
     */
    public int abandonAudioFocus() {
        int abandonNum = AudioManager.AUDIOFOCUS_REQUEST_FAILED;
        if (audioManager == null) {
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }
        if (audioManager != null && focusChangeListener != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                abandonNum = audioManager.abandonAudioFocus(focusChangeListener);
            } else {
                if (focusRequest != null) {
                    abandonNum = audioManager.abandonAudioFocusRequest(focusRequest);
                }
            }
        }
        return abandonNum;
    }

    /**
     * Only the listener made on the first call captures the callback. Later calls reuse that
     * listener, so a different callback passed on a later call is never invoked.
     */
    public int requestAudioFocus(final PlaybackCallback callback) {
        int focusResult = AudioManager.AUDIOFOCUS_REQUEST_FAILED;
        if (audioManager == null) {
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }
        if (focusChangeListener == null) {
            focusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
                @Override
                public void onAudioFocusChange(int focusChange) {
                    switch (focusChange) {
                        case AudioManager.AUDIOFOCUS_GAIN:
                            callback.play();
                            break;
                        case AudioManager.AUDIOFOCUS_LOSS:
                        // Permanent, transient and duckable losses all pause playback; no volume
                        // ducking is done.
                        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                            callback.pause();
                            break;
                        default:
                            break;
                    }
                }
            };
        }
        if (audioManager != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                // Before O, focus is requested on the music stream as a transient gain, while the
                // O path below asks for a full AUDIOFOCUS_GAIN.
                focusResult = audioManager.requestAudioFocus(focusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            } else {
                if (focusRequest == null) {
                    // Because delayed gain is accepted, the request may return
                    // AUDIOFOCUS_REQUEST_DELAYED; the later AUDIOFOCUS_GAIN then reaches the
                    // listener and calls play().
                    focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).setAudioAttributes(
                            new AudioAttributes.Builder()
                                    .setUsage(AudioAttributes.USAGE_MEDIA)
                                    .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE).build()
                    ).setAcceptsDelayedFocusGain(true).setOnAudioFocusChangeListener(focusChangeListener).build();
                }
                focusResult = audioManager.requestAudioFocus(focusRequest);
            }
        }
        return focusResult;
    }

    public interface PlaybackCallback {
        void play();
        void pause();
    }
}
