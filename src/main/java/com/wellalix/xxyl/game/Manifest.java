/*
 * Declares string constants for custom permission names, each prefixed with this package, grouped
 * so code refers to them as Manifest.permission fields.
 */
package com.wellalix.xxyl.game;

public final class Manifest {
  /**
   * These are compile-time constants, so callers inline the values and must be recompiled after
   * any change.
   */
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.wellalix.xxyl.game.permission.JPUSH_MESSAGE";
    public static final String PROCESS_PUSH_MSG="com.wellalix.xxyl.game.permission.PROCESS_PUSH_MSG";
    public static final String PUSH_PROVIDER="com.wellalix.xxyl.game.permission.PUSH_PROVIDER";
    public static final String PUSH_WRITE_PROVIDER="com.wellalix.xxyl.game.permission.PUSH_WRITE_PROVIDER";
  }
}
