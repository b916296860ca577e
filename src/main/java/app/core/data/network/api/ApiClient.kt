/*
 * Builds one Retrofit-backed LaurierApiService in its init block and exposes it through ApiService
 * plus extra member, clip, editor and media methods, each of which forwards to exactly one service
 * call. Requests pass through AuthInterceptor and then a BASIC logger, JSON is mapped with
 * snake_case field naming, and the base URL comes from a system property with a fixed fallback.
 * Most methods returning Single attach a scheduler with subscribeOn, and some unwrap the response
 * with map. Methods returning Call hand back an unsent call for the caller to execute or enqueue.
 * A few methods join code lists into one string, or replace a count above 30 with null, before
 * forwarding.
 */
package app.core.data.network.api

import android.text.TextUtils

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import press.laurier.app.api.service.LaurierApiService
import press.laurier.app.article.model.Article
import press.laurier.app.article.model.ArticlePickupLink
import press.laurier.app.clip.model.ClipArticleListItem
import press.laurier.app.clip.model.ClipEditorListItem
import press.laurier.app.clip.model.ClipInformationBase
import press.laurier.app.clip.model.ClipInformationList
import press.laurier.app.clip.model.ClipResult
import press.laurier.app.editor.model.Editor
import press.laurier.app.editor.model.EditorTimelineListItem
import press.laurier.app.editor.model.PickupEditorListItem
import press.laurier.app.fortune.model.FortuneDetail
import press.laurier.app.information.model.InformationItem
import press.laurier.app.information.model.InformationListItem
import press.laurier.app.instagram.model.Instagram
import press.laurier.app.instagram.model.RelatedInstagram
import press.laurier.app.instagram.model.RelatedItem
import press.laurier.app.instagram.model.Timeline
import press.laurier.app.list.model.ArticleListItem
import press.laurier.app.list.model.InstagramListItem
import press.laurier.app.media.model.ClipMediaListItem
import press.laurier.app.media.model.Media
import press.laurier.app.media.model.MediaTimelineListItem
import press.laurier.app.media.model.PickupMediaListItem
import press.laurier.app.member.model.AuthTokenResponse
import press.laurier.app.member.model.ConnectRequestBody
import press.laurier.app.member.model.DailyLoginRequestBody
import press.laurier.app.member.model.SnsConnectRequestBody
import press.laurier.app.member.model.SnsDisconnectRequestBody
import press.laurier.app.member.model.User
import press.laurier.app.push.model.PushSettingRequestBody
import press.laurier.app.push.model.PushSettingResult
import press.laurier.app.search.model.KeywordListItem

import app.api.ApiService
import app.network.interceptor.AuthInterceptor

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import timber.log.Timber

/**
 * The private constructor leaves getInstance as the only way for outside code to obtain a client.
 */
class ApiClient private constructor() : ApiService {
    companion object {
        /**
         * Each call constructs a fresh ApiClient and runs the whole init block again, building a
         * new OkHttp client, Gson and Retrofit instance.
         */
        @JvmStatic
        fun getInstance(): ApiClient = ApiClient()
    }

    /**
     * Assigned once in init and read by every method; the forwarding methods only run after
     * construction, so they always see it set.
     */
    private val apiService: LaurierApiService

    /**
     * Sends the key's category and code value with the page unchanged; Schedulers.newThread starts
     * a separate thread for each subscription.
     */
    fun fetchEditorArticles(key: Editor.EditorKey, page: Int): Single<List<ArticleListItem>> {
        return apiService
            .editorArticleList(key.category, key.code.value, page)
            .subscribeOn(Schedulers.newThread())
    }

    /**
     * The map step unwraps the response into an Editor through getEditor; an exception thrown
     * there reaches the subscriber as the Single's error.
     */
    fun fetchEditor(key: Editor.EditorKey): Single<Editor> {
        return apiService
            .editor(key.category, key.code.value)
            .map { it.getEditor() }
            .subscribeOn(Schedulers.newThread())
    }

    fun fetchMediaArticles(key: Media.MediaKey, page: Int): Single<List<ArticleListItem>> {
        return apiService
            .mediaArticleList(key.code.value, page)
            .subscribeOn(Schedulers.newThread())
    }

    fun fetchMedia(key: Media.MediaKey): Single<Media> {
        return apiService
            .media(key.code.value)
            .map { it.getMedia() }
            .subscribeOn(Schedulers.newThread())
    }

