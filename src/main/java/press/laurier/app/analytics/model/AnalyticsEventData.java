/*
 * Holds one Google Analytics event as category, action and label and turns it into a
 * HitBuilders.EventBuilder; toString gives the same three values for logging.
 */
package press.laurier.app.analytics.model;

import com.google.android.gms.analytics.HitBuilders;

/**
 * A data class for Google Analytics event
 */
public class AnalyticsEventData {
    private final String category;
    private final String action;
    private final String label;

    public AnalyticsEventData(final String category, final String action, final String label) {
        this.category = category;
        this.action = action;
        this.label = label;
    }

    /**
     * Builds a new builder on each call, so callers can add more fields to the result without
     * changing this object.
     */
    public HitBuilders.EventBuilder createEventBuilder() {
        final HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
        builder.setCategory(category);
        builder.setAction(action);
        builder.setLabel(label);
        return builder;
    }

    @Override
    public String toString() {
        return "category: " + category + ", action: " + action + ", label: " + label;
    }
}
