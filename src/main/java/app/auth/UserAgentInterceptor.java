/*
 * Stamps every request with the default locale's language as Accept-Language and a fixed
 * User-Agent that embeds the device's Android release.
 */
package app.auth;

import android.os.Build;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class UserAgentInterceptor implements Interceptor {
    private final String userAgent = "NewsApp.example/5.6.9 (org.example.newsapp; build:25072122; Android " + Build.VERSION.RELEASE + ") OkHttpClient/4.11.0";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        Request.Builder builder = original.newBuilder();

        // getLanguage() gives only the language code, for example "sk" for a Slovak locale,
        // without the region.
        String language = Locale.getDefault().getLanguage();
        Request.Builder request = builder
                .header("Accept-Language", language)
                .header("User-Agent", this.userAgent);

        return chain.proceed(request.build());
    }
}
