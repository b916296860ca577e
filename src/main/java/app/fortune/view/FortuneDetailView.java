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
     * Hiding progress is its own call, separate from showing the detail.
     */
    void hideProgress();

    void showFortuneDetail(FortuneDetail detail);

}
