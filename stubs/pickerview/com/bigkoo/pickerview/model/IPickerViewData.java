// Stand-in for Android-PickerView (com.bigkoo.pickerview), written from the project's calls only.
package com.bigkoo.pickerview.model;

/** The older name of the option interface; the wheels read both the same way. */
public interface IPickerViewData extends com.contrarywind.interfaces.IPickerViewData {
}
