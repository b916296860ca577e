/*
 * Declares the app's remote calls: articles, search, fortune details, Instagram and related items,
 * information notices, pickup and clip lists for editors and media, clip add, delete and state,
 * and editor or media timelines. Each method hands back either a retrofit2 Call or an RxJava
 * Single. A Call does nothing until execute or enqueue is called, and it can run only once. A
 * Single does nothing until subscribed, then delivers one value or one error. Paging comes from
 * the page or offset argument the caller passes, and the two styles differ by method.
 */
package app.api

import io.reactivex.Single

import retrofit2.Call

import press.laurier.app.article.model.Article
import press.laurier.app.article.model.ArticlePickupLink
import press.laurier.app.clip.model.ClipArticleListItem
import press.laurier.app.clip.model.ClipEditorListItem
import press.laurier.app.clip.model.ClipInformationBase
import press.laurier.app.clip.model.ClipInformationList
import press.laurier.app.clip.model.ClipResult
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
import press.laurier.app.media.model.MediaTimelineListItem
import press.laurier.app.media.model.PickupMediaListItem
import press.laurier.app.search.model.KeywordListItem

/**
 * Each method returns either a retrofit2 Call or a Single. The two are not interchangeable, so
 * changing a return type means changing every caller.
 */
interface ApiService {
    /**
     * category and constellation are passed through as given; launchCount is sent as
     * launch_count up to 30.
     */
    fun getArticleList(
        category: String,
        constellation: String?,
        page: Int,
        launchCount: Int
    ): Call<List<ArticleListItem>>

    /**
     * Unlike getArticleList and search, this returns Single rather than Call.
     */
    fun getArticle(articleId: String): Single<Article>

    /**
     * Returns the same ArticleListItem list type as getArticleList, getArticleListByIds and
     * getTagArticleList, paged by page number.
     */
    fun search(
        query: String,
        page: Int
    ): Call<List<ArticleListItem>>

    /**
     * ids may be null here, and paging is by offset with a key passed alongside, as in
     * getInstagramList.
     */
    fun getArticleListByIds(
        offset: Int,
        ids: List<String>?,
        key: String
    ): Call<List<ArticleListItem>>

    fun getFortuneDetail(
        id: String
    ): Call<FortuneDetail>

    fun getInstagramList(
        offset: Int,
        key: String
    ): Call<List<InstagramListItem>>

    fun getInstagram(
        id: String
    ): Call<Instagram>

    fun getTimeline(
        itemId: String
    ): Call<Timeline>

    /**
     * Takes no arguments, so there is no paging and each call returns one list; getInformationList
     * works the same way.
     */
    fun getKeywordList(): Call<List<KeywordListItem>>

    fun getTagArticleList(
        tagId: String,
        offset: Int
    ): Call<List<ArticleListItem>>

    fun getInformationList(): Call<List<InformationListItem>>

    fun getInformation(informationId: String): Call<InformationItem>

    /**
     * codes are sent as one path segment, joined with spaces.
     */
    fun getRelatedInstagram(
        page: Int,
        sortBy: String,
        codes: List<String>?,
        category: String
    ): Call<RelatedInstagram>

    /**
     * getRelatedItem and getRelatedItemDetail share page and category and both return RelatedItem;
     * they differ only in whether the last argument is an Instagram id or an item id.
     */
    fun getRelatedItem(
        page: Int,
        category: String,
        instagramId: String
    ): Call<RelatedItem>

    fun getRelatedItemDetail(
        page: Int,
        category: String,
        itemId: String
    ): Call<RelatedItem>

    /**
     * The pickup lists take only an offset and no user id, while the clip lists need a userId as
     * well.
     */
    fun getPickupEditorList(offset: Int): Single<List<PickupEditorListItem>>

    fun getPickupMediaList(offset: Int): Single<List<PickupMediaListItem>>

    fun getClipEditorList(
        userId: String,
        offset: Int
    ): Single<List<ClipEditorListItem>>

    fun getClipArticleList(
        userId: String,
        key: String,
        offset: Int
    ): Single<List<ClipArticleListItem>>

    fun getClipMediaList(
        userId: String,
        offset: Int
    ): Single<List<ClipMediaListItem>>

    /**
     * Takes the same arguments as getClipInformationItems and differs only in the wrapper, Call
     * here and Single there; ids is non-null here, unlike in getArticleListByIds.
     */
    fun getClipInformations(
        userId: String,
        key: String,
        ids: List<String>,
        offset: Int
    ): Call<ClipInformationList>

    fun getClipInformationItems(
        userId: String,
        key: String,
        ids: List<String>,
        offset: Int
    ): Single<ClipInformationList>

    /**
     * Unlike its siblings, this takes one category rather than a list of codes, and launchCount
     * alongside page.
     */
    fun getClipInformationPage(
        userId: String,
        contentType: String,
        category: String,
        page: Int,
        launchCount: Int
    ): Call<ClipInformationList>

    /**
     * addClipSingle, deleteClipSingle, clipInfo and clipInfoSingle all name a clip by the same
     * userId, contentType and uniquecode, so a clip is addressed the same way in all four.
     */
    fun addClipSingle(
        userId: String,
        contentType: String,
        uniquecode: String
    ): Single<ClipResult>

    fun deleteClipSingle(
        userId: String,
        contentType: String,
        uniquecode: String
    ): Single<ClipResult>

    /**
     * clipInfo and clipInfoSingle take the same arguments and return ClipInformationBase; choose
     * the Call or Single form to match the calling code.
     */
    fun clipInfo(
        userId: String,
        contentType: String,
        uniquecode: String
    ): Call<ClipInformationBase>

    fun clipInfoSingle(
        userId: String,
        contentType: String,
        uniquecode: String
    ): Single<ClipInformationBase>

    fun getArticlePickupLinks(articleId: String): Single<List<ArticlePickupLink>>

    /**
     * The timelines page by page number, while the pickup and clip lists page by offset.
     */
    fun getEditorTimelineList(
        userId: String,
        page: Int
    ): Single<List<EditorTimelineListItem>>

    fun getMediaTimelineList(
        userId: String,
        page: Int
    ): Single<List<MediaTimelineListItem>>
}
