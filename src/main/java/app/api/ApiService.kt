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
     * offset and limit page the list. type and key are passed through as given.
     */
    fun getArticleList(
        type: String,
        key: String?,
        offset: Int,
        limit: Int
    ): Call<List<ArticleListItem>>

    /**
     * Unlike getArticleList and search, this returns Single rather than Call.
     */
    fun getArticle(articleId: String): Single<Article>

    fun search(
        query: String,
        page: Int
    ): Call<List<ArticleListItem>>

    /**
     * The parameter order differs from getArticleList: offset comes first and there is no limit.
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
        userId: String
    ): Call<Timeline>

    fun getKeywordList(): Call<List<KeywordListItem>>

    fun getTagArticleList(
        tagId: String,
        offset: Int
    ): Call<List<ArticleListItem>>

    fun getInformationList(): Call<List<InformationListItem>>

    fun getInformation(informationId: String): Call<InformationItem>

    /**
     * instagramId is an Int here, while getInstagram takes its id as a String.
     */
    fun getRelatedInstagram(
        instagramId: Int,
        flag: String,
        key: List<String>?,
        type: String
    ): Call<RelatedInstagram>

    fun getRelatedItem(
        id: Int,
        flag: String,
        key: String
    ): Call<RelatedItem>

    fun getRelatedItemDetail(
        id: Int,
        flag: String,
        key: String
    ): Call<RelatedItem>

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
     * This takes the same arguments as getClipInformationItems and differs only in returning a
     * Call.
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
     * Unlike its siblings, ids here is a single String, and page is passed alongside offset.
     */
    fun getClipInformationPage(
        userId: String,
        key: String,
        ids: String,
        offset: Int,
        page: Int
    ): Call<ClipInformationList>

    /**
     * addClipSingle and deleteClipSingle share one signature, so swapping the two still compiles.
     */
    fun addClipSingle(
        userId: String,
        articleId: String,
        key: String
    ): Single<ClipResult>

    fun deleteClipSingle(
        userId: String,
        articleId: String,
        key: String
    ): Single<ClipResult>

    /**
     * clipInfo and clipInfoSingle take the same arguments and differ only in return type.
     */
    fun clipInfo(
        userId: String,
        articleId: String,
        key: String
    ): Call<ClipInformationBase>

    fun clipInfoSingle(
        userId: String,
        articleId: String,
        key: String
    ): Single<ClipInformationBase>

    fun getArticlePickupLinks(articleId: String): Single<List<ArticlePickupLink>>

    fun getEditorTimelineList(
        editorId: String,
        offset: Int
    ): Single<List<EditorTimelineListItem>>

    fun getMediaTimelineList(
        mediaId: String,
        offset: Int
    ): Single<List<MediaTimelineListItem>>
}
