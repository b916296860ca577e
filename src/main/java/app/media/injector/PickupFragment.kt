/*
 * Shows suggested media writers with follow toggles and linked news, turning each adapter callback
 * into a presenter call. Row taps go to showWriter, news taps go to showNews, and toggles go to
 * setFollowState with the writer's key. Opening a writer starts the media activity. The presenter
 * is injected in onAttach, so the listeners depend on that having run before the adapter delivers
 * events.
 */
package app.media.injector

import android.content.Context
import app.media.adapter.PickupMediaListAdapter
import app.media.contract.PickupMediaPresenterContract
import app.media.contract.PickupMediaViewContract
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import press.laurier.app.application.callback.SelectionListener
import press.laurier.app.application.callback.ToggleListener
import press.laurier.app.list.model.News
import press.laurier.app.media.activity.MediaActivity
import press.laurier.app.media.model.Media
import press.laurier.app.media.model.PickupMediaListItem
import press.laurier.app.writer.fragment.PickupWriterListFragment

class PickupFragment : PickupWriterListFragment<
        PickupMediaListItem,
        Media.MediaCode,
        Media.MediaKey,
        Media
> (), PickupMediaViewContract {

    @Inject
    override lateinit var presenter: PickupMediaPresenterContract

    private val itemClickListener = object : SelectionListener<PickupMediaListItem> {
        override fun onSelect(item: PickupMediaListItem) {
            presenter.showWriter(item.writer)
        }
    }

    private val newsListener = object : SelectionListener<News> {
        override fun onSelect(news: News) {
            presenter.showNews(news)
        }
    }

    private val toggleListener = object : ToggleListener<PickupMediaListItem> {
        override fun onToggle(item: PickupMediaListItem, isChecked: Boolean) {
            // isChecked is passed through unchanged, so the presenter gets the switch's resulting
            // state keyed by the writer, not a flip request.
            presenter.setFollowState(item.writer.key, isChecked)
        }
    }

    // Created lazily because requireContext throws before the fragment is attached.
    override val adapter by lazy { PickupMediaListAdapter(requireContext(), itemClickListener, newsListener, toggleListener) }

    override fun openWriter(writer: Media) {
        startActivity(MediaActivity.createIntent(requireContext(), writer.key))
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    companion object {

        fun newInstance() = PickupFragment()
    }

}
