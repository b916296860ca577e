/*
 * Supplies the three pages of the clip screen to a ViewPager, one per ClipTab entry, with titles
 * taken from each entry's string resource and a fresh fragment built for each page it asks for.
 */
package press.laurier.app.clip.adapter

import android.content.Context
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import press.laurier.app.R
import press.laurier.app.clip.fragment.ClipEditorListFragment
import press.laurier.app.clip.fragment.ClipListFragment
import app.media.injector.ClipWriterFragment

/**
 * クリップリスト（ページング時）
 *
 */
class ClipPagerAdapter(
        private val context: Context,
        fm: FragmentManager
// 第2引数 1: 表示中のページのフラグメントのみを RESUMED にする
) : FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private enum class ClipTab(@StringRes val titleRes: Int) {
        /** 記事 */
        ARTICLE(R.string.article),

        /** 編集者 */
        EDITOR(R.string.editor),

        /** メディア */
        MEDIA(R.string.media)
    }

    /**
     * Page positions follow enum declaration order, so position 0 is ARTICLE, 1 is EDITOR and 2 is
     * MEDIA; adding an entry also needs a branch in getItem, which the exhaustive when enforces.
     */
    private val tabs: List<ClipTab> = ClipTab.values().toList()

    override fun getCount() = tabs.size

    override fun getPageTitle(position: Int): CharSequence = context.getString(tabs[position].titleRes)

    override fun getItem(position: Int): Fragment = when (tabs[position]) {
        ClipTab.ARTICLE -> ClipListFragment.newInstance()
        ClipTab.EDITOR -> ClipEditorListFragment.newInstance()
        ClipTab.MEDIA -> ClipWriterFragment.newInstance()
    }
}
