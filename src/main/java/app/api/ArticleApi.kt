package app.api

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

/**
 * Article, list and gallery documents at addresses the caller gives, read as text: the callbacks
 * of app.network reshape and parse them.
 */
interface ArticleApi {
    @GET
    fun getSecured(@Url url: String?, @Header(AuthService.DEVICE) dev: String?, @Header(AuthService.USER) acc: String?): Call<String>

    @GET
    fun getById(@Url url: String?): Call<String>

    @GET
    fun getContentSecured(@Url url: String?, @Header(AuthService.DEVICE) dev: String?, @Header(AuthService.USER) acc: String?): Call<String>

    @GET
    fun getComments(@Url url: String?): Call<String>
}
