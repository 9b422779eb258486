/*
 * Declares a checked exception with no fields, message or behavior of its own.
 */
package com.torvozo.studio.p30_time_warp.feature.edit.engine.framework;

public final class AvailableLevelException extends Exception {
}
