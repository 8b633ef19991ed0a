package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * Stands in for Android-PickerView's OptionsPickerView (not served by the registry): up to three
 * columns, linked (setPicker: the second and third follow the choice before them) or not
 * (setNPicker); an empty or missing column is hidden and reports index 0.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final NumberPicker first;
    private final NumberPicker second;
    private final NumberPicker third;
    private List<List<T>> linkedSecond;
    private List<List<List<T>>> linkedThird;

    public OptionsPickerView(Context context, String title, OnOptionsSelectListener listener) {
        super(context, title);
        this.listener = listener;
        first = addColumn();
        second = addColumn();
        third = addColumn();
        first.setOnValueChangedListener((p, old, now) -> relink());
        second.setOnValueChangedListener((p, old, now) -> relink());
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        linkedSecond = options2Items;
        linkedThird = options3Items;
        fill(first, options1Items);
        relink();
    }

    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        linkedSecond = null;
        linkedThird = null;
        fill(first, options1Items);
        fill(second, options2Items);
        fill(third, options3Items);
    }

    private void relink() {
        if (linkedSecond == null && linkedThird == null) return;
        int a = first.getValue();
        fill(second, linkedSecond != null && a < linkedSecond.size() ? linkedSecond.get(a) : null);
        List<List<T>> thirds = linkedThird != null && a < linkedThird.size() ? linkedThird.get(a) : null;
        int b = second.getValue();
        fill(third, thirds != null && b < thirds.size() ? thirds.get(b) : null);
    }

    private void fill(NumberPicker picker, List<T> items) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        if (items == null || items.isEmpty()) {
            picker.setMaxValue(0);
            picker.setVisibility(View.GONE);
            return;
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            T item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        picker.setMaxValue(texts.length - 1);
        picker.setDisplayedValues(texts);
        picker.setVisibility(View.VISIBLE);
    }

    @Override
    public void returnData() {
        // The View passed is always null here, whereas the library passes the clicked confirm
        // view.
        listener.onOptionsSelect(first.getValue(), second.getValue(), third.getValue(), null);
    }
}
