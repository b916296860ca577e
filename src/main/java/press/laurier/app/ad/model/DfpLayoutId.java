/*
 * Resolves an ad slot code to the layout resource for its banner, or 0 when the code is unknown.
 * Unlike the ad unit ids, the two related-link codes get separate layouts.
 */
package press.laurier.app.ad.model;

import press.laurier.app.R;

public class DfpLayoutId {
    public static int getLayoutId(String newscode) {
        switch (newscode) {
            case "category-list-ad-001":
                return R.layout.ad_list_first_banner;
            case "category-list-ad-002":
                return R.layout.ad_list_second_banner;
            case "category-list-ad-003":
                return R.layout.ad_list_third_banner;

            case "related-link-ad-001":
                return R.layout.ad_related_link_banner;
            case "related-link-ng-ad-001":
                return R.layout.ad_related_link_ng_banner;

            case "ranking-list-ad-001":
                return R.layout.ad_ranking_banner;
        }
        // 0 is never a valid Android resource id, so it marks a code with no banner layout.
        return 0;
    }
}
