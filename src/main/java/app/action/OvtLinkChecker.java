package app.action;

import android.text.TextUtils;

public class OvtLinkChecker {
    private static OvtLinkChecker instance=new OvtLinkChecker();
    private OvtLinkChecker(){

    }

    public static OvtLinkChecker getInstance(){
        return instance;
    }

    public boolean isOvtLink(String url){
        if(TextUtils.isEmpty(url)){
            return false;
        }
        if(!url.startsWith("ovt://")){
            return false;
        }
        String splitLink=url.substring("ovt://".length());
        if(splitLink.startsWith("charge")){
            return true;
        }else if(splitLink.startsWith("record_video")){
            return true;
        }
        return false;
    }
}
