/*
 * Event payload carrying the category tab to switch to.
 */
package app.article.list.event

import press.laurier.app.list.model.TabCategory

data class TabSwitchEvent(val category: TabCategory)
