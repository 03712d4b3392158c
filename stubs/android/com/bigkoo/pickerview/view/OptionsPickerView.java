// Stand-in for Android-PickerView (com.bigkoo.pickerview), written from the app's calls.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.List;

/**
 * A dialog of up to three wheel columns. With setPicker the columns are linked (column 2 lists the
 * children of the row chosen in column 1, and so on); with setNPicker they are independent. OK
 * reports the chosen rows to the builder's listener. Rows show getPickerViewText() when the item
 * has one, else toString().
 */
public class OptionsPickerView<T> {
    private final OptionsPickerBuilder mBuilder;
    private List<?> mColumn1, mColumn2, mColumn3;
    private boolean mLinked;
    private AlertDialog mDialog;
    private NumberPicker mWheel1, mWheel2, mWheel3;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        mBuilder = builder;
    }

    public void setPicker(List<? extends T> options1, List<? extends List<? extends T>> options2,
            List<? extends List<? extends List<? extends T>>> options3) {
        mColumn1 = options1;
        mColumn2 = options2;
        mColumn3 = options3;
        mLinked = true;
    }

    public void setNPicker(List<? extends T> options1, List<? extends T> options2, List<? extends T> options3) {
        mColumn1 = options1;
        mColumn2 = options2;
        mColumn3 = options3;
        mLinked = false;
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    public void show() {
        LinearLayout columns = new LinearLayout(mBuilder.context);
        mWheel1 = wheel(columns);
        mWheel2 = wheel(columns);
        mWheel3 = wheel(columns);
        fill(mWheel1, mColumn1, mBuilder.option1);
        fill(mWheel2, rows(mColumn2, 1), mBuilder.option2);
        fill(mWheel3, rows(mColumn3, 2), mBuilder.option3);
        mWheel1.setOnValueChangedListener((picker, old, value) -> {
            fill(mWheel2, rows(mColumn2, 1), 0);
            fill(mWheel3, rows(mColumn3, 2), 0);
        });
        mWheel2.setOnValueChangedListener((picker, old, value) -> fill(mWheel3, rows(mColumn3, 2), 0));
        // OK reports null as the view, where the library passes its submit view.
        mDialog = new AlertDialog.Builder(mBuilder.context)
                .setTitle(mBuilder.title)
                .setView(columns)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> mBuilder.listener.onOptionsSelect(
                        mWheel1.getValue(), mWheel2.getValue(), mWheel3.getValue(), null))
                .create();
        mDialog.show();
    }

    /** The rows of column 2 (depth 1) or 3 (depth 2) for the current choice when linked. */
    private List<?> rows(List<?> column, int depth) {
        if (!mLinked || column == null) return column;
        Object rows = pick(column, mWheel1.getValue());
        return depth == 2 && rows != null ? (List<?>) pick((List<?>) rows, mWheel2.getValue()) : (List<?>) rows;
    }

    private static Object pick(List<?> list, int index) {
        return index < list.size() ? list.get(index) : null;
    }

    private static NumberPicker wheel(LinearLayout columns) {
        NumberPicker wheel = new NumberPicker(columns.getContext());
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        columns.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private static void fill(NumberPicker wheel, List<?> items, int selected) {
        int count = items == null ? 0 : items.size();
        String[] labels = new String[Math.max(count, 1)];
        labels[0] = "";
        for (int i = 0; i < count; i++) labels[i] = label(items.get(i));
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(Math.max(0, Math.min(selected, labels.length - 1)));
        wheel.setVisibility(count == 0 ? NumberPicker.GONE : NumberPicker.VISIBLE);
    }

    private static String label(Object item) {
        try {
            // Any item with a public getPickerViewText method is labelled by it, while the library
            // asks only items that implement its IPickerViewData interface.
            return String.valueOf(item.getClass().getMethod("getPickerViewText").invoke(item));
        } catch (ReflectiveOperationException | RuntimeException e) {
            return String.valueOf(item);
        }
    }
}
