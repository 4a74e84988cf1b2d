package com.android.player;

/** Stand-in for the player SDK's PlayerType (the engine a player wrapper is asked to use). (stubs/, not the real SDK) */
public enum PlayerType {
  EXO_PLAYER
}
