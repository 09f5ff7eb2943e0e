/*
 * Builds province and city data for pickers from two sources. readXML streams XML rows in one pass
 * into top-level provinces, each holding its child cities. loadRegionData reads the area.json
 * asset into text through getJson, then fromJsonList turns each element of its top-level array
 * into a Province2.
 */
package com.caltenor.kaoji.module.region.data;

import android.content.Context;
import android.util.Xml;

import com.caltenor.kaoji.bean.Province2;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 省市区域数据解析器
 */
public class RegionParser {
    public static ArrayList<Province> readXML(InputStream inputStream) throws XmlPullParserException, IOException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(inputStream, "UTF-8");

        int type = parser.getEventType();

        Map<Integer,Province> provinceMap = new HashMap<>();
        ArrayList<Province> provinces = new ArrayList<>();

        // pp and cp are both rebuilt from the same fields for every row, so each row is read as
        // both a possible province and a possible city.
        Province pp = null;
        City cp = null;
        while (type != XmlPullParser.END_DOCUMENT) {
            switch (type) {
                case XmlPullParser.START_TAG:
                    //获取标签的名字
                    String start_tag = parser.getName();
                    if ("row".equals(start_tag)) {
                        pp = new Province();
                        cp = new City();
                    } else if ("id".equals(start_tag)) {
                        // parseInt throws NumberFormatException if the tag text is not an integer,
                        // which ends the whole parse.
                        pp.mId = Integer.parseInt(parser.nextText());
                        cp.mCityId = pp.mId;
                    } else if ("areaName".equals(start_tag)) {
                        pp.mName = parser.nextText();
                        cp.mName = pp.mName;
                    } else if ("parentId".equals(start_tag)) {
                        pp.mPrarentId = Integer.parseInt(parser.nextText());
                        cp.mProvinceId = pp.mPrarentId;
                    }
                    break;
                case XmlPullParser.END_TAG:
                    String end_tag = parser.getName();
                    if ("row".equals(end_tag)) {
                        // Only rows with parentId 0 and a non-zero id become provinces; a later
                        // row with the same id replaces the earlier one in the map.
                        if(pp.mPrarentId==0 &&pp.mId!=0){
                            provinceMap.put(pp.mId,pp);
                        }
                        // A parentId of 0 marks a province row, so no city is added for it.
                        if(cp.mProvinceId>0){
                            //部分区域的上级id重新映射
                            if(cp.mProvinceId == 363){
                                cp.mProvinceId = 9;
                            }else if(cp.mProvinceId == 435){
                                cp.mProvinceId = 2;
                            }else if(cp.mProvinceId == 436){
                                cp.mProvinceId = 1;
                            }else if(cp.mProvinceId == 198){
                                cp.mProvinceId = 22;
                            }
                            //这些区域本身不作为城市加入
                            if(cp.mCityId == 198||cp.mCityId == 436||cp.mCityId == 435||cp.mCityId == 363){
                                // A row whose own id is one of the remap sources is dropped as a
                                // city, while a row naming one of them as parent goes under the
                                // remapped province; for example a row with parentId 363 is added
                                // to province 9.
                                cp = null;
                            }
                            if(cp!=null){
                                // The province must already be in the map, so a city row that
                                // comes before its province row in the XML is skipped.
                                Province province = provinceMap.get(cp.mProvinceId);
                                if(province!=null)
                                    province.mCities.add(cp);
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
            type = parser.next();
        }
        // HashMap key order is not defined, so the returned list follows neither id order nor
        // document order.
        for (Integer pid : provinceMap.keySet()){
            provinces.add(provinceMap.get(pid));
        }
        return provinces;
    }

    /**
     * 加载assets目录
     * 下面的省份数据json
     * 并返回解析结果
     *
     * @return
     */
    public static ArrayList<Province2> loadRegionData(Context context) {
        String json = null;
        InputStream inputStream = null;
        try {
            // On an IOException the json text stays null and is still passed to fromJsonList.
            inputStream = context.getAssets().open("area.json");
            json = getJson(inputStream);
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
        return fromJsonList(json, Province2.class);
    }

    private static String getJson(InputStream is) {
        String jsonStr = "";
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = -1;
        try {
            // Copies the stream in 1024-byte chunks until read returns -1, then decodes with the
            // platform default charset; on a read error the initial empty string is returned.
            while ((len = is.read(buffer, 0, buffer.length)) != -1) {
                outStream.write(buffer, 0, len);
            }
            jsonStr = new String(outStream.toByteArray());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return jsonStr;
    }

    public static <T> ArrayList<T> fromJsonList(String json, Class<T> cls) {
        ArrayList<T> mList = new ArrayList<>();
        // The whole text must be a JSON array, since Gson's getAsJsonArray throws
        // IllegalStateException otherwise; each element is then converted on its own with a new
        // Gson instance.
        JsonArray array = new JsonParser().parse(json).getAsJsonArray();
        for (final JsonElement elem : array) {
            mList.add(new Gson().fromJson(elem, cls));
        }
        return mList;
    }
}
