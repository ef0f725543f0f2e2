package com.prilania.vtbsignin.utils;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Plays one track at a time over android.media.MediaPlayer. The player is made on the first
 * startMusic; before that (or after stopMusic) the other calls do nothing.
 */
public class MediaPlayerUtil {
    private MediaPlayer mediaPlayer;

    public MediaPlayerUtil(MediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    public boolean playerIsNull() {
        return mediaPlayer == null;
    }

    /**
     * Makes the player and prepares the track in the background; onPrepared decides when it
     * plays, and onCompletion runs when a track ends.
     */
    public void startMusic(String path, MediaPlayer.OnPreparedListener onPrepared, MediaPlayer.OnCompletionListener onCompletion) {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(onPrepared);
        mediaPlayer.setOnCompletionListener(onCompletion);
        prepare(path);
    }

    public void rePlayMusic() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    public void pauseMusic() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /**
     * Switches to another track; the listeners given to startMusic stay.
     */
    public void next(String path) {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            prepare(path);
        }
    }

    public void stopMusic() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void prepare(String path) {
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
