/*
 * Shows a date picker inside an alert dialog and reports either the chosen date or a cancellation
 * to a DateSelectionListener. onCreateDialog inflates the layout, binds mDatePicker through
 * ButterKnife, presets the picker from AppPreferences and passes the view to createDialog, whose
 * buttons call the listener. onAttach chooses the listener before the dialog is built, and
 * onDestroy releases the binding made in onCreateDialog.
 */
package press.laurier.app.fortune.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.Calendar;
import java.util.Locale;

import app.prefs.AppPreferences;
import press.laurier.app.R;

public class DatePickerDialogFragment extends DialogFragment {

    /**
     * Holds the binding made in onCreateDialog; onDestroy unbinds it, which sets mDatePicker to
     * null.
     */
    private Unbinder unbinder;

    @BindView(R.id.date_picker)
    DatePicker mDatePicker;

    private Dialog createDialog(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view);
        builder.setPositiveButton(R.string.util_dialog_ok,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            // Only year, month and day are set, so the hour, minute and second
                            // keep the current time of day. The month is the zero-based value
                            // DatePicker returns, so March gives 2.
                            Calendar date = Calendar.getInstance(Locale.JAPAN);
                            date.set(
                                    mDatePicker.getYear(),
                                    mDatePicker.getMonth(),
                                    mDatePicker.getDayOfMonth());
                            listener.onDateSelected(date);
                        }
                    }
                });
        builder.setNegativeButton(R.string.util_dialog_cancel,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onCancelled();
                        }
                    }
                });
        return builder.create();
    }

    public static DatePickerDialogFragment newInstance() {
        return new DatePickerDialogFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_date_picker_dialog, null);
        unbinder = ButterKnife.bind(this, view);

        AppPreferences prefs = AppPreferences.getInstance(getActivity());
        int year = prefs.getBdnInt();
        // No stored birthday yet: start the picker at a default year
        if (year == 0) {
            year = 1995;
        }

        // Month and day go into the picker unchanged, so they must be stored zero-based like
        // Calendar.MONTH, which is how FortuneDetailFragment writes them. No date change listener
        // is attached.
        mDatePicker.init(year, prefs.getNexInt(), prefs.getMn2Int(), null);

        return createDialog(view);
    }


    public interface DateSelectionListener {
        void onDateSelected(Calendar selected);

        void onCancelled();
    }

    private DateSelectionListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The parent fragment takes precedence over the hosting context as listener
        Fragment parent = getParentFragment();
        // When neither the parent fragment nor the host context implements the interface, listener
        // stays null and both buttons only close the dialog.
        if (parent instanceof DateSelectionListener) {
            listener = (DateSelectionListener) parent;
        } else if (context instanceof DateSelectionListener) {
            listener = (DateSelectionListener) context;
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // A back press or a touch outside the dialog is reported as onCancelled, the same as the
        // Cancel button.
        super.onCancel(dialog);

        if (listener != null) {
            listener.onCancelled();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        unbinder.unbind();
    }
}
