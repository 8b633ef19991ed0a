package com.contrarywind.interfaces;

/**
 * Stands in for Android-PickerView's (contrarywind WheelView) IPickerViewData, not served by the
 * registry: the text an option shows in the picker.
 */
public interface IPickerViewData {
    String getPickerViewText();
}
