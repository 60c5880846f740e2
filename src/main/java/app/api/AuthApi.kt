/*
 * Declares two form-encoded POSTs to a token address the caller gives; both answers are parsed
 * into AuthData.
 */
package app.api

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url
import sk.norlanix.android.reader.data.AuthData

/** The OAuth2 token endpoint: an authorization code or a refresh token for a new access token. */
interface AuthApi {
    @FormUrlEncoded
    @POST
    fun requestToken(
        @Url url: String?,
        @Field("grant_type") grantType: String,
        @Field("client_secret") clientSecret: String,
        @Field("client_id") clientId: String,
        @Field("redirect_uri") redirectUri: String,
        @Field("code") code: String
    ): Call<AuthData>

    @FormUrlEncoded
    @POST
    fun requestRefresh(
        @Url url: String?,
        @Field("grant_type") grantType: String,
        @Field("client_secret") clientSecret: String,
        @Field("client_id") clientId: String,
        @Field("refresh_token") refreshToken: String?
    ): Call<AuthData>
}
