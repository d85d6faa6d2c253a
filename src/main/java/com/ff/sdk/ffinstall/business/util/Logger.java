/*
 * Static logging hooks whose bodies are all empty, so every call from the other helpers has no
 * effect.
 */
package com.ff.sdk.ffinstall.business.util;

public class Logger {
    public static void logStart() {
    }

    public static void logInfo(String message) {
    }

    public static void logStop() {
    }

    public static void logError(String message) {
    }

    public static void logUnsupported() {
    }

    public static void logWarning(String message) {
    }
}
