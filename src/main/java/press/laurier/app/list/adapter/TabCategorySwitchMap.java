/*
 * Lookup table from a TabCategory ordinal to a small case number: EDITOR gives 1, MEDIA 2, TREND
 * 3, and every other category keeps the array default 0.
 */
package press.laurier.app.list.adapter;

import press.laurier.app.list.model.TabCategory;

public final class TabCategorySwitchMap {
    public static final int[] $SwitchMap$press$laurier$app$list$model$TabCategory = new int[TabCategory.values().length];

    static {
        $SwitchMap$press$laurier$app$list$model$TabCategory[TabCategory.EDITOR.ordinal()] = 1;
        $SwitchMap$press$laurier$app$list$model$TabCategory[TabCategory.MEDIA.ordinal()] = 2;
        $SwitchMap$press$laurier$app$list$model$TabCategory[TabCategory.TREND.ordinal()] = 3;
    }
}
