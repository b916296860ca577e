/*
 * Shows a media page inside the generic writer activity by supplying its layout and a
 * MediaFragment for the resolved key. The key comes from the intent's "key" extra, which
 * createIntent writes. If that extra is absent, the key comes from parameters that the injected
 * UriParser reads from the intent's data URI. Both values are lazy and are computed on first read,
 * which must happen after injection has set uris.
 */
package press.laurier.app.media.activity

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

import javax.inject.Inject

import press.laurier.app.R
import press.laurier.app.uri.model.MediaUriParams
import press.laurier.app.media.model.Media

import app.deeplink.UriParser
import app.media.contract.MediaActivityContract
import app.media.contract.MediaPresenterContract
import app.media.injector.MediaFragment
import app.writer.detail.WriterActivity

/**
 * メディアのActivity
 */
class MediaActivity : WriterActivity<Media.MediaCode, Media.MediaKey, Media>(), MediaActivityContract {


  companion object {

    /**
     * 指定したキーを持つインテントを生成して返します。
     */
    fun createIntent(context: Context, key: Media.MediaKey): Intent {
      // keyLazy reads this value back with getSerializableExtra under the same "key" name.
      return Intent(context, MediaActivity::class.java).putExtra("key", key)
    }
  }


  @Inject
  override lateinit var presenter: MediaPresenterContract
  @Inject
  lateinit var uris: UriParser


  /**
   * The extra takes priority, so the URI is parsed only when no key extra exists; with neither,
   * the first read of writerKey throws.
   */
  private val keyLazy: Lazy<Media.MediaKey> = lazy {
    // インテントからキーの取得を試みます。
    return@lazy intent?.getSerializableExtra("key") as? Media.MediaKey ?:

      // インテントから取れなければURIより解析を試みます。
      uriParams?.key ?:

      // いずれからも取得できなければエラーです。
      throw IllegalStateException("parameter 'key' is not available.")
  }
  override val writerKey by keyLazy

  /** URIから解析した各種パラメータ */
  private val uriParamsLazy: Lazy<MediaUriParams?> = lazy {
    // Null when the intent has no data URI, which sends keyLazy to its exception.
    intent?.data?.let { uris.parseMediaParams(it) }
  }
  private val uriParams by uriParamsLazy


  override val layoutId: Int = R.layout.activity_media

  override fun createFragment(key: Media.MediaKey): Fragment {
    // フラグメントを生成して返します。
    return MediaFragment.newInstance(key)
  }
}
