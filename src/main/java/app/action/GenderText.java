/*
 * Maps a gender code to a localized label: 1 gives the male string, and any other value gives the
 * female one.
 */
package app.action;

import com.caltenor.config.MApplication;
import com.caltenor.kaoji.R;

public class GenderText {
    public static String genderText(int gender) {
        if (gender == 1) {
            return MApplication.getInstance().getString(R.string.TxtMale);
        } else {
            return MApplication.getInstance().getString(R.string.TxtFeMale);
        }
    }
}
