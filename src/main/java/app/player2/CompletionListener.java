/*
 * Relays the media player's completion to the video player's playback callback as onFinished,
 * which for a play queue advances one item.
 */
package app.player2;

import android.media.MediaPlayer;

import kotlin.jvm.internal.Intrinsics;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final VideoPlayer videoPlayer;

    public CompletionListener(VideoPlayer videoPlayer) {
        this.videoPlayer = videoPlayer;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        Playback.PlaybackCallback playbackCallback = videoPlayer.callback;
        // A null callback throws NullPointerException here.
        Intrinsics.checkNotNull(playbackCallback);
        playbackCallback.onFinished();
    }
}
