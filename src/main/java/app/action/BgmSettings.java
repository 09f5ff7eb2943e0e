/*
 * Holds the app-wide background music switch in one eagerly created singleton. It starts enabled,
 * load() refreshes it from stored preferences with true as the default, and setEnabled writes each
 * change straight back.
 */
package app.action;

import com.caltenor.afdl.util.Preferences;

public class BgmSettings {
    private static BgmSettings instance = new BgmSettings();
    private boolean enabled = true;

    private BgmSettings() {
    }

    public static BgmSettings getInstance() {
        return instance;
    }

    public void load() {
        enabled = Preferences.getInstance().getBoolean("GAME_BGM_KEY", true);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        Preferences.getInstance().putBoolean("GAME_BGM_KEY", enabled);
    }
}
