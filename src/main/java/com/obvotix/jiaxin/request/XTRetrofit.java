/*
 * Hands out server service proxies from one shared Retrofit instance, which it builds lazily and
 * rebuilds when the running Application object changes. Each build fixes the base URL and adds an
 * OkHttp interceptor that reads the stored token on every request. It also routes callbacks onto
 * the main looper, so UI code in callbacks runs on the main thread.
 */
package com.obvotix.jiaxin.request;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.mn.tiger.app.TGApplicationProxy;
import com.obvotix.jiaxin.R;
import com.obvotix.jiaxin.authorise.MikaAuthorization;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the app's server services. The base URL is the string resource base_url; the system
 * property "jiaxin.base_url", when set, points it elsewhere on this machine.
 */
public class XTRetrofit {
    /**
     * Shared by all callers and guarded by the synchronized accessor; it is tied to
     * retrofitApplication.
     */
    private static Retrofit retrofit;

    private static Application retrofitApplication;

    public static synchronized <S> S getTargetService(Class<S> service) {
        Application application = TGApplicationProxy.getApplication();
        // The base URL is read only when rebuilding, so changing the "jiaxin.base_url" property
        // after a build takes effect only once the Application instance changes.
        if (retrofit == null || retrofitApplication != application) {
            String baseUrl = System.getProperty("jiaxin.base_url", application.getString(R.string.base_url));
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
                Request.Builder request = chain.request().newBuilder();
                // The token is read per request, not per build, so a login after the client was
                // built still gets its token attached; a null or empty token sends no header.
                String token = MikaAuthorization.getToken(application);
                if (token != null && token.length() > 0) {
                    request.header("token", token);
                }
                return chain.proceed(request.build());
            }).build();
            Handler mainHandler = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(mainHandler::post)
                    .build();
            retrofitApplication = application;
        }
        return retrofit.create(service);
    }
}
