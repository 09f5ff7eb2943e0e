/*
 * View side of the help screen, which receives the loaded help response.
 */
package com.caltenor.kaoji.module.help;

import com.caltenor.afdl.view.BaseView;
import com.caltenor.kaoji.bean.HelpResp;

public interface HelpView extends BaseView {

    void onHelpLoaded(HelpResp helpResp);
}
