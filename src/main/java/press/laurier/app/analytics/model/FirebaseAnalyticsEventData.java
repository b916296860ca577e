/*
 * Carries the name and string parameters of one Firebase Analytics event. The event name is read
 * separately through getEventName, while createEventBundle packs the other values under Firebase
 * parameter keys, so a caller needs both to log the event. toString lists every field for logging.
 */
package press.laurier.app.analytics.model;

import android.os.Bundle;

/**
 * A data class for Firebase Analytics event
 */
public class FirebaseAnalyticsEventData {
    private final String eventName;
    private final String contentType;
    /**
     * Kept only for toString; createEventBundle writes no Bundle key for it.
     */
    private final String itemId;
    private final String customParam;
    private final String searchItem;
    private final String itemCategory;
    private final String itemName;

    public FirebaseAnalyticsEventData(String eventName,
                                      String contentType,
                                      String itemId,
                                      String customParam,
                                      String searchItem,
                                      String itemCategory,
                                      String itemName){
        this.eventName = eventName;
        this.contentType = contentType;
        this.itemId = itemId;
        this.customParam = customParam;
        this.searchItem = searchItem;
        this.itemCategory = itemCategory;
        this.itemName = itemName;
    }

    /**
     * Puts five of the fields into a new Bundle; eventName and itemId are left out, and itemId
     * appears only in toString.
     */
    public Bundle createEventBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("content_type", contentType);
        bundle.putString("custom_param", customParam);
        // The searchItem field is sent under the search_term key, the same label toString uses.
        bundle.putString("search_term", searchItem);
        bundle.putString("item_category", itemCategory);
        bundle.putString("item_name", itemName);

        return bundle;
    }


    public String getEventName(){
        return eventName;
    }


    @Override
    public String toString(){
        StringBuilder sb = new StringBuilder();
        sb.append("event_name: ");
        sb.append(eventName);
        sb.append(", content_type: ");
        sb.append(contentType);
        sb.append(", item_id: ");
        sb.append(itemId);
        sb.append(", custom_param: ");
        sb.append(customParam);
        sb.append(", search_term: ");
        sb.append(searchItem);
        sb.append(", item_category: ");
        sb.append(itemCategory);
        sb.append(", item_name: ");
        sb.append(itemName);

        return sb.toString();
    }
}
