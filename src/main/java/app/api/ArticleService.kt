package app.api

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

/** Section sub-menus and regions, read as text (ReaderApi parses them). */
interface ArticleService {
    @GET
    fun articleSubMenu(@Url url: String?): Call<String>

    @GET
    fun regions(@Url url: String?): Call<String>
}
