/*
 * Loads the province list from the bundled asset area.json. The asset is read fully into a string,
 * which is parsed as a JSON array, and Gson turns each element into a Province2. parseList is
 * generic and works on any JSON array text.
 */
package app.assets;

import android.content.Context;

import com.caltenor.kaoji.bean.Province2;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class AssetJsonReader {

    /**
     * The text must be a JSON array at the top level, because getAsJsonArray throws for an object
     * or a primitive. An empty array gives an empty list.
     */
    public static <T> ArrayList<T> parseList(String json, Class<T> clazz) {
        ArrayList<T> list = new ArrayList();
        JsonArray jsonArray = new JsonParser().parse(json).getAsJsonArray();
        Gson gson = new Gson();
        for (final JsonElement jsonElement : jsonArray) {
            list.add(gson.fromJson(jsonElement, clazz));
        }
        return list;
    }

    /**
     * Reads in 1024-byte chunks until read returns -1, then decodes the bytes with the platform
     * default charset. On a read error it logs the error and returns the empty string it started
     * with, discarding any bytes already read.
     */
    private static String readStream(InputStream stream) {
        String inputStr = "";
//        从文件流读取；
        // 创建字节输出流对象
        ByteArrayOutputStream outSteam = new ByteArrayOutputStream();
        // 定义读取长度
        int len = 0;
        // 定义缓冲区
        byte buffer[] = new byte[1024];
        // 按照缓冲区从输入流读取数据
        try {
            while ((len = stream.read(buffer, 0, buffer.length)) != -1) {
                // 根据读取长度写入到输出流
                outSteam.write(buffer, 0, len);
            }
            // 根据输出流创建内容（文件内容）
            inputStr = new String(outSteam.toByteArray());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return inputStr;
    }

    /**
     * The stream is closed in finally whether or not reading succeeded. If opening fails,
     * jsonString stays null and is still passed on to parseList.
     */
    public static ArrayList<Province2> loadProvinces(Context context) {
        InputStream inputStream = null;
        String jsonString = null;
        try {
            inputStream = context.getAssets().open("area.json");
            jsonString = readStream(inputStream);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return parseList(jsonString, Province2.class);
    }
}
