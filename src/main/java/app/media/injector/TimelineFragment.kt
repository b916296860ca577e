/*
 * Media-typed timeline screen that gives the generic timeline fragment an injected presenter and
 * preferences, a list adapter, a pickup screen and a writer-open action. Dagger fills the lateinit
 * fields in onAttach before super.onAttach, and the base class reads them through
 * timelinePresenter and appPreferences. Item taps return to the fragment's own onSelect.
 */
package app.media.injector

import android.content.Context
import app.media.adapter.TimelineMediaListAdapter
import app.media.contract.MediaTimelineListContract
import app.media.contract.MediaTimelineListViewContract
import app.prefs.AppPreferences
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import press.laurier.app.application.callback.SelectionListener
import press.laurier.app.media.activity.MediaActivity
import press.laurier.app.media.model.Media
import press.laurier.app.media.model.MediaTimelineListItem
import press.laurier.app.writer.fragment.WriterTimelineFragment

class TimelineFragment : WriterTimelineFragment<
        MediaTimelineListItem,
        Media.MediaCode,
        Media.MediaKey,
        Media
> (), MediaTimelineListViewContract {

    @Inject
    lateinit var presenter: MediaTimelineListContract

    @Inject
    lateinit var preferenceManager: AppPreferences

    // These overrides forward to the injected fields, so reading them before onAttach throws
    // UninitializedPropertyAccessException.
    override val timelinePresenter: MediaTimelineListContract
        get() = presenter

    override val appPreferences: AppPreferences
        get() = preferenceManager

    private val itemListener = object : SelectionListener<MediaTimelineListItem> {
        override fun onSelect(item: MediaTimelineListItem) {
            // The label is required: an unqualified onSelect here would resolve to this object's
            // own method and recurse without end.
            this@TimelineFragment.onSelect(item)
        }
    }

    // Writer taps also go through the presenter; openWriter below opens the media screen.
    private val writerListener = object : SelectionListener<Media> {
        override fun onSelect(writer: Media) {
            presenter.showWriter(writer)
        }
    }

    override val adapter by lazy { TimelineMediaListAdapter(requireContext(), itemListener, writerListener) }

    // A getter, so each access builds a new PickupFragment.
    override val pickupFragment get() = PickupFragment.newInstance()

    override fun openWriter(writer: Media) {
        startActivity(MediaActivity.createIntent(requireContext(), writer.key))
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    companion object {

        fun newInstance() = TimelineFragment()
    }

}
