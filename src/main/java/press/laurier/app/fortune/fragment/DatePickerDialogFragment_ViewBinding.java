/*
 * Connects DatePickerDialogFragment.mDatePicker to the R.id.date_picker view in the given layout,
 * and findRequiredViewAsType fails if that view is missing or is not a DatePicker. unbind clears
 * the field and works only once; a second call throws IllegalStateException.
 */
package press.laurier.app.fortune.fragment;

import android.view.View;
import android.widget.DatePicker;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import press.laurier.app.R;

public class DatePickerDialogFragment_ViewBinding implements Unbinder {
    private DatePickerDialogFragment target;

    public DatePickerDialogFragment_ViewBinding(DatePickerDialogFragment target, View source) {
        this.target = target;

        target.mDatePicker = Utils.findRequiredViewAsType(source, R.id.date_picker, "field 'mDatePicker'", DatePicker.class);
    }

    @Override
    public void unbind() {
        DatePickerDialogFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mDatePicker = null;
    }
}
