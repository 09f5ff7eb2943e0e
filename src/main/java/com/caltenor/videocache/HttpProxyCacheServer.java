/*
 * Runs a loopback HTTP server on a free port and gives players either a local file uri, a proxy
 * url or the original url. A daemon thread accepts connections and hands each socket to a pool of
 * eight daemon threads. Each worker parses the request, finds or creates the ProxyCache for the
 * decoded url, lets it answer, then closes the socket. All requests for one url share one
 * ProxyCache, which stays in clients for the server's lifetime.
 */
package com.caltenor.videocache;

import android.content.Context;
import android.net.Uri;

import com.caltenor.videocache.file.Md5FileNameGenerator;
import com.caltenor.videocache.file.UnlimitedDiskUsage;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLEncoder;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 本地缓存代理：播放器请求代理地址，代理边下载边缓存边返回数据。
 * 缓存完整的URL直接返回本地文件地址
 */
public class HttpProxyCacheServer {

    private static final String PROXY_HOST = "127.0.0.1";

    private final Map<String, ProxyCache> clients = new ConcurrentHashMap<>();
    private final ExecutorService socketProcessor = Executors.newFixedThreadPool(8, r -> {
        Thread t = new Thread(r, "videocache-client");
        t.setDaemon(true);
        return t;
    });
    private final CacheConfig config;
    private ServerSocket serverSocket;
    private int port;

    public HttpProxyCacheServer(Context context) {
        File cacheDir = new File(context.getCacheDir(), "audio-cache");
        config = new CacheConfig(cacheDir, new Md5FileNameGenerator(), new UnlimitedDiskUsage());
        try {
            serverSocket = new ServerSocket(0, 8, InetAddress.getByName(PROXY_HOST));
            port = serverSocket.getLocalPort();
            Thread waitThread = new Thread(this::waitForRequest, "videocache-server");
            waitThread.setDaemon(true);
            waitThread.start();
        } catch (IOException e) {
            // Without a server the original urls are handed out.
            serverSocket = null;
            e.printStackTrace();
        }
    }

    /**
     * The local file when the url is fully cached, else the proxy address; the original url when
     * the proxy could not start.
     */
    public String getProxyUrl(String url) {
        File cacheFile = getCacheFile(url);
        // The final cache file only exists once a download has finished, so its existence means
        // the cache is complete.
        if (cacheFile.exists()) {
            return Uri.fromFile(cacheFile).toString();
        }
        if (serverSocket == null) {
            return url;
        }
        try {
            return String.format(Locale.US, "http://%s:%d/%s", PROXY_HOST, port, URLEncoder.encode(url, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Where the url is cached once complete.
     */
    public File getCacheFile(String url) {
        return config.getCacheFile(url);
    }

    private void waitForRequest() {
        while (!Thread.currentThread().isInterrupted()) {
            try {
                Socket socket = serverSocket.accept();
                // accept returns for each new connection; when all eight workers are busy, further
                // sockets wait in the pool's queue.
                socketProcessor.submit(() -> processSocket(socket));
            } catch (IOException e) {
                // An accept failure, such as a closed server socket, ends the thread.
                return;
            }
        }
    }

    private void processSocket(Socket socket) {
        try {
            HttpRequest request = HttpRequest.read(socket.getInputStream());
            getClients(request.uri).processRequest(request, socket);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // Closed whether the request succeeded or threw, so the player sees the response
                // end.
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Synchronized so that two first requests for the same url can't each create their own
     * ProxyCache.
     */
    private synchronized ProxyCache getClients(String url) {
        ProxyCache clientsCache = clients.get(url);
        if (clientsCache == null) {
            clientsCache = new ProxyCache(url, config);
            clients.put(url, clientsCache);
        }
        return clientsCache;
    }
}
