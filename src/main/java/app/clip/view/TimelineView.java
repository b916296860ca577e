/*
 * Display side of the timeline screen: a timeline, its related items with caption, and clipped
 * codes.
 */
package app.clip.view;

import java.util.List;

import press.laurier.app.application.rx.BaseView;
import press.laurier.app.instagram.model.Timeline;

public interface TimelineView extends BaseView {
    void showTimeline(Timeline timeline);
    void showRelatedItems(String caption, List<Timeline> timelines);
    void showClipCodes(List<String> clipCodes);
}
