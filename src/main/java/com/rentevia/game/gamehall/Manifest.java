/*
 * Holds custom Android permission names as string constants, each prefixed with the app's package
 * name so every such name differs from other apps' permissions.
 */
package com.rentevia.game.gamehall;

public final class Manifest {
  public static final class permission {
    /**
     * For JPush
     */
    public static final String JPUSH_MESSAGE="com.rentevia.game.gamehall.permission.JPUSH_MESSAGE";
    /**
     * Each value is the full permission string, so it has to match, character for character, the
     * name it refers to.
     */
    public static final String PROCESS_PUSH_MSG="com.rentevia.game.gamehall.permission.PROCESS_PUSH_MSG";
    public static final String PUSH_PROVIDER="com.rentevia.game.gamehall.permission.PUSH_PROVIDER";
    public static final String PUSH_WRITE_PROVIDER="com.rentevia.game.gamehall.permission.PUSH_WRITE_PROVIDER";
  }
}
