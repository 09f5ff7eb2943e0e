/*
 * Shares one lazily built HttpProxyCache among concurrent requests for a url, counting clients so
 * the proxy is shut down once the last request ends. processRequest pairs ensureProxy, which
 * builds the proxy on demand and counts the client, with release. Progress is reposted to the main
 * thread and sent to every listener.
 */
package com.caltenor.videocache;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 *
 * Shares one {@link HttpProxyCache} between the clients requesting the same url.
 *
 */
final class ProxyCache {

    private final String url;
    private final CacheConfig config;
    private final CacheListener publisher;
    private final AtomicInteger clientsCount = new AtomicInteger(0);
    private final List<CacheListener> listeners = new CopyOnWriteArrayList<>();
    private volatile HttpProxyCache proxy;

    public ProxyCache(String url, CacheConfig config) {
        this.url = Preconditions.requireNonNull(url);
        this.config = Preconditions.requireNonNull(config);
        // Reused for every proxy createProxy builds, so listeners outlast proxy recreation.
        this.publisher = new CacheAvailabilityHandler(url,listeners );
    }

    public void processRequest(HttpRequest request, Socket socket) throws ProxyCacheException, IOException {
        HttpProxyCache proxy = ensureProxy();
        try {
            // ensureProxy counts this client, so release in finally always pairs with it. The proxy
            // it returns is used, as a shutdown meanwhile may clear the field.
            proxy.processRequest(request, socket);
        } finally {
            release();
        }
    }

    public synchronized void shutdown() {
        listeners.clear();
        if (proxy != null) {
            proxy.registerCacheListener(null);
            proxy.shutdown();
            proxy = null;
        }
        // A later release finds proxy null and, by short-circuit, leaves this count alone.
        clientsCount.set(0);
    }

    private synchronized void release() {
        // Example: with two clients, the first release takes the count from 2 to 1 and keeps the
        // proxy; the second reaches 0 and shuts it down.
        if (proxy != null && clientsCount.decrementAndGet() <= 0) {
            proxy.shutdown();
            proxy = null;
        }
    }

    private HttpProxyCache createProxy() throws ProxyCacheException {
        HttpSource source = new HttpSource(url);
        com.caltenor.videocache.file.FileCache fileCache = new com.caltenor.videocache.file.FileCache(config.getCacheFile(url), config.diskUsage);
        HttpProxyCache httpProxy = new HttpProxyCache(source, fileCache);
        httpProxy.registerCacheListener(publisher);
        return httpProxy;
    }

    private synchronized HttpProxyCache ensureProxy() throws ProxyCacheException {
        // If createProxy throws, nothing is counted, and processRequest calls no release since
        // ensureProxy runs outside its try.
        proxy = proxy == null ? createProxy() : proxy;
        clientsCount.incrementAndGet();
        return proxy;
    }

    public int getClientsCount() {
        return clientsCount.get();
    }

    private static final class CacheAvailabilityHandler extends Handler implements CacheListener {

        private final String url;
        private final List<CacheListener> listeners;

        public CacheAvailabilityHandler(String url, List<CacheListener> listeners) {
            // The main looper makes every listener callback run on the main thread, whichever
            // thread reports progress.
            super(Looper.getMainLooper());
            this.url = url;
            this.listeners = listeners;
        }

        @Override
        public void onCacheAvailable(File file, String url, int percentsAvailable) {
            // The url argument is dropped; handleMessage uses the one given at construction.
            Message message = obtainMessage();
            message.arg1 = percentsAvailable;
            message.obj = file;
            sendMessage(message);
        }

        @Override
        public void handleMessage(Message msg) {
            // Iteration uses a snapshot of the copy-on-write list, so a clear in shutdown cannot
            // break the loop.
            for (CacheListener listener : listeners) {
                listener.onCacheAvailable((File) msg.obj, url, msg.arg1);
            }
        }
    }
}
