/*
 * Picks ad slot indices for a list category: TabCategory matches win first, then the literal
 * "related", and anything else gets 5, 15, 25.
 */
package press.laurier.app.ad.model

import press.laurier.app.list.model.TabCategory

object AdPosition {
    @JvmStatic
    fun getPositionByCategory(category: String) = when(TabCategory.get(category)){
        TabCategory.ALL -> intArrayOf(15, 25)
        TabCategory.RANKING -> intArrayOf(7)
        else -> when(category){
            "related" -> intArrayOf(2)
            else->intArrayOf(5, 15, 25)
        }
    }
}
