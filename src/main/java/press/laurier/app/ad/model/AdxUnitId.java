/*
 * Resolves an ad slot code from AdItem to the string resource id of its ad unit, returning 0 for
 * unknown codes. Both related-link codes share one unit.
 */
package press.laurier.app.ad.model;

import press.laurier.app.R;

public class AdxUnitId {
    public static int getUnitId(String newscode) {
        // The empty string AdItem returns for no-ad positions falls through to 0, while a null
        // code throws NullPointerException.
        switch (newscode) {
            case "category-list-ad-001":
                return R.string.list_first_adx_ad_unit_id;
            case "category-list-ad-002":
                return R.string.list_second_adx_ad_unit_id;
            case "category-list-ad-003":
                return R.string.list_third_adx_ad_unit_id;

            case "related-link-ad-001":
            case "related-link-ng-ad-001":
                return R.string.related_link_adx_ad_unit_id;

            case "ranking-list-ad-001":
                return R.string.list_ranking_adx_ad_unit_id;
        }
        return 0;
    }
}
