package press.laurier.app.analytics.model;

import com.google.android.gms.analytics.e_2;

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
     * Returns a new builder on each call; null fields are passed to it unchanged, in category,
     * action, label order.
     */
    public e_2 createEventBuilder() {
        final e_2 builder = new e_2();
        builder.d(category);
        builder.c(action);
        builder.e(label);
        return builder;
    }

    @Override
    public String toString() {
        return "category: " + category + ", action: " + action + ", label: " + label;
    }
}
