/*
 * Creating the single instance, on first use of the class, writes 1 under the NEWBEE_STATE_KEY
 * preference.
 */
package app.core.state;

import com.caltenor.afdl.util.Preferences;

import java.util.ArrayList;

public class NewbeeStateManager 
{
	private static NewbeeStateManager instance = new NewbeeStateManager();
	private NewbeeStateManager()
	{
		new ArrayList<>();
		Preferences.getInstance().putInt("NEWBEE_STATE_KEY", 1);
	}

	public static NewbeeStateManager getInstance()
	{
		return instance;
	}
}
