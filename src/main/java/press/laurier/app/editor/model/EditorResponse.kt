/*
 * Maps an editor JSON payload, deserialized by Gson, into the domain Editor model. getEditor
 * resolves the editor code, turns empty optional strings into null and defaults the clip count to
 * "0". It converts each social account and the web site through its nested response type, and that
 * type yields null unless every one of its fields is non-empty.
 */
package press.laurier.app.editor.model

import com.google.gson.annotations.SerializedName

data class EditorResponse(
    /** コード */
    @SerializedName("author") val editorCode: String?,
    /** カテゴリ */
    @SerializedName("category") val category: String,
    /** 名前 */
    @SerializedName("name") val name: String,
    /** 名前(カナ) */
    @SerializedName("name_kana") val nameKana: String?,
    /** 説明文 */
    @SerializedName("description") val description: String?,
    /** サムネイル(画像) */
    @SerializedName("image") val image: String?,
    /** 背景(画像) */
    @SerializedName("image_background") val background: String?,
    /** Twitter情報 */
    @SerializedName("twitter") val twitter: AccountResponse? = null,
    /** Instagram情報 */
    @SerializedName("instagram") val instagram: AccountResponse? = null,
    /** LINE情報 */
    @SerializedName("line") val line: AccountResponse? = null,
    /** ウェブサイト情報 */
    @SerializedName("site") val webSite: SiteResponse? = null,
    /** クリップ数 */
    @SerializedName("clip_count") val clipCount: String?,
) {
    data class AccountResponse(
        @SerializedName("account") val account: String?,
        @SerializedName("url") val url: String?,
        @SerializedName("schema") val schema: String?,
    ) {
        /**
         * Returns null when any of account, url or schema is null or empty, so an entry whose
         * schema is "" is dropped whole rather than kept in part; the isNullOrEmpty checks
         * smart-cast all three to non-null for the constructor.
         */
        fun getAccount(): Editor.Account? {
            return if (account.isNullOrEmpty() || url.isNullOrEmpty() || schema.isNullOrEmpty()) {
                null
            } else {
                Editor.Account(account, url, schema)
            }
        }
    }

    data class SiteResponse(
        @SerializedName("sitename") val name: String?,
        @SerializedName("url") val url: String?,
    ) {
        fun getSite(): Editor.Site? {
            return if (name.isNullOrEmpty() || url.isNullOrEmpty()) null else Editor.Site(name, url)
        }
    }

    fun getEditor(editorCode: String? = null): Editor {
        // The argument takes precedence over the "author" value from JSON; if both are null this
        // throws IllegalArgumentException, so callers must supply a code when the payload lacks
        // one.
        val code = Editor.EditorCode(editorCode ?: this.editorCode ?: throw IllegalArgumentException("code is required."))
        // Optional strings that are "" become null, while a clipCount of null or "" becomes "0".
        return Editor(
            code = code,
            name = name,
            image = image?.takeIf { it.isNotEmpty() },
            clipCount = clipCount?.takeIf { it.isNotEmpty() } ?: "0",
            category = category,
            nameKana = nameKana?.takeIf { it.isNotEmpty() },
            description = description?.takeIf { it.isNotEmpty() },
            background = background?.takeIf { it.isNotEmpty() },
            twitter = twitter?.getAccount(),
            instagram = instagram?.getAccount(),
            line = line?.getAccount(),
            web = webSite?.getSite(),
        )
    }
}
