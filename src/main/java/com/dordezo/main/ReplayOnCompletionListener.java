/*
 * When playback finishes, rewinds the player to position zero without starting it, so the next
 * start plays from the beginning.
 */
package com.dordezo.main;

import android.media.MediaPlayer;

/**
 * 回放事件监听器
 */
final class ReplayOnCompletionListener implements MediaPlayer.OnCompletionListener {
	//主容器实例
    final ScanHouseActivity activity;

    ReplayOnCompletionListener(final ScanHouseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCompletion(final MediaPlayer mp) {
        mp.seekTo(0);
    }
}
