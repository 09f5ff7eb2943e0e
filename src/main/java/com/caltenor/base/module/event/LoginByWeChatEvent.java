/*
 * Fieldless serializable marker event, with its serialVersionUID fixed for a stable serialized
 * form.
 */
package com.caltenor.base.module.event;

import java.io.Serializable;

public class LoginByWeChatEvent implements Serializable {
    private static final long serialVersionUID = 8889059151321067595L;
}
