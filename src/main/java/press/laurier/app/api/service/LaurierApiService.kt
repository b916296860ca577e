/*
 * Declares the app's Retrofit endpoints under /v2 for login and account linking, push settings,
 * news, editors, sources, clips, Instagram posts, items, search, notices and fortunes. Methods
 * returning Call send nothing until the caller executes or enqueues them, while Single methods
 * issue the request on each subscription and need an RxJava call adapter registered on the
 * Retrofit instance. Most paged lists fix the page size in the path template, so the caller
 * supplies only the page number. Several clip endpoints exist as a Call and a Single pair that
 * build the same request.
 */
package press.laurier.app.api.service

import io.reactivex.Single
import press.laurier.app.article.model.ArticlePickupLink
import press.laurier.app.article.model.ArticleResponse
import press.laurier.app.clip.model.ClipArticleListItem
import press.laurier.app.clip.model.ClipEditorListResponse
import press.laurier.app.clip.model.ClipInformationBase
import press.laurier.app.clip.model.ClipInformationList
import press.laurier.app.clip.model.ClipResult
import press.laurier.app.editor.model.EditorResponse
import press.laurier.app.editor.model.EditorTimelineListItemResponse
import press.laurier.app.editor.model.PickupEditorListResponse
import press.laurier.app.fortune.model.FortuneDetail
import press.laurier.app.information.model.InformationItem
import press.laurier.app.information.model.InformationListItem
import press.laurier.app.instagram.model.Instagram
import press.laurier.app.instagram.model.RelatedInstagram
import press.laurier.app.instagram.model.RelatedItem
import press.laurier.app.instagram.model.Timeline
import press.laurier.app.list.model.ArticleListItem
import press.laurier.app.list.model.InstagramListItem
import press.laurier.app.media.model.ClipMediaListResponse
import press.laurier.app.media.model.MediaResponse
import press.laurier.app.media.model.MediaTimelineListItemResponse
import press.laurier.app.media.model.PickupMediaListResponse
import press.laurier.app.member.model.AuthTokenResponse
import press.laurier.app.member.model.ConnectRequestBody
import press.laurier.app.member.model.DailyLoginRequestBody
import press.laurier.app.member.model.SnsConnectRequestBody
import press.laurier.app.member.model.SnsDisconnectRequestBody
import press.laurier.app.member.model.User
import press.laurier.app.push.model.PushSettingRequestBody
import press.laurier.app.push.model.PushSettingResult
import press.laurier.app.search.model.KeywordListItem

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface LaurierApiService {

    /**
     * The auth endpoints below post their request object as the body; login answers with a token
     * response, while connect and both social calls answer with a User.
     */
    @POST("/v2/user/auth/dailylogin")
    fun dailyLoginLaurier(@Body dailyLoginRequestBody: DailyLoginRequestBody): Call<AuthTokenResponse>

    @POST("/v2/user/auth/connect")
    fun userConnect(@Body connectRequestBody: ConnectRequestBody):Call<User>

    @POST("/v2/user/auth/social/connect")
    fun userSocialConnect(@Body snsConnectRequestBody: SnsConnectRequestBody):Call<User>

    @POST("/v2/user/auth/social/disconnect")
    fun userSocialDisconnect(@Body snsDisconnectRequestBody: SnsDisconnectRequestBody):Call<User>

    /**
     * The token travels as a URL path segment; with the default encoded = false Retrofit
     * percent-encodes it, so reserved characters in it cannot split the path.
     */
    @PUT("/v2/user/setting/push/{authToken}")
    fun putPushSetting(
            @Path("authToken") authToken: String,
            @Body body: PushSettingRequestBody): Call<PushSettingResult>

    /**
     * Retrofit drops a query parameter whose value is null, so list("x", null, 2, null) requests
     * /v2/news/list/x?size=25&page=2 with neither constellation nor launch_count.
     */
    @GET("/v2/news/list/{category}?size=25")
    fun list(
            @Path("category") category: String,
            @Query("constellation") constellation: String?,
            @Query("page") page: Int,
            @Query("launch_count") launch_count: Int?
    ): Call<List<ArticleListItem>>

    /**
     * Each subscription to the returned Single sends a fresh request.
     */
    @GET("/v2/news/article/{newscode}")
    fun articleSingle(@Path("newscode") newscode: String): Single<ArticleResponse>

    /**
     * Takes no page, so the whole pickup list for the category arrives in one response.
     */
    @GET("/v2/news/hotlist/{category}")
    fun pickupArticleListSingle(
            @Path("category") category: String
    ): Single<List<ArticlePickupLink>>

    @GET("/v2/editor/{category}/{editorCode}")
    fun editor(@Path("category") category: String, @Path("editorCode") editorCode: String): Single<EditorResponse>

    /**
     * The media wording in method names maps to the /source paths here and in mediaArticleList,
     * mediaTimelineListSingle and mediaPickupList.
     */
    @GET("/v2/source/{source}")
    fun media(@Path("source") source: String): Single<MediaResponse>

    /**
     * Editor lookups are keyed by category and editor code together, matching the editor detail
     * path above.
     */
    @GET("/v2/editor/{category}/{editorCode}/news?size=25")
    fun editorArticleList(
            @Path("category") category: String,
            @Path("editorCode") editorCode: String,
            @Query("page") page: Int
    ): Single<List<ArticleListItem>>

    @GET("/v2/source/{source}/news?size=25")
    fun mediaArticleList(
            @Path("source") source: String,
            @Query("page") page: Int
    ): Single<List<ArticleListItem>>

    /**
     * Timelines are per user id; the editor and source variants differ only in the last path
     * segment and in the item type decoded.
     */
    @GET("/v2/timeline/users/{userId}/editor?size=25")
    fun editorTimelineListSingle(
            @Path("userId") userId: String,
            @Query("page") page: Int
    ): Single<List<EditorTimelineListItemResponse>>

    @GET("/v2/timeline/users/{userId}/source?size=25")
    fun mediaTimelineListSingle(
            @Path("userId") userId: String,
            @Query("page") page: Int
    ): Single<List<MediaTimelineListItemResponse>>

    /**
     * Pickup lists carry no user id; only the page varies.
     */
    @GET("/v2/editor/pickup?size=25")
    fun editorPickupList(
            @Query("page") page: Int
    ): Single<List<PickupEditorListResponse>>

    @GET("/v2/source/pickup?size=25")
    fun mediaPickupList(
            @Query("page") page: Int
    ): Single<List<PickupMediaListResponse>>

    @GET("/v2/clips/users/{userId}/{contentType}?size=25")
    fun clipList(
            @Path("userId") userId: String,
            @Path("contentType") contentType: String,
            @Query("page") page: Int
    ): Single<List<ClipArticleListItem>>

    /**
     * Same URL as clipList called with contentType "editor", but decoded into
     * ClipEditorListResponse items instead of ClipArticleListItem.
     */
    @GET("/v2/clips/users/{userId}/editor?size=25")
    fun clipEditorListSingle(
            @Path("userId") userId: String,
            @Query("page") page: Int
    ): Single<List<ClipEditorListResponse>>

    /**
     * Likewise matches clipList with contentType "source", decoded as ClipMediaListResponse.
     */
    @GET("/v2/clips/users/{userId}/source?size=25")
    fun clipMediaListSingle(
            @Path("userId") userId: String,
            @Query("page") page: Int
    ): Single<List<ClipMediaListResponse>>

    /**
     * The literal category segment follows the category value, e.g. user u, type t, category c and
     * page 1 give /v2/clips/users/u/t/c/category?size=25&page=1; a null launch_count is left out.
     */
    @GET("/v2/clips/users/{userId}/{contentType}/{category}/category?size=25")
    fun clipInfoList(
            @Path("userId") userId: String,
            @Path("contentType") contentType: String,
            @Path("category") category: String,
            @Query("page") page: Int,
            @Query("launch_count") launch_count: Int?
    ): Call<ClipInformationList>

    @GET("/v2/news/keyword")
    fun keywordList(): Call<List<KeywordListItem>>

    /**
     * Posting to this path adds a clip, while deleteClip sends DELETE and clipInfo sends GET to
     * the same path, so the HTTP method alone picks the operation.
     */
    @POST("/v2/clips/users/{userId}/{contentType}/{uniquecode}")
    fun addClip(
            @Path("userId") userId: String,
            @Path("contentType") contentType: String,
            @Path("uniquecode") uniquecode: String
    ): Call<ClipResult>

    /**
     * Same request as addClip, wrapped as a Single for Rx chains.
     */
    @POST("/v2/clips/users/{userId}/{contentType}/{uniquecode}")
    fun addClipSingle(
            @Path("userId") userId: String,
            @Path("contentType") contentType: String,
            @Path("uniquecode") uniquecode: String
    ): Single<ClipResult>


    @DELETE("/v2/clips/users/{userId}/{contentType}/{uniquecode}")
    fun deleteClip(
            @Path("userId") userId: String,
            @Path("contentType") contentType: String,
            @Path("uniquecode") uniquecode: String
    ): Call<ClipResult>

    @DELETE("/v2/clips/users/{userId}/{contentType}/{uniquecode}")
    fun deleteClipSingle(
            @Path("userId") userId: String,
            @Path("contentType") contentType: String,
            @Path("uniquecode") uniquecode: String
    ): Single<ClipResult>

    @GET("/v2/news/keyword/{tag}/tag?size=25")
    fun getTagArticleList(
            @Path("tag") tag: String,
            @Query("page") page: Int
    ): Call<List<ArticleListItem>>

    @GET("/v2/clips/users/{userId}/{contentType}/{uniquecode}")
    fun clipInfo(
            @Path("userId") userId: String,
            @Path("contentType") contentType: String,
            @Path("uniquecode") uniquecode: String
    ): Call<ClipInformationBase>

    @GET("/v2/clips/users/{userId}/{contentType}/{uniquecode}")
    fun clipInfoSingle(
            @Path("userId") userId: String,
            @Path("contentType") contentType: String,
            @Path("uniquecode") uniquecode: String
    ): Single<ClipInformationBase>

    /**
     * encoded = true inserts multicode verbatim without percent-encoding, so the caller must pass
     * an already-encoded value, and a raw slash would add a path segment. Unlike the other clip
     * lists, no size is set here.
     */
    @GET("/v2/clips/users/{userId}/{contentType}/multicode/{multicode}")
    fun clipInfoMulticodeList(
            @Path("userId") userId: String,
            @Path("contentType") contentType: String,
            @Path(value = "multicode", encoded = true) multicode: String,
            @Query("page") page: Int
    ): Call<ClipInformationList>

    @GET("/v2/clips/users/{userId}/{contentType}/multicode/{multicode}")
    fun clipInfoMulticodeListSingle(
            @Path("userId") userId: String,
            @Path("contentType") contentType: String,
            @Path(value = "multicode", encoded = true) multicode: String,
            @Query("page") page: Int
    ): Single<ClipInformationList>

    /**
     * Page size is fixed at 42.
     */
    @GET("/v2/instagram/list/all?size=42")
    fun instagramList(
            @Query("page") page: Int,
            @Query("sort_by") sortBy: String
    ): Call<List<InstagramListItem>>

    @GET("/v2/instagram/detail/{instagramId}")
    fun instagramDetail(@Path("instagramId") instagramId: String): Call<Instagram>

    /**
     * Page size is 43 here, against 6, 12 and 3 in the related item and related article endpoints
     * below; multicode is again sent unencoded.
     */
    @GET("/v2/instagram/related/{category}/{multicode}?size=43")
    fun instagramRelatedList(
            @Path("category") category: String,
            @Path(value = "multicode", encoded = true) multicode: String,
            @Query("page") page: Int,
            @Query("sort_by") sortBy: String
    ): Call<RelatedInstagram>

    /**
     * instagramId, unlike multicode, is percent-encoded by Retrofit.
     */
    @GET("/v2/instagram/related_item/{category}/{instagramId}?size=6")
    fun instagramRelatedItemList(
            @Path("category") category: String,
            @Path(value = "instagramId") instagramId: String,
            @Query("page") page: Int
    ): Call<RelatedItem>

    @GET("/v2/item/detail/{itemId}")
    fun itemDetail(@Path("itemId") itemId: String): Call<Timeline>

    @GET("/v2/item/related_item/{category}/{itemId}?size=12")
    fun itemRelatedItemList(
            @Path("category") category: String,
            @Path(value = "itemId") itemId: String,
            @Query("page") page: Int
    ): Call<RelatedItem>

    @GET("/v2/instagram/related_article/{category}/{multicode}?size=3")
    fun instagramRelatedArticleList(
            @Path("category") category: String,
            @Path(value = "multicode", encoded = true) multicode: String,
            @Query("page") page: Int
    ): Call<List<ArticleListItem>>

    /**
     * The keyword is a path segment that Retrofit percent-encodes, so a space becomes %20;
     * mode=app is fixed in the template.
     */
    @GET("/v2/news/keyword/{keyword}/search?size=25&mode=app")
    fun search(
            @Path("keyword") keyword: String,
            @Query("page") page: Int
    ): Call<List<ArticleListItem>>

    @GET("/v2/notice/{noticeId}")
    fun informationDetail(@Path("noticeId") noticeId: String): Call<InformationItem>

    /**
     * Page 1 and size 25 are fixed in the template, so this asks only for the first page of 25
     * notices.
     */
    @GET("/v2/notice?page=1&size=25")
    fun informationList(): Call<List<InformationListItem>>

    /**
     * The constellation value here is a path segment, while list passes it as an optional query
     * parameter.
     */
    @GET("/v2/fortune/{constellation}")
    fun fortuneDetail(@Path("constellation") constellation: String): Call<FortuneDetail>


}
