/*
 * Lists clipped media writers by giving the generic clip list fragment its media-specific pieces:
 * an injected presenter, a list adapter, a pickup screen and an action that opens a writer's media
 * activity by key.
 */
package app.media.injector

import app.media.adapter.ClipMediaListAdapter
import app.media.contract.ClipMediaContract
import app.media.contract.ClipMediaViewContract
import javax.inject.Inject
import press.laurier.app.media.activity.MediaActivity
import press.laurier.app.media.model.ClipMediaListItem
import press.laurier.app.media.model.Media
import press.laurier.app.writer.fragment.ClipWriterListFragment

class ClipWriterFragment : ClipWriterListFragment<
        ClipMediaListItem,
        Media.MediaCode,
        Media.MediaKey,
        Media
> (), ClipMediaViewContract {

    @Inject
    override lateinit var presenter : ClipMediaContract

    // Built on first access, because requireContext throws before the fragment is attached; the
    // fragment itself is passed as both of the adapter's last two arguments.
    override val adapter by lazy { ClipMediaListAdapter(requireContext(), this, this) }

    // A getter, so each access builds a new PickupFragment.
    override val pickupFragment get() = PickupFragment.newInstance()

    override fun openWriter(writer: Media) {
        startActivity(MediaActivity.createIntent(requireContext(), writer.key))
    }

    companion object {

        fun newInstance() = ClipWriterFragment()
    }

}
