package com.lorvilia.mobikul.connection;

import android.os.Handler;
import android.os.Looper;

import okhttp3.Dispatcher;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the shared Retrofit clients of the application.
 * The store client talks to the store API (JSON through Gson, Rx Observables or plain Calls);
 * the map client talks to the web geocoding service.
 */
public final class ApiClient {

    /**
     * Name of the setting (a system property) that overrides the store address.
     */
    public static final String STORE_URL_SETTING = "store.url";

    /**
     * Store address used when no setting is given.
     */
    public static final String DEFAULT_STORE_URL = "https://store.example/index.php/";

    /**
     * Hosts of the store that the code names in hard-coded web addresses.
     */
    private static final String[] STORE_HOSTS = {"https://store.example/", "https://www.store.example/",
            "https://shop.example/", "https://www.shop.example/"};

    /**
     * Base address of the web geocoding service.
     */
    public static final String MAP_URL = "https://maps.googleapis.com/maps/api/geocode/";

    /**
     * One dispatcher for every request, so all running calls can be cancelled together.
     */
    private static final Dispatcher dispatcher = new Dispatcher();

    private static OkHttpClient httpClient;

    private static Retrofit retrofit;

    private static Retrofit mapRetrofit;

    private ApiClient() {
    }

    /**
     * Returns the Retrofit client of the store API, building it on first use and again when the
     * store address setting changes.
     *
     * @return the store client.
     */
    public static synchronized Retrofit getClient() {
        String storeUrl = System.getProperty(STORE_URL_SETTING, DEFAULT_STORE_URL);
        if (retrofit == null || !retrofit.baseUrl().toString().equals(storeUrl)) {
            retrofit = build(storeUrl);
        }
        return retrofit;
    }

    /**
     * Returns a hard-coded store web address on the host of the store address setting, keeping
     * its path and query; other addresses, and every address when no setting is given, are
     * returned as they are.
     *
     * @param url a web address, e.g. "https://shop.example/customer/account/".
     * @return the address to open.
     */
    public static String storeUrl(String url) {
        String storeUrl = System.getProperty(STORE_URL_SETTING);
        HttpUrl store = storeUrl == null ? null : HttpUrl.parse(storeUrl);
        if (store == null || url == null) {
            return url;
        }
        for (String host : STORE_HOSTS) {
            if (url.startsWith(host)) {
                HttpUrl moved = store.resolve("/" + url.substring(host.length()));
                return moved == null ? url : moved.toString();
            }
        }
        return url;
    }

    /**
     * Returns the Retrofit client of the geocoding service; when the store address setting is
     * given, the service is asked at the store's address (below "maps/api/geocode/").
     *
     * @return the map client.
     */
    public static synchronized Retrofit getMapClient() {
        String storeUrl = System.getProperty(STORE_URL_SETTING);
        String mapUrl = storeUrl == null ? MAP_URL : storeUrl + "maps/api/geocode/";
        if (mapRetrofit == null || !mapRetrofit.baseUrl().toString().equals(mapUrl)) {
            mapRetrofit = build(mapUrl);
        }
        return mapRetrofit;
    }

    /**
     * Returns the dispatcher shared by all clients (for example to cancel every running call).
     *
     * @return the dispatcher.
     */
    public static Dispatcher getDispatcher() {
        return dispatcher;
    }

    private static Retrofit build(String baseUrl) {
        // Callbacks of Calls run on the main thread, as Retrofit does on Android devices.
        Handler mainThread = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(getHttpClient())
                .callbackExecutor(mainThread::post)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    private static synchronized OkHttpClient getHttpClient() {
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .dispatcher(dispatcher)
                    .build();
        }
        return httpClient;
    }
}
