/*
 * Hosts the clip screen's ViewPager, binding it with ButterKnife, giving it a new ClipPagerAdapter
 * each time the view is created, and unbinding when the view goes.
 */
package press.laurier.app.clip.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import press.laurier.app.R
import press.laurier.app.clip.adapter.ClipPagerAdapter
import app.clip.contract.ClipPresenter

/**
 * クリップリスト（ページング）
 *
 */
class ClipListPagerFragment : DaggerFragment() {
    @BindView(R.id.view_pager)
    lateinit var viewPager: ViewPager

    private lateinit var unbinder: Unbinder

    @Inject
    lateinit var presenter: ClipPresenter

    /**
     * ビューページャを設定しアダプターを結び付ける。
     */
    private fun setupViewPager() {
        // childFragmentManager is used because the pages are nested in this fragment, so their
        // fragments share its lifecycle and saved state.
        viewPager.adapter = ClipPagerAdapter(requireContext(), childFragmentManager)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_clip_list_pager, container, false)
        unbinder = ButterKnife.bind(this, view)
        setupViewPager()
        return view
    }

    override fun onDestroyView() {
        // Unbinding before super.onDestroyView clears the view references while the view still
        // exists; after this, viewPager must not be read until onCreateView binds it again.
        unbinder.unbind()
        super.onDestroyView()
    }

    companion object ClipListPagerFragmentCompanion {

        /**
         * Create Instance
         *
         * @return ClipListPagerFragment
         */
        fun newInstance() = ClipListPagerFragment()
    }
}
