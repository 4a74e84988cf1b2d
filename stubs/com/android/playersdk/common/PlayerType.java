package com.android.playersdk.common;

/** Stand-in for the player SDK's PlayerType under its second package (the engine a player wrapper is asked to use). (stubs/, not the real SDK) */
public enum PlayerType {
  EXO_PLAYER
}
