/*
 * Maps a list type and row position to the ad slot code placed there, returning an empty string
 * when no ad belongs at that position. Category lists have three slots, ranking lists one, and
 * related links one with a variant for hidden placements.
 */
package press.laurier.app.ad.model;

import android.text.TextUtils;

public class AdItem {
    /**
     * Positions 5, 15 and 25 map to the first, second and third ad; position 6 gives an empty
     * string.
     */
    private static String getAdNewscodeForCategoryList(int position) {
        switch (position) {
            case 5:
                return "category-list-ad-001";
            case 15:
                return "category-list-ad-002";
            case 25:
                return "category-list-ad-003";
            default:
                return "";
        }
    }

    private static String getAdNewscodeForRankingList(int position) {
        switch (position) {
            case 7:
                return "ranking-list-ad-001";
            default:
                return "";
        }
    }

    public static String getAdNewscode(String type, int position) {
        // A null type makes this String switch throw NullPointerException.
        switch (type) {
            case "category":
                return getAdNewscodeForCategoryList(position);
            case "ranking":
                return getAdNewscodeForRankingList(position);
            default:
                return "";
        }
    }

    public static String getAdNewscodeForRelatedLink(String type,
                                                     int position,
                                                     boolean isHidden) {
        // Only position 2 of a related list carries an ad, and isHidden selects the ng code.
        if (TextUtils.equals("related", type) && 2 == position) {
            if (isHidden) {
                return "related-link-ng-ad-001";
            } else {
                return "related-link-ad-001";
            }
        }
        return "";
    }
}