    init {
        // Every OkHttp log line is handed to Timber.d unchanged.
        val logger = HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
            override fun log(message: String) {
                Timber.d(message)
            }
        }).apply {
            // BASIC logs only the request and response lines, such as method, URL, status and
            // timing, not headers or bodies.
            level = HttpLoggingInterceptor.Level.BASIC
        }

        val httpClient = OkHttpClient.Builder().apply {
            // OkHttp runs application interceptors in the order they are added, so the logger sees
            // each request after AuthInterceptor has handled it.
            addInterceptor(AuthInterceptor())
            addInterceptor(logger)
        }.build()

        // With this policy a Kotlin field named authToken reads and writes the JSON key
        // auth_token.
        val gson = GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create()

        val retrofit = Retrofit.Builder().apply {
            // The system property laurier.api.url points runs and tests at another server.
            baseUrl(System.getProperty("laurier.api.url", "https://api.magazine.example"))
            client(httpClient)
            addConverterFactory(GsonConverterFactory.create(gson))
            // A factory from create() runs calls synchronously on the subscribing thread, so the
            // subscribeOn in each method decides where the network work happens.
            addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            // Callbacks run on the main thread, as Retrofit does on Android; it takes a JVM host for plain Java.
            callbackExecutor { android.os.Handler(android.os.Looper.getMainLooper()).post(it) }
        }.build()

        // Retrofit builds a proxy for the interface here, and every method below goes through this
        // one instance.
        apiService = retrofit.create(LaurierApiService::class.java)
    }

    /**
     * Returns a Call that sends nothing until execute or enqueue; callbacks from enqueue are
     * delivered through the main-thread executor set above.
     */
    fun dailyLogin(body: DailyLoginRequestBody): Call<AuthTokenResponse> {
        return apiService.dailyLoginLaurier(body)
    }

    /**
     * The auth token is forwarded as given, with no checks or changes.
     */
    fun updatePushSetting(authToken: String, pushSettingRequestBody: PushSettingRequestBody): Call<PushSettingResult> {
        return apiService.putPushSetting(authToken, pushSettingRequestBody)
    }

    fun connectUser(body: ConnectRequestBody): Call<User> {
        return apiService.userConnect(body)
    }

    fun connectSns(body: SnsConnectRequestBody): Call<User> {
        return apiService.userSocialConnect(body)
    }

    fun disconnectSns(body: SnsDisconnectRequestBody): Call<User> {
        return apiService.userSocialDisconnect(body)
    }

    /**
     * For example, a count of 50 is replaced with null while 20 is passed through; zero and
     * negative counts are also passed through, since they are not above 30.
     */
    override fun getArticleList(category: String, constellation: String?, page: Int, count: Int): Call<List<ArticleListItem>> {
        // Counts above 30 are not sent
        return if (count <= 30)
            apiService.list(category, constellation, page, count)
        else
            apiService.list(category, constellation, page, null)
    }

    /**
     * Each subscription sends the add request again on its own new thread.
     */
    override fun addClipSingle(userId: String, contentType: String, uniquecode: String): Single<ClipResult> {
        return apiService
            .addClipSingle(userId, contentType, uniquecode)
            .subscribeOn(Schedulers.newThread())
    }

    override fun getRelatedInstagram(page: Int, sortBy: String, relatedInstagram: List<String>?, category: String): Call<RelatedInstagram> {
        // The codes are joined with spaces, so ["a", "b"] becomes "a b"; a null list and an empty
        // list both give an empty string.
        val multiCode = if (relatedInstagram != null) TextUtils.join(" ", relatedInstagram) else ""
        return apiService.instagramRelatedList(category, multiCode, page, sortBy)
    }

    override fun getClipInformations(userId: String, contentType: String, uniqueCodeList: List<String>, page: Int): Call<ClipInformationList> {
        // Codes are joined with slashes here, not spaces, so ["x", "y"] becomes "x/y".
        val multicode = TextUtils.join("/", uniqueCodeList)
        return apiService.clipInfoMulticodeList(userId, contentType, multicode, page)
    }

    override fun clipInfo(userId: String, contentType: String, uniquecode: String): Call<ClipInformationBase> {
        return apiService.clipInfo(userId, contentType, uniquecode)
    }

    override fun clipInfoSingle(userId: String, contentType: String, uniquecode: String): Single<ClipInformationBase> {
        return apiService
            .clipInfoSingle(userId, contentType, uniquecode)
            .subscribeOn(Schedulers.newThread())
    }

    /**
     * This method uses the pooled io scheduler rather than a new thread, and it unwraps the
     * response into an Article with getArticle.
     */
    override fun getArticle(newscode: String): Single<Article> {
        return apiService
            .articleSingle(newscode)
            .map { it.getArticle() }
            .subscribeOn(Schedulers.io())
    }

    override fun deleteClipSingle(userId: String, contentType: String, uniquecode: String): Single<ClipResult> {
        return apiService
            .deleteClipSingle(userId, contentType, uniquecode)
            .subscribeOn(Schedulers.newThread())
    }

    /**
     * The response list is mapped element by element to each entry's item, so the result keeps the
     * same order and length as the response.
     */
    override fun getClipEditorList(userId: String, page: Int): Single<List<ClipEditorListItem>> {
        return apiService
            .clipEditorListSingle(userId, page)
            .map { list -> list.map { it.item } }
            .subscribeOn(Schedulers.newThread())
    }

    override fun getClipMediaList(userId: String, page: Int): Single<List<ClipMediaListItem>> {
        return apiService
            .clipMediaListSingle(userId, page)
            .map { list -> list.map { it.item } }
            .subscribeOn(Schedulers.newThread())
    }

    /**
     * Keeps only the editor of each timeline entry, in response order.
     */
    override fun getEditorTimelineList(userId: String, page: Int): Single<List<EditorTimelineListItem>> {
        return apiService
            .editorTimelineListSingle(userId, page)
            .map { list -> list.map { it.editor } }
            .subscribeOn(Schedulers.newThread())
    }

    override fun getTagArticleList(tag: String, page: Int): Call<List<ArticleListItem>> {
        return apiService.getTagArticleList(tag, page)
    }

    override fun getInstagram(instagramId: String): Call<Instagram> {
        return apiService.instagramDetail(instagramId)
    }

    /**
     * There is no subscribeOn here, so with the synchronous adapter the request runs on whichever
     * thread subscribes.
     */
    override fun getClipArticleList(userId: String, contentType: String, page: Int): Single<List<ClipArticleListItem>> {
        return apiService.clipList(userId, contentType, page)
    }

    /**
     * This is the Single form of getClipInformations, using the same slash join with its work on a
     * new thread.
     */
    override fun getClipInformationItems(userId: String, contentType: String, uniqueCodeList: List<String>, page: Int): Single<ClipInformationList> {
        val multicode = TextUtils.join("/", uniqueCodeList)
        return apiService
            .clipInfoMulticodeListSingle(userId, contentType, multicode, page)
            .subscribeOn(Schedulers.newThread())
    }

    override fun getInformationList(): Call<List<InformationListItem>> {
        return apiService.informationList()
    }

    /**
     * This also runs on the io scheduler, and the response list is returned as is, without
     * mapping.
     */
    override fun getArticlePickupLinks(category: String): Single<List<ArticlePickupLink>> {
        return apiService
            .pickupArticleListSingle(category)
            .subscribeOn(Schedulers.io())
    }

    /**
     * Each entry is unwrapped through getItem, in response order.
     */
    override fun getPickupMediaList(page: Int): Single<List<PickupMediaListItem>> {
        return apiService
            .mediaPickupList(page)
            .map { list -> list.map { it.getItem() } }
            .subscribeOn(Schedulers.newThread())
    }

    override fun getFortuneDetail(fortuneId: String): Call<FortuneDetail> {
        return apiService.fortuneDetail(fortuneId)
    }

    /**
     * This applies the same cap as getArticleList: for example, a count of 40 is sent as null and
     * 25 is sent unchanged.
     */
    override fun getClipInformationPage(userId: String, contentType: String, category: String, page: Int, count: Int): Call<ClipInformationList> {
        return if (count <= 30)
            apiService.clipInfoList(userId, contentType, category, page, count)
        else
            apiService.clipInfoList(userId, contentType, category, page, null)
    }

    override fun getInformation(noticeId: String): Call<InformationItem> {
        return apiService.informationDetail(noticeId)
    }

    override fun getKeywordList(): Call<List<KeywordListItem>> {
        return apiService.keywordList()
    }

    override fun getRelatedItem(page: Int, category: String, instagramId: String): Call<RelatedItem> {
        return apiService.instagramRelatedItemList(category, instagramId, page)
    }

    /**
     * Keeps only the media of each timeline entry, in response order.
     */
    override fun getMediaTimelineList(userId: String, page: Int): Single<List<MediaTimelineListItem>> {
        return apiService
            .mediaTimelineListSingle(userId, page)
            .map { list -> list.map { it.media } }
            .subscribeOn(Schedulers.newThread())
    }

    override fun search(query: String, page: Int): Call<List<ArticleListItem>> {
        return apiService.search(query, page)
    }

    override fun getPickupEditorList(page: Int): Single<List<PickupEditorListItem>> {
        return apiService
            .editorPickupList(page)
            .map { list -> list.map { it.item } }
            .subscribeOn(Schedulers.newThread())
    }

    override fun getInstagramList(page: Int, sortBy: String): Call<List<InstagramListItem>> {
        return apiService.instagramList(page, sortBy)
    }

    /**
     * This uses the same space join and null handling as getRelatedInstagram, but it forwards to
     * instagramRelatedArticleList.
     */
    override fun getArticleListByIds(page: Int, ids: List<String>?, category: String): Call<List<ArticleListItem>> {
        val multiCode = if (ids != null) TextUtils.join(" ", ids) else ""
        return apiService.instagramRelatedArticleList(category, multiCode, page)
    }

    override fun getRelatedItemDetail(page: Int, category: String, itemId: String): Call<RelatedItem> {
        return apiService.itemRelatedItemList(category, itemId, page)
    }

    override fun getTimeline(itemId: String): Call<Timeline> {
        return apiService.itemDetail(itemId)
    }

    /**
     * These are Call-returning counterparts of addClipSingle and deleteClipSingle, taking the same
     * arguments; they pick no thread until the caller executes or enqueues them.
     */
    fun addClip(userId: String, contentType: String, uniquecode: String): Call<ClipResult> {
        return apiService.addClip(userId, contentType, uniquecode)
    }

    fun deleteClip(userId: String, contentType: String, uniquecode: String): Call<ClipResult> {
        return apiService.deleteClip(userId, contentType, uniquecode)
    }
}
