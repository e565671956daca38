package com.calsato.hattrick.api;

import android.os.Handler;
import android.os.Looper;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit for IFootballAPI. Its paths are absolute URLs, so an interceptor sends every
 * request to the scheme, host and port of the base URL: the one given, unless the system property
 * football.api.url names another (runs and tests point it at the API stand-in of stubs/). Call
 * callbacks run on the main thread, where the view models set their LiveData.
 */
public class RetrofitApi {

    public static Retrofit getRetrofit(String baseUrl) {
        HttpUrl base = HttpUrl.get(System.getProperty("football.api.url", baseUrl));
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .url(chain.request().url().newBuilder()
                                .scheme(base.scheme()).host(base.host()).port(base.port())
                                .build())
                        .build()))
                .build();
        return new Retrofit.Builder()
                .baseUrl(base)
                .client(client)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
