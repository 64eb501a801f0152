/*
 * Stand-in for ExoMedia 4's VideoView (com.devbrackets.android.exomedia; only 5.0.0 is served, without these
 * calls), written from the app's calls: a view that plays one video through the served ExoPlayer on a
 * TextureView, with no controls. The player is released when the view leaves the window.
 */
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;

public class VideoView extends FrameLayout {
    private final TextureView textureView;
    private SimpleExoPlayer player;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureView = new TextureView(context);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private SimpleExoPlayer player() {
        if (player == null) {
            player = new SimpleExoPlayer.Builder(getContext()).build();
            player.setVideoTextureView(textureView);
        }
        return player;
    }

    public void setVideoURI(Uri uri) {
        player().setMediaItem(MediaItem.fromUri(uri));
        player().prepare();
    }

    /** One of Player.REPEAT_MODE_OFF, _ONE, _ALL. */
    public void setRepeatMode(int repeatMode) {
        player().setRepeatMode(repeatMode);
    }

    public void start() {
        player().play();
    }

    public void pause() {
        player().pause();
    }

    public void stopPlayback() {
        player().stop();
    }

    public boolean isPlaying() {
        return player().isPlaying();
    }

    public void seekTo(long milliseconds) {
        player().seekTo(milliseconds);
    }

    public boolean setVolume(float volume) {
        player().setVolume(volume);
        return true;
    }

    /** The playback position in milliseconds. */
    public long getCurrentPosition() {
        return Math.max(0, player().getCurrentPosition());
    }

    /** The duration in milliseconds, 0 while unknown. */
    public long getDuration() {
        return Math.max(0, player().getDuration());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
