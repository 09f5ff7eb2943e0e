/*
 * Turns action payload strings into typed bean objects and back. Every parse method first runs the
 * payload through decodePayload, which leaves JSON as is and Base64-decodes anything else. It then
 * hands the result to the one shared Gson instance for its own bean class. A payload that is empty
 * after decoding, or that Gson cannot map, yields null instead of an exception. toEncodedString
 * goes the other way for ActionUrl, producing Base64 text that parseActionUrl reads back, and
 * callers reach all of it through the lazily created singleton from getInstance.
 */
package action.parse;

import android.text.TextUtils;

import com.caltenor.base.util.Base64Util;
import com.caltenor.base.net.util.ResponseUtils;
import com.caltenor.kaoji.bean.ActionCopy;
import com.caltenor.kaoji.bean.ActionDialog;
import com.caltenor.kaoji.bean.ActionInputDialog;
import com.caltenor.kaoji.bean.ActionMakeCall;
import com.caltenor.kaoji.bean.ActionMultipleInputDialog;
import com.caltenor.kaoji.bean.ActionPage;
import com.caltenor.kaoji.bean.ActionPay;
import com.caltenor.kaoji.bean.ActionSaveImg;
import com.caltenor.kaoji.bean.ActionSendSms;
import com.caltenor.kaoji.bean.ActionSheetContainer;
import com.caltenor.kaoji.bean.ActionToast;
import com.caltenor.kaoji.bean.ActionUrl;
import com.caltenor.kaoji.bean.Curtain;
import com.caltenor.kaoji.bean.DialogImage;
import com.caltenor.kaoji.bean.LocalVarBean;
import com.caltenor.kaoji.bean.MiniProgram;
import com.caltenor.kaoji.bean.RetakeData;
import com.caltenor.kaoji.bean.TakeVideoBean;
import com.caltenor.kaoji.bean.Tips;
import com.google.gson.Gson;

public class ActionParser {


    /**
     * Shared by every parse method and by toEncodedString; a Gson instance keeps no per-call
     * state, so this one object serves every thread that uses the singleton.
     */
    private Gson gson = new Gson();
    // java 支持双重锁检机制， 第一次检查，实现单例，避免同步开销
    private volatile static ActionParser instance;

    /**
     * The second null check inside the lock stops two threads that both saw null at the first
     * check from each building an instance; volatile makes the finished object visible to threads
     * that return without taking the lock.
     */
    public static ActionParser getInstance() {
        if (instance == null) {
            synchronized (ActionParser.class) {
                if (instance == null) {
                    instance = new ActionParser();
                }
            }
        }
        return instance;
    }

    /**
     * Accepts both plain JSON and Base64-wrapped JSON, so callers need not know which form they
     * hold. Text that ResponseUtils.isJson accepts is returned unchanged; anything else is treated
     * as Base64 and decoded, so the output of toEncodedString comes back as its JSON.
     */
    private String decodePayload(String payload) {
        if (!TextUtils.isEmpty(payload)) {
        }
        // 判断json 编码
        if (!ResponseUtils.isJson(payload)) {
            // The decoded bytes become a String in the platform default charset, as String(byte[])
            // does; this runs before the callers' try blocks, so anything thrown while decoding
            // reaches the caller instead of becoming null.
            payload = new String(Base64Util.decode(payload));
        }
        return payload;
    }


    /**
     * Serializes the ActionUrl to JSON, takes its bytes in the default charset and Base64-encodes
     * them; the result is not JSON, so parseActionUrl sends it through the Base64 branch of
     * decodePayload and maps the same JSON back into an ActionUrl.
     */
    public String toEncodedString(ActionUrl actionUrl) {
        //再用base64编码返回
        return Base64Util.encode(gson.toJson(actionUrl).getBytes());
    }

