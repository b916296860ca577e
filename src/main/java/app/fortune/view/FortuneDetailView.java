package app.fortune.view;

import press.laurier.app.application.rx.BaseView;
import press.laurier.app.fortune.model.FortuneDetail;

/**
 * <p>
 *     占いの詳細を表示するビュー
 * </p>
 */
public interface FortuneDetailView extends BaseView  {

    /**
     * Records the fortune screen for analytics, as a call separate from showing the detail.
     */
    void trackFortuneScreen();

    void showFortuneDetail(FortuneDetail detail);

}
