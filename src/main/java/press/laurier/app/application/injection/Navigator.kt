/*
 * Central entry point for screen navigation. Each open method builds the target activity's intent
 * through that activity's own factory and starts it from the held Context. postTabCategory instead
 * switches tabs by posting a TabSwitchEvent on the EventBus, so no activity is started for it.
 */
package press.laurier.app.application.injection

import android.content.Context
import android.content.Intent
import app.article.list.event.TabSwitchEvent
import org.greenrobot.eventbus.EventBus
import press.laurier.app.article.activity.ArticleActivity
import press.laurier.app.editor.activity.EditorActivity
import press.laurier.app.editor.model.Editor
import press.laurier.app.fortune.activity.FortuneDetailActivity
import press.laurier.app.list.model.TabCategory
import press.laurier.app.media.activity.MediaActivity
import press.laurier.app.media.model.Media
import press.laurier.app.tag.activity.TagArticleListActivity

class Navigator(private val context: Context, private val eventBus: EventBus) {

    /**
     * NEW_TASK is required when the held Context is not an Activity, such as the application
     * context; without it Android refuses to start the activity and throws.
     */
    private fun startActivityNewTask(intent: Intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * isClipped travels as an intent extra that ArticleActivity reads for the initial clip state
     * it gives its presenter.
     */
    fun openArticle(newscode: String, isClipped: Boolean) = 
        startActivityNewTask(ArticleActivity.buildIntent(context, newscode, isClipped))
    
    fun openTag(tag: String) = 
        startActivityNewTask(TagArticleListActivity.createIntent(context, tag))
    
    fun openEditor(key: Editor.EditorKey) = 
        startActivityNewTask(EditorActivity.createIntent(context, key))

    fun openFortune(constellation: String) = 
        startActivityNewTask(FortuneDetailActivity.createIntent(context, constellation))

    fun openMedia(key: Media.MediaKey) = 
        startActivityNewTask(MediaActivity.createIntent(context, key))
    
    /**
     * Nothing opens here; the tab changes only in whichever subscribers handle TabSwitchEvent on
     * this bus.
     */
    fun postTabCategory(category: TabCategory) = 
        eventBus.post(TabSwitchEvent(category))
}
