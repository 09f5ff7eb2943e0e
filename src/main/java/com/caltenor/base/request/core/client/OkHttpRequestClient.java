/*
 * Owns the app's single OkHttpClient and tracks connectivity. init runs once. It builds the client
 * with 30-second timeouts, up to 5 idle connections kept 270 seconds, logging and per-URL timeout
 * interceptors, and TLS from SslConfig. It then registers a connectivity receiver and reads the
 * current network. The receiver keeps connected and networkType current. RequestManager reads
 * these through isNetworkAvailable, and OkHttpRequest sends them as the network header. newCall
 * makes an OkHttpRequest, and enqueue sends its built Request with that same object as callback.
 */
package com.caltenor.base.request.core.client;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.caltenor.base.core.request.client.ssl.SslConfig;
import com.caltenor.base.request.core.RequestClient;
import com.caltenor.base.net.handler.ResponseHandler;
import com.caltenor.base.request.core.callback.TimeoutInterceptor;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Singleton owning one OkHttpClient. okHttpClient is null until init, so enqueue must come after
 * init.
 */
public class OkHttpRequestClient implements RequestClient<OkHttpRequest> {
    /**
     * Its logger drops every line, so the BODY level set in the constructor produces no output.
     */
    private final static HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
        @Override
        public void log(String message) {
        }
    });
    private final static TimeoutInterceptor timeoutInterceptor = new TimeoutInterceptor();

    private Application application;
    private OkHttpClient okHttpClient;
    /**
     * Timeouts are seconds: buildOkHttpClient applies TimeUnit.SECONDS to them.
     */
    private int connectTimeout = 30;
    private int writeTimeout = 30;
    private int readTimeout = 30;
    /**
     * Guards the one-time setup; a later init only replaces application.
     */
    private boolean initialized = false;
    // 1: 2G, 2: 3G, 3: 4G, 5: WIFI, 6: unknown
    private int networkType = 6;

    private static class ClientHolder {
        private final static OkHttpRequestClient INSTANCE = new OkHttpRequestClient();
    }

    public static OkHttpRequestClient getInstance() {
        return ClientHolder.INSTANCE;
    }

    /**
     * Live check usable before init; false when the service or an active network is missing.
     */
    public static boolean hasNetwork(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    private OkHttpRequestClient() {
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
    }

    /**
     * The three timeouts are taken as seconds despite the parameter names, while keep-alive is
     * milliseconds. If a caught key store or TLS step throws, the exception is printed and the
     * client is built without the custom socket factory.
     */
    public static OkHttpClient buildOkHttpClient(long connectTimeoutMills,
                                                 long writeTimeoutMillis,
                                                 long readTimeoutMills,
                                                 int maxConnections,
                                                 long connectionKeepAlive) {
        OkHttpClient.Builder httpBuilder = null;
        try {

            httpBuilder = new OkHttpClient.Builder()
                    .connectTimeout(connectTimeoutMills, TimeUnit.SECONDS)
                    .writeTimeout(writeTimeoutMillis, TimeUnit.SECONDS)
                    .readTimeout(readTimeoutMills, TimeUnit.SECONDS)
                    .addNetworkInterceptor(loggingInterceptor)
                    .addInterceptor(timeoutInterceptor)
                    .retryOnConnectionFailure(false)
                    .connectionPool(new ConnectionPool(
                            maxConnections, connectionKeepAlive, TimeUnit.MILLISECONDS));

            KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
            trustStore.load(null, null);

            SslConfig sslHelper = new SslConfig(KeyStore.getInstance(KeyStore.getDefaultType()));
            // Delegates every check to the platform's default HTTPS hostname verifier.
            HostnameVerifier hostnameVerifier = new HostnameVerifier() {
                @Override
                public boolean verify(String hostname, SSLSession session) {
                    return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                }
            };

            httpBuilder.sslSocketFactory(sslHelper.getSslContext().getSocketFactory(), sslHelper.getTrustManager())
                    .hostnameVerifier(hostnameVerifier);

        } catch (IOException e) {
            e.printStackTrace();
        } catch (CertificateException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
        return httpBuilder.build();
    }

    /**
     * False until the first updateNetworkType call.
     */
    private boolean connected = false;

    @Override
    public boolean isNetworkAvailable() {
        return connected;
    }

    private BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateNetworkType();
        }
    };

    @Override
    public void init(Application app) {
        this.application = app;
        if (!initialized) {
            initialized = true;
            // readTimeout fills the write slot and writeTimeout the read slot; both are 30, so all
            // three timeouts are 30 seconds.
            okHttpClient = buildOkHttpClient(connectTimeout,
                    readTimeout,
                    writeTimeout,
                    5,
                    270 * 1000);
            IntentFilter filter = new IntentFilter();
            filter.addAction(android.net.ConnectivityManager.CONNECTIVITY_ACTION);
            app.registerReceiver(connectivityReceiver, filter);
            // Reads the state once now so it is set before any broadcast arrives.
            updateNetworkType();
        }
    }

    @Override
    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    @Override
    public OkHttpRequest newCall(int method, String url, ResponseHandler<JsonObject> listener) {
        return new OkHttpRequest(method, url, listener);
    }

    /**
     * Needs the Application stored by init. Mapping examples: Wi-Fi gives 5, LTE 3, HSPA 2, EDGE
     * 1, and any other mobile subtype 6.
     */
    public void updateNetworkType() {
        ConnectivityManager connectivityManager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isConnectedOrConnecting()) {
            connected = false;
            return;
        }
        connected = true;
        if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            networkType = 5;
        } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            switch (networkInfo.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    networkType = 1;
                    break;
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_UMTS:
                    networkType = 2;
                    break;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    networkType = 3;
                    break;
                default:
                    networkType = 6;
            }
        }
    }

    /**
     * Sent as a digit string, such as "5" on Wi-Fi.
     */
    public String getNetworkTypeName() {
        return String.valueOf(networkType);
    }

    @Override
    public void enqueue(OkHttpRequest call) {
        // OkHttp invokes call's onResponse or onFailure on its own threads; OkHttpRequest moves
        // the results to the main thread.
        Request request = call.buildRequest();
        okHttpClient
                .newCall(request)
                .enqueue(call);
    }
}
