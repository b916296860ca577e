/*
 * Stand-in for the LINE SDK's LineApiClient (linesdk, not served by the registry): only logout, which clears the
 * stand-in's local session.
 */
package com.linecorp.linesdk.api;

public interface LineApiClient {

    void logout();
}
