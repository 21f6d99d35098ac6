package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for okhttputils 2.6 (com.zhy:okhttputils), which no registry serves: the request builders
 * the app calls, over okhttp3. When the system property "chongdinggo.server" is set (e.g.
 * http://127.0.0.1:8765), every request, WebSocket upgrades included, goes to that address with its
 * path and query kept.
 */
public class OkHttpUtils {
    public static final String SERVER = "chongdinggo.server";
    private static OkHttpUtils mInstance;
    private final OkHttpClient mOkHttpClient;

    private OkHttpUtils() {
        mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        HttpUrl server = HttpUrl.parse(System.getProperty(SERVER, ""));
                        if (server != null) {
                            request = request.newBuilder().url(request.url().newBuilder()
                                    .scheme(server.scheme()).host(server.host()).port(server.port())
                                    .build()).build();
                        }
                        return chain.proceed(request);
                    }
                })
                .build();
    }

    public static synchronized OkHttpUtils getInstance() {
        if (mInstance == null) {
            mInstance = new OkHttpUtils();
        }
        return mInstance;
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }
}