    /**
     * Every parse method below follows this shape: decode, return null for an empty result, then
     * map with Gson and turn any exception from Gson into a printed stack trace and a null return,
     * so callers must check for null.
     */
    public ActionCopy parseActionCopy(String payload) {
        payload = decodePayload(payload);
        // Checked after decoding, since the decoded text is what Gson would read; an empty result
        // means there is nothing to map and the method returns null.
        if (TextUtils.isEmpty(payload)) return null;
        try {
            return gson.fromJson(payload, ActionCopy.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
        }
    }

    public ActionMakeCall parseActionMakeCall(String payload) {
        payload = decodePayload(payload);
        if (TextUtils.isEmpty(payload)) return null;
        try {
            return gson.fromJson(payload, ActionMakeCall.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
        }

    }

    /**
     * Same steps as parseActionCopy, mapping into ActionPay; a payload that fails to map gives
     * null, never a partly filled object.
     */
    public ActionPay parseActionPay(String payload) {
        payload = decodePayload(payload);

        if (TextUtils.isEmpty(payload)) return null;
        try {
            return gson.fromJson(payload, ActionPay.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
        }

    }

    public ActionSaveImg parseActionSaveImg(String payload) {
        payload = decodePayload(payload);
        if (TextUtils.isEmpty(payload)) return null;
        try {
            return gson.fromJson(payload, ActionSaveImg.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
        }

    }

    public ActionSendSms parseActionSendSms(String payload) {
        payload = decodePayload(payload);
        if (TextUtils.isEmpty(payload)) return null;
        try {
            return gson.fromJson(payload, ActionSendSms.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
        }

    }

    public ActionSheetContainer parseActionSheetContainer(String payload) {
        payload = decodePayload(payload);
        if (TextUtils.isEmpty(payload)) return null;
        try {
            return gson.fromJson(payload, ActionSheetContainer.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
        }

    }

    public Curtain parseCurtain(String payload) {
        payload = decodePayload(payload);
        if (TextUtils.isEmpty(payload)) return null;
        try {
            return gson.fromJson(payload, Curtain.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
        }

    }

    /**
     * Same steps again for DialogImage; only the target class passed to Gson differs between these
     * methods.
     */
    public DialogImage parseDialogImage(String payload) {
        payload = decodePayload(payload);
        if (TextUtils.isEmpty(payload)) return null;
        try {
            return gson.fromJson(payload, DialogImage.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
        }

    }

    public ActionDialog parseActionDialog(String payload) {
        payload = decodePayload(payload);
        if (TextUtils.isEmpty(payload)) return null;
        try {
            return gson.fromJson(payload, ActionDialog.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
        }

    }

    public ActionInputDialog parseActionInputDialog(String payload) {
        payload = decodePayload(payload);
        if (TextUtils.isEmpty(payload)) return null;
        try {
            return gson.fromJson(payload, ActionInputDialog.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
        }

    }

    public LocalVarBean parseLocalVar(String payload) {
        payload = decodePayload(payload);
        if (TextUtils.isEmpty(payload)) return null;
        try {
            return gson.fromJson(payload, LocalVarBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
        }

    }

    public MiniProgram parseMiniProgram(String payload) {
        payload = decodePayload(payload);
        if (TextUtils.isEmpty(payload)) return null;
        try {
            return gson.fromJson(payload, MiniProgram.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
        }

    }

    /**
     * Maps into ActionMultipleInputDialog, whose nested InputBean type is the row item that
     * MultipleInputAdapter shows and edits.
     */
    public ActionMultipleInputDialog parseActionMultipleInputDialog(String payload) {
        payload = decodePayload(payload);
        if (TextUtils.isEmpty(payload)) return null;
        try {
            return gson.fromJson(payload, ActionMultipleInputDialog.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
        }

    }

    public ActionPage parseActionPage(String payload) {
        payload = decodePayload(payload);
        if (TextUtils.isEmpty(payload)) return null;
        try {
            return gson.fromJson(payload, ActionPage.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
        }

    }

    public RetakeData parseRetakeData(String payload) {
        payload = decodePayload(payload);
        if (TextUtils.isEmpty(payload)) return null;
        try {
            return gson.fromJson(payload, RetakeData.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
        }

    }

    public TakeVideoBean parseTakeVideo(String payload) {
        payload = decodePayload(payload);
        if (TextUtils.isEmpty(payload)) return null;
        try {
            return gson.fromJson(payload, TakeVideoBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
        }

    }

    public Tips parseTips(String payload) {
        payload = decodePayload(payload);
        if (TextUtils.isEmpty(payload)) return null;
        try {
            return gson.fromJson(payload, Tips.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
        }

    }

    public ActionToast parseActionToast(String payload) {
        payload = decodePayload(payload);
        if (TextUtils.isEmpty(payload)) return null;
        try {
            return gson.fromJson(payload, ActionToast.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
        }

    }

    /**
     * Reverse of toEncodedString: its Base64 output is decoded here and mapped back into an
     * ActionUrl, and raw JSON is accepted as well.
     */
    public ActionUrl parseActionUrl(String payload) {
        payload = decodePayload(payload);
        if (TextUtils.isEmpty(payload)) return null;
        try {
            return gson.fromJson(payload, ActionUrl.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
        }

    }


}
