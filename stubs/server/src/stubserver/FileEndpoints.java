/*
 * Stand-in for the app's backend server (the real one can't be had): the files its answers name
 * (QR codes, group and share images, web pages, videos, the update's package), made from the path
 * asked for, never fetched.
 */
package stubserver;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.imageio.ImageIO;

/** The file areas; an instance is one made file, which StubServer sends as it is. */
public final class FileEndpoints {
    /** The areas the answers' links point into: every path under one is a file. */
    private static final String[] AREAS = {"/qr/", "/img/", "/share/", "/h5/", "/media/", "/download/"};
    /** The side of a made .png, in pixels. */
    static final int SIDE = 64;

    final String type;
    final byte[] bytes;

    private FileEndpoints(String type, byte[] bytes) {
        this.type = type;
        this.bytes = bytes;
    }

    public static void register(StubServer s) {
        for (String area : AREAS) {
            s.on(area, FileEndpoints::make);
        }
    }

    /**
     * A .png is a plain square of one colour that its path picks (so each ticket number has its
     * own QR code); a page (under /h5/) shows its name; anything else (a video, the update's
     * package) is a small file holding its name.
     */
    static FileEndpoints make(Request r) throws IOException {
        String name = r.path.substring(r.path.lastIndexOf('/') + 1);
        if (name.endsWith(".png")) {
            BufferedImage image = new BufferedImage(SIDE, SIDE, BufferedImage.TYPE_INT_RGB);
            int[] pixels = new int[SIDE * SIDE];
            Arrays.fill(pixels, Color.HSBtoRGB((r.path.hashCode() & 0xffff) / 65536f, 0.6f, 0.8f));
            image.setRGB(0, 0, SIDE, SIDE, pixels, 0, SIDE);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return new FileEndpoints("image/png", png.toByteArray());
        }
        if (r.path.startsWith("/h5/")) {
            String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name
                    + "</title></head><body><h1>" + name + "</h1></body></html>";
            return new FileEndpoints("text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        }
        String type = URLConnection.guessContentTypeFromName(name);
        type = type == null ? "application/octet-stream" : type;
        return new FileEndpoints(type, name.getBytes(StandardCharsets.UTF_8));
    }
}
