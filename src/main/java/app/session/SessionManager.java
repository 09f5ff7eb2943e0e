/*
 * Gives callers one eagerly created SessionManager through getInstance, since the constructor is
 * private; it takes part in Resettable through reset.
 */
package app.session;

import android.content.Context;

import com.caltenor.base.util.Resettable;

public class SessionManager implements Resettable {

    public static SessionManager getInstance() {
        return instance;
    }

    public void init(Context context) {

    }

    private SessionManager() {

    }

    /**
     * Built when the class loads, so getInstance never returns null.
     */
    private static SessionManager instance = new SessionManager();

    @Override
    public void reset() {

    }
}
