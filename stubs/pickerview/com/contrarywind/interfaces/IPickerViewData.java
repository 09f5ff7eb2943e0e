// Stand-in for Android-PickerView's wheelview (com.contrarywind), written from the project's calls only.
package com.contrarywind.interfaces;

/** An option that gives the text a wheel shows for it. */
public interface IPickerViewData {
    String getPickerViewText();
}
