/*
 * Declares a ClipPresenter implementation that adds no members of its own.
 */
package press.laurier.app.clip.presenter

import app.clip.contract.ClipPresenter

class ClipPresenterBridge : ClipPresenter
