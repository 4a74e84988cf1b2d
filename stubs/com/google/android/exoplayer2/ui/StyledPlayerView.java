package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Player;

/**
 * Stand-in for ExoPlayer 2's StyledPlayerView: an empty FrameLayout that holds the player it is
 * given. It draws no video and no controls. (stubs/, not the real library)
 */
public class StyledPlayerView extends FrameLayout {

  @Nullable private Player player;

  public StyledPlayerView(Context context) {
    this(context, null);
  }

  public StyledPlayerView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public StyledPlayerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /** Passing null detaches the current player. */
  public void setPlayer(@Nullable Player player) {
    this.player = player;
  }

  @Nullable
  public Player getPlayer() {
    return player;
  }
}
