/*
 * Process-wide network callback that uploads the push id whenever a response arrives while a user
 * is logged in.
 */
package app.action;

import com.caltenor.afdl.utils.net.NetCallback;
import com.caltenor.base.session.LoginManager;
import com.caltenor.base.session.SessionManager;

public class LoginStateListener implements NetCallback{
    private static LoginStateListener instance=new LoginStateListener();
    private LoginStateListener(){}

    public static LoginStateListener getInstance(){
        return instance;
    }

    /**
     * key and eventParams are ignored. Only the session state decides whether the upload runs.
     */
    @Override
    public void onResponse(String key, String eventParams) {
        if(SessionManager.getInstance().isLoggedIn()){
            LoginManager.getInstance().uploadPushId();
        }
    }

    @Override
    public void onComplete() {

    }
}
