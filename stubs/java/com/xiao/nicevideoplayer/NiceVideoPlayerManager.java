// Stands in for NiceVideoPlayer's manager (com.xiao.nicevideoplayer): tracks the one playing player.
package com.xiao.nicevideoplayer;

public class NiceVideoPlayerManager {
    private static final NiceVideoPlayerManager INSTANCE = new NiceVideoPlayerManager();
    private NiceVideoPlayer currentPlayer;

    public static NiceVideoPlayerManager instance() {
        return INSTANCE;
    }

    void setCurrentNiceVideoPlayer(NiceVideoPlayer player) {
        if (currentPlayer != player) releaseNiceVideoPlayer();
        currentPlayer = player;
    }

    public void releaseNiceVideoPlayer() {
        if (currentPlayer != null) {
            currentPlayer.release();
            currentPlayer = null;
        }
    }

    /**
     * This player has no full-screen or small-window mode to leave, so back is never consumed.
     */
    public boolean onBackPressd() {
        return false;
    }
}
