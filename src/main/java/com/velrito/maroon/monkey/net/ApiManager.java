/*
 * Builds the app's single ApiService once and keeps it in a static field that getApiService
 * returns. Each request goes through BaseUrlInterceptor and then ServerSetting's interceptor. The
 * Gson from the application instance turns replies into beans, and the RxJava2 adapter makes every
 * call an Observable.
 */
package com.velrito.maroon.monkey.net;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.velrito.maroon.monkey.MyApplication;
import com.velrito.szad.http.ServerSetting;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit service of the prayer hall, on the app-management host.
 */
public class ApiManager {

    /**
     * create runs during static initialisation, the first time this class is used, and reads
     * MyApplication.getInstance() at that moment.
     */
    public static ApiService apiService = create();

    public static ApiService getApiService() {
        return apiService;
    }

    private static ApiService create() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new BaseUrlInterceptor())
                .addInterceptor(ServerSetting.interceptor)
                .build();
        return new Retrofit.Builder()
                .baseUrl(URL.BASE_URL_APP_MANAGE)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(MyApplication.getInstance().getGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }
}
