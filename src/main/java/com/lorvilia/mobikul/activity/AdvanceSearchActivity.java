/*
 * Fetches the store's advanced-search form definition and builds its input controls at runtime
 * inside binding.contentLayout, one label and one control group per field, chosen by the field's
 * input type. Each group is tagged "inputType/<field index>", with sub-tags such as "dateFrom",
 * "priceTo" or "/check/<option index>", so the controls can be found by tag. The form definition
 * is kept in the public formData field. The binding's loading and empty flags both start true:
 * loading goes false on success or failure, and empty goes false only when the form has no fields.
 * A scroll listener hides retryButton while the user scrolls down and shows it again near the
 * bottom or when scrolling up.
 */
package com.lorvilia.mobikul.activity;

import android.app.ActionBar;
import android.app.DatePickerDialog;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.text.InputType;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.connection.ApiClient;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.connection.ApiSubscriber;
import com.lorvilia.mobikul.databinding.NoticeBinding;
import com.lorvilia.mobikul.handler.AdvanceSearchHandler;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.search.AdvanceSearchFormData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AdvanceSearchActivity extends BaseActivity {

    /**
     * Null until the response arrives; field indexes in the view tags refer to positions in this
     * object's field list.
     */
    public AdvanceSearchFormData formData;
    public NoticeBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_advance_search);
        // Both flags are set before the request starts, and onNext or onError changes them later.
        binding.setLoading(true);
        binding.setEmpty(true);
        setToolbarTitle(getResources().getString(R.string.activity_advance_search_title));

        int storeId = SessionHelper.getStoreId(this);
        String currencyCode = SessionHelper.getCurrencyCode(this);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

        apiInterface.getAdvanceSearchFormData(0, 0, storeId, currencyCode, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<AdvanceSearchFormData>(this) {
                    @Override
                    public void onNext(AdvanceSearchFormData advanceSearchFormData) {
                        super.onNext(advanceSearchFormData);
                        formData = advanceSearchFormData;
                        // With no fields, only the else branch runs, and the trailing spacer and
                        // handler are still added below.
                        if (formData.getFieldList().size() > 0) {
                            for (int i = 0; i < formData.getFieldList().size(); i++) {
                                TextView labelTextView = new TextView(AdvanceSearchActivity.this);
                                labelTextView.setText(formData.getFieldList().get(i).getLabel());
                                labelTextView.setTextSize(16);
                                binding.contentLayout.addView(labelTextView);
                                // Picks the control by the field's input type string. "yesno" and
                                // any unlisted type get only the label and the separator, with no
                                // input control.
                                switch (formData.getFieldList().get(i).getInputType()) {
                                    case "string":
                                        EditText editText = new EditText(AdvanceSearchActivity.this);
                                        editText.setSingleLine();
                                        // For example, the field at index 3 is tagged
                                        // "inputType/3".
                                        editText.setTag("inputType/" + i);
                                        editText.setTextSize(14);
                                        binding.contentLayout.addView(editText);
                                        break;
                                    case "yesno":
                                        break;
                                    case "select":
                                        // Adds one independent checkbox per option, so several
                                        // options can be checked at once. The first option of
                                        // field 2 is tagged "inputType/2/check/0".
                                        for (int j = 0; j < formData.getFieldList().get(i).getOptions().size(); j++) {
                                            CheckBox checkBox = new CheckBox(AdvanceSearchActivity.this);
                                            checkBox.setTag("inputType/" + i + "/check/" + j);
                                            checkBox.setText(formData.getFieldList().get(i).getOptions().get(j).getLabel());
                                            checkBox.setTextSize(14);
                                            binding.contentLayout.addView(checkBox);
                                        }
                                        break;
                                    case "date":
                                        // Captured once, when the form is built, so both pickers
                                        // for this field always open on that day rather than on a
                                        // date chosen earlier.
                                        final Calendar mainCal = Calendar.getInstance();

                                        // Holds the whole date row in a fixed child order: 0 the
                                        // from field, 1 the dash, 2 the to field, 3 the spacer, 4
                                        // the reset button. The reset handler depends on this
                                        // order.
                                        final LinearLayout dateFromLayout = new LinearLayout(AdvanceSearchActivity.this);
                                        dateFromLayout.setTag("inputType/" + i);
                                        dateFromLayout.setOrientation(LinearLayout.HORIZONTAL);
                                        dateFromLayout.setLayoutParams(new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT));

                                        final EditText dateFromEditText = new EditText(AdvanceSearchActivity.this);
                                        dateFromEditText.setSingleLine();
                                        dateFromEditText.setTag("dateFrom");
                                        dateFromEditText.setHint(getResources().getString(R.string.date_from));
                                        dateFromEditText.setTextSize(14);
                                        // No input type and no focus means the soft keyboard never
                                        // opens, and the text can only be set by the date picker
                                        // on click.
                                        dateFromEditText.setInputType(InputType.TYPE_NULL);
                                        dateFromEditText.setFocusable(false);
                                        dateFromLayout.addView(dateFromEditText);
                                        final DatePickerDialog.OnDateSetListener value = new DatePickerDialog.OnDateSetListener() {
                                            @Override
                                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                                int actualYear;
                                                int actualMonth;
                                                int actualDay;

                                                actualDay = dayOfMonth;
                                                actualMonth = monthOfYear + 1;
                                                actualYear = year;

                                                String myFormat = "yyyy-MM-dd";
                                                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                                                String sDate = actualYear + "-" + actualMonth + "-" + actualDay;

                                                Date formatedDate = null;
                                                try {
                                                    formatedDate = sdf.parse(sDate);
                                                    // The same formatter is switched to the display
                                                    // pattern, with weekday, short month, day and year
                                                    // in US English names, and then formats the parsed
                                                    // date.
                                                    sdf.applyPattern("EEE, MMM d, yyyy");
                                                    dateFromEditText.setText(sdf.format(formatedDate));
                                                } catch (ParseException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        };

                                        dateFromEditText.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Each click creates a new dialog themed with
                                                // AlertDialogTheme and preset to mainCal's year,
                                                // month and day.
                                                new DatePickerDialog(AdvanceSearchActivity.this, R.style.AlertDialogTheme, value, mainCal
                                                        .get(Calendar.YEAR), mainCal.get(Calendar.MONTH),
                                                        mainCal.get(Calendar.DAY_OF_MONTH)).show();
                                            }
                                        });

                                        // The dash becomes child 1, between the two date fields.
                                        dateFromLayout.addView(createDashView());
                                        final EditText dateToEditText = new EditText(AdvanceSearchActivity.this);
                                        dateToEditText.setSingleLine();
                                        dateToEditText.setTag("dateTo");
                                        dateToEditText.setHint(getResources().getString(R.string.date_to));
                                        dateToEditText.setTextSize(14);
                                        dateToEditText.setInputType(InputType.TYPE_NULL);
                                        dateToEditText.setFocusable(false);
                                        dateFromLayout.addView(dateToEditText);
                                        // Same conversion as value, but it writes into the to
                                        // field.
                                        final DatePickerDialog.OnDateSetListener value2 = new DatePickerDialog.OnDateSetListener() {
                                            @Override
                                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                                int actualYear;
                                                int actualMonth;
                                                int actualDay;

                                                actualDay = dayOfMonth;
                                                actualMonth = monthOfYear + 1;
                                                actualYear = year;

                                                String myFormat = "yyyy-MM-dd";
                                                SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                                                String sDate = actualYear + "-" + actualMonth + "-" + actualDay;

                                                Date formatedDate = null;
                                                try {
                                                    formatedDate = sdf.parse(sDate);
                                                    sdf.applyPattern("EEE, MMM d, yyyy");
                                                    dateToEditText.setText(sdf.format(formatedDate));

                                                } catch (ParseException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        };

                                        dateToEditText.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                new DatePickerDialog(AdvanceSearchActivity.this, R.style.AlertDialogTheme, value2, mainCal
                                                        .get(Calendar.YEAR), mainCal.get(Calendar.MONTH),
                                                        mainCal.get(Calendar.DAY_OF_MONTH)).show();
                                            }
                                        });

                                        View space = new View(AdvanceSearchActivity.this);
                                        // A zero width with weight 1 makes this spacer take the
                                        // leftover width, which pushes the reset button to the end
                                        // of the row.
                                        space.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
                                        space.setBackgroundColor(Color.WHITE);
                                        dateFromLayout.addView(space);

                                        Button resetBtn = new Button(AdvanceSearchActivity.this);
                                        // The tag here is the field index as an Integer, unlike
                                        // the String tags on the other controls.
                                        resetBtn.setTag(i);
                                        resetBtn.setText(getResources().getString(R.string.reset_date));
                                        resetBtn.setTextSize(14);
                                        resetBtn.setTextColor(ContextCompat.getColor(getApplicationContext(), android.R.color.white));
                                        resetBtn.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.button_background_color));
                                        // Clears children 0 and 2 by position and casts them to
                                        // EditText, so adding or reordering views earlier in
                                        // dateFromLayout would clear the wrong view or fail the
                                        // cast.
                                        resetBtn.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                ((EditText) dateFromLayout.getChildAt(0)).setText("");
                                                ((EditText) dateFromLayout.getChildAt(2)).setText("");
                                            }
                                        });
                                        dateFromLayout.addView(resetBtn);
                                        binding.contentLayout.addView(dateFromLayout);
                                        break;
                                    case "price":
                                        // Price row in child order: from field, dash, to field,
                                        // and a label with the session currency code.
                                        LinearLayout layout = new LinearLayout(AdvanceSearchActivity.this);
                                        layout.setTag("inputType/" + i);
                                        layout.setOrientation(LinearLayout.HORIZONTAL);
                                        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                                        EditText fromEditText = new EditText(AdvanceSearchActivity.this);
                                        fromEditText.setTag("priceFrom");
                                        fromEditText.setHint(getResources().getString(R.string.price_from));
                                        fromEditText.setTextSize(14);
                                        fromEditText.setSingleLine();
                                        // TYPE_CLASS_NUMBER without the decimal or signed flags
                                        // limits the keyboard to whole non-negative numbers.
                                        fromEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                                        layout.addView(fromEditText);
                                        layout.addView(createDashView());
                                        EditText toEditText = new EditText(AdvanceSearchActivity.this);
                                        toEditText.setTag("priceTo");
                                        toEditText.setHint(getResources().getString(R.string.price_to));
                                        toEditText.setTextSize(14);
                                        toEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                                        toEditText.setSingleLine();
                                        layout.addView(toEditText);
                                        TextView tvCur = new TextView(AdvanceSearchActivity.this);
                                        // Uses the same session currency code that was sent with
                                        // the form request.
                                        tvCur.setText(SessionHelper.getCurrencyCode(AdvanceSearchActivity.this));
                                        tvCur.setTextSize(14);
                                        tvCur.setPadding(10, 0, 0, 0);
                                        layout.addView(tvCur);
                                        binding.contentLayout.addView(layout);
                                        break;
                                }
                                // A blank separator of spacing_generic height follows every field,
                                // including types that added no control.
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.spacing_generic));
                                View separatorView = new View(AdvanceSearchActivity.this);
                                separatorView.setLayoutParams(params);
                                binding.contentLayout.addView(separatorView);
                            }
                        } else {
                            // Despite the flag's name, it turns false only when the field list is
                            // empty.
                            binding.setEmpty(false);
                        }
                        // A trailing blank view one button-height tall ends the content in both
                        // branches.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.button_height));
                        View dummyView = new View(AdvanceSearchActivity.this);
                        dummyView.setLayoutParams(params);
                        binding.contentLayout.addView(dummyView);

                        // The handler is set only after all controls exist, so it never sees a
                        // half-built form.
                        binding.setHandler(new AdvanceSearchHandler(AdvanceSearchActivity.this));
                        binding.setLoading(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure, empty stays true and no handler is bound.
                        binding.setLoading(false);
                    }
                });

        // Attached right away, independent of the request, so it also works while the form is
        // loading.
        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int horizontalScroll, int scrollY, int oldHorizontalScroll, int oldScrollY) {
                // Hides while the scroll position holds or moves down and is more than 100 px
                // above the bottom. With a 2000 px child in an 800 px view, the maximum scroll is
                // 1200, so it hides up to 1100 and shows again at 1150 or on any upward scroll.
                if (scrollY - oldScrollY >= 0 && scrollY <= binding.scrollView.getChildAt(0).getHeight() - binding.scrollView.getHeight() - 100) {
                    // Fades out and slides down by its own height while accelerating; the else
                    // branch reverses this while decelerating.
                    binding.retryButton.animate().alpha(0).translationY(binding.retryButton.getHeight()).setInterpolator(new AccelerateInterpolator(1.4f));
                } else {
                    binding.retryButton.animate().alpha(1).translationY(0).setInterpolator(new DecelerateInterpolator(1.4f));
                }
            }
        });
    }

    /**
     * Each call returns a new view because a view can have only one parent, and both the date row
     * and the price row need a dash.
     */
    private TextView createDashView() {
        TextView dashTextView = new TextView(this);
        dashTextView.setText("   -   ");
        dashTextView.setTextSize(14);
        return dashTextView;
    }
}
