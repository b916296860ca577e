/*
 * Stand-in for the LINE SDK's LineApiResponseCode (linesdk, not served by the registry).
 */
package com.linecorp.linesdk;

public enum LineApiResponseCode {
    SUCCESS,
    CANCEL,
    INTERNAL_ERROR
}
