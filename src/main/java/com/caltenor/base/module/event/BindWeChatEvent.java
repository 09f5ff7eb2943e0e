/*
 * Fieldless marker event, whose fixed serialVersionUID keeps its serialized form stable.
 */
package com.caltenor.base.module.event;

import java.io.Serializable;

public class BindWeChatEvent implements Serializable {
    private static final long serialVersionUID = 5220502964783595924L;
}
