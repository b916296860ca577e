/*
 * Empty marker interface; ClipModule binds ClipPresenterBridge to it.
 */
package app.clip.contract

interface ClipPresenter
