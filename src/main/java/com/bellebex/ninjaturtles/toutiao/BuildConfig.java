package com.bellebex.ninjaturtles.toutiao;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
