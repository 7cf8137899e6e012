package app.network;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import android.content.Context;

import api.ApiService;
import app.api.ThumbnailApi;
import db.DatabaseHandler;
import eraser.EraseActionListener;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import ja.ThumbnailService;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import thumbnail.image.AdConfigHolder;

/**
 * One object in several roles. Built with (cacheDir, key) it is the server client: api (also read
 * as delegate, service, value) answers every call of ApiService, ThumbnailApi and ThumbnailService
 * through Retrofit, with an HTTP cache in cacheDir/key. Built with (host) it works for that host,
 * read as activity or delegate: the billing connection's listener, the eraser's action listener,
 * and the drafts source, which emits the host's saved designs from the database.
 */
public class MultiAdapter extends ObjectHolder implements com.android.billingclient.api.BillingClientStateListener,
        EraseActionListener, ObservableOnSubscribe<Object> {
    public final Object delegate;
    public final Object activity;
    public final Object api;
    public final Object service;

    public MultiAdapter(Object host) {
        super(host);
        this.delegate = host;
        this.activity = host;
        this.api = host;
        this.service = host;
    }

    public MultiAdapter(File cacheDir, Object key) {
        this(createApi(cacheDir, key));
    }

    /** Built with an InAppFragment it listens to the fragment's billing connection. */
    @Override
    public void onBillingSetupFinished(com.android.billingclient.api.BillingResult result) {
        app.query.ProductQueryListener.onBillingSetupFinished((app.inapp.InAppFragment) delegate, result);
    }

    @Override
    public void onBillingServiceDisconnected() {
        app.query.ProductQueryListener.onBillingServiceDisconnected((app.inapp.InAppFragment) delegate);
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) {
        emitter.onNext(DatabaseHandler.getInstance((Context) delegate).getTemplateList());
        emitter.onComplete();
    }

    private static final long CACHE_SIZE = 10L * 1024 * 1024;

    private static Object createApi(File cacheDir, Object key) {
        OkHttpClient client = new OkHttpClient.Builder()
                .cache(new Cache(new File(cacheDir, String.valueOf(key)), CACHE_SIZE))
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AdConfigHolder.baseUrl + "/")
                .client(client)
                .addCallAdapterFactory(new wd.h_2.CallAdapterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        Class<?>[] services = {ApiService.class, ThumbnailApi.class, ThumbnailService.class};
        Map<Class<?>, Object> created = new HashMap<>();
        for (Class<?> service : services) {
            created.put(service, retrofit.create(service));
        }
        // One object for all three interfaces, so callers cast it to the one they need.
        return java.lang.reflect.Proxy.newProxyInstance(MultiAdapter.class.getClassLoader(), services,
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.invoke(created.get(ApiService.class), args);
                    }
                    try {
                        return method.invoke(created.get(method.getDeclaringClass()), args);
                    } catch (java.lang.reflect.InvocationTargetException e) {
                        throw e.getCause();
                    }
                });
    }
}
