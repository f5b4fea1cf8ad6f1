/*
 * Binds a two-field question form (subject and description edits, each with a required-field
 * message label, plus a submit button) to a FormViewModel and a QuerySubmitHandler. Setters and
 * model property callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock and updates just the views whose masks overlap
 * them. Typing flows back into the model through two inverse text watchers, so the model holds
 * what validation and the request read. A submit click reaches onItemClick, which validates
 * through the model, focuses the first empty field and, when both are filled, enqueues the
 * ask-question call with the handler's callback.
 */
package com.lorvilia.mobikulmp.binding;

import android.content.Context;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.lorvilia.mobikul.connection.ApiClient;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikulmp.connection.MpApiInterface;
import com.lorvilia.mobikulmp.clicks.PositionClickListener;
import com.lorvilia.mobikulmp.form.AskQuestionFragment;
import com.lorvilia.mobikulmp.model.FormViewModel;
import com.lorvilia.mobikulmp.seller.QuerySubmitHandler;
import com.youclub.app.R;

import retrofit2.Call;
import retrofit2.Callback;

public final class AskQuestionBinding extends BaseAskQuestionBinding implements PositionClickListener.PositionClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final LinearLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Created once in the constructor and attached to the submit button only on a full refresh
     * (bit 0x80); it forwards clicks to onItemClick with position 1.
     */
    private final View.OnClickListener clickListener;
    /**
     * Pushes each edit of descriptionEdit into model.value through setValue; with a null model the
     * text is dropped, and the next rebind with bit 0x1 overwrites the field from model.value.
     */
    private InverseBindingListener descriptionAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.value
            String value = TextViewBindingAdapter.getTextString(descriptionEdit);
            // Set it to the model itself
            FormViewModel formViewModel = model;
            if (formViewModel != null) {
                formViewModel.setValue(value);
            }
        }
    };
    private final AppCompatTextView descriptionLabel;
    /**
     * Bits still to apply: 0x1 model replaced, 0x2 handler replaced, 0x4 to 0x40 model property
     * changes from onFieldIdChanged, 0x80 full refresh. Starting at -1 marks everything until the
     * constructor's invalidateAll narrows it to 0x80.
     */
    private long mDirtyFlags = -1L;
    /**
     * Same as descriptionAttrChanged but copies subjectEdit into model.label via setLabel.
     */
    private InverseBindingListener subjectAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.label
            String value = TextViewBindingAdapter.getTextString(subjectEdit);
            // Set it to the model itself
            FormViewModel formViewModel = model;
            if (formViewModel != null) {
                formViewModel.setLabel(value);
            }
        }
    };
    private final AppCompatTextView subjectLabel;

    private final Button submitButton;

    private AskQuestionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes the edits in (description, subject) order, so description is slot 3
        // and subject slot 1 of the mapped array.
        super(bindingComponent, root, (AppCompatEditText) bindings[3], (AppCompatEditText) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subjectLabel = (AppCompatTextView) bindings[2];
        this.subjectLabel.setTag(null);
        this.descriptionLabel = (AppCompatTextView) bindings[4];
        this.descriptionLabel.setTag(null);
        this.submitButton = (Button) bindings[5];
        this.submitButton.setTag(null);
        this.descriptionEdit.setTag(null);
        this.subjectEdit.setTag(null);
        setRootTag(root);
        // The listener must exist before invalidateAll, because the first executeBindings attaches
        // it to the submit button.
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    public AskQuestionBinding(DataBindingComponent bindingComponent, View root) {
        // With no includes and no id-mapped views, the six slots are filled only from tagged views
        // in the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed because 0x80 alone matches every mask in executeBindings,
            // including the one-time listener setup.
            mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setHandler(com.lorvilia.mobikulmp.seller.QuerySubmitHandler Handler) {
        this.handler = Handler;
        synchronized (this) {
            // Bit 0x2 is in no mask in executeBindings, so a handler change updates no view; the
            // handler is only read when the button is clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setModel(FormViewModel Model) {
        // Routes the model's property changes to onFieldChange as local field 0, so onFieldIdChanged can
        // mark the affected views.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized (this) {
            // Bit 0x1 is in every model-dependent mask, so a new model refreshes all texts and
            // visibilities but not the listeners, which need 0x80.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the model registered in setModel, is observed; any other id returns
        // false, so no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onFieldIdChanged(fieldId);
        }
        return false;
    }

    // marks the bindings that depend on the changed model property as dirty
    private boolean onFieldIdChanged(int fieldId) {
        // Field id 0 means the whole model reported a change, so it is handled like setModel.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Each property id sets the bits of the views it feeds; for example 122 sets 0x4 and 0x8,
        // which match the subject text mask 0x85, the subject error mask 0x89 and the subject
        // visibility mask 0x95.
        if (fieldId == 122) {
            synchronized (this) {
                mDirtyFlags |= 0xcL;
            }
            return true;
        }
        if (fieldId == 132) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == 77) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // 134 sets 0x20 and 0x40, reaching the description text mask 0xa1, the visibility masks
        // 0xb1 and 0xb5 and the error mask 0xc1.
        if (fieldId == 134) {
            synchronized (this) {
                mDirtyFlags |= 0x60L;
            }
            return true;
        }
        if (fieldId == 135) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so changes that arrive during this pass
            // are queued for the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FormViewModel modelFormViewModel = this.model;
        java.lang.String valueError;
        java.lang.String valueValue;
        boolean showing;
        java.lang.String modelLabel;
        java.lang.String labelError;
        // 0xfd covers every bit except the handler's 0x2; a handler-only change skips all model
        // reads and leaves the locals at their defaults.
        if ((dirtyFlags & 0xfdL) != 0) {
            // read model.value.isEmpty() ? required message : ""
            valueError = ((dirtyFlags & 0xc1L) != 0) && (modelFormViewModel != null)
                    ? modelFormViewModel.value.isEmpty() ? modelFormViewModel.context.getString(R.string.msg_this_is_a_required_field) : "" : null;
            if (((dirtyFlags & 0xa1L) != 0) && (modelFormViewModel != null)) {
                // read model.value
                valueValue = modelFormViewModel.value;
            } else {
                valueValue = null;
            }
            // showing is read only when a visibility mask may fire; it then adds private bits
            // 0x200 or 0x100 for the description and 0x8000 or 0x4000 for the subject, which
            // decide below whether the field lengths are read.
            if ((dirtyFlags & 0xb5L) != 0) {
                // read model.showing
                if (modelFormViewModel != null) {
                    showing = modelFormViewModel.showing;
                } else {
                    showing = false;
                }
                if ((dirtyFlags & 0xb1L) != 0) {
                    if (showing) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0x95L) != 0) {
                    if (showing) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
            } else {
                showing = false;
            }
            if (((dirtyFlags & 0x85L) != 0) && (modelFormViewModel != null)) {
                // read model.label
                modelLabel = modelFormViewModel.label;
            } else {
                modelLabel = null;
            }
            // read model.label.isEmpty() ? required message : ""
            labelError = ((dirtyFlags & 0x89L) != 0) && (modelFormViewModel != null)
                    ? modelFormViewModel.label.isEmpty() ? modelFormViewModel.context.getString(R.string.msg_this_is_a_required_field) : "" : null;
        } else {
            labelError = null;
            valueError = null;
            valueValue = null;
            modelLabel = null;
            showing = false;
        }
        boolean valueEmpty;
        // The value length is checked only when showing is true (0x200), with null counted as
        // empty; otherwise valueEmpty stays false.
        if ((dirtyFlags & 0x200L) != 0) {
            // read model.value.length()
            if (modelFormViewModel != null) {
                valueValue = modelFormViewModel.value;
            }
            valueEmpty = ((valueValue != null) ? valueValue.length() : 0) == 0;
        } else {
            valueEmpty = false;
        }
        boolean labelEmpty;
        if ((dirtyFlags & 0x8000L) != 0) {
            // read model.label.length()
            if (modelFormViewModel != null) {
                modelLabel = modelFormViewModel.label;
            }
            labelEmpty = ((modelLabel != null) ? modelLabel.length() : 0) == 0;
        } else {
            labelEmpty = false;
        }
        // Worked case: showing true and value "" give valueEmpty true, so descriptionLabel becomes
        // VISIBLE with the required-field text from valueError; with value "abc" or with showing
        // false it is GONE.
        long descriptionLabelDirtyFlags = dirtyFlags & 0xb1L;
        int descriptionLabelVisibility;
        if (descriptionLabelDirtyFlags != 0) {
            // read showing ? value.isEmpty() ? VISIBLE : GONE : GONE
            if (!showing) {
                valueEmpty = false;
            }
            if (descriptionLabelDirtyFlags != 0) {
                if (valueEmpty) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            descriptionLabelVisibility = valueEmpty ? View.VISIBLE : View.GONE;
        } else {
            descriptionLabelVisibility = 0;
        }
        // The subject label follows the same rule and is shown only when showing is true and label
        // is empty.
        long subjectLabelDirtyFlags = dirtyFlags & 0x95L;
        int subjectLabelVisibility;
        if (subjectLabelDirtyFlags != 0) {
            // read showing ? label.isEmpty() ? VISIBLE : GONE : GONE
            if (!showing) {
                labelEmpty = false;
            }
            if (subjectLabelDirtyFlags != 0) {
                if (labelEmpty) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            subjectLabelVisibility = labelEmpty ? View.VISIBLE : View.GONE;
        } else {
            subjectLabelVisibility = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x89L) != 0) {
            TextViewBindingAdapter.setText(this.subjectLabel, labelError);
        }
        if ((dirtyFlags & 0x95L) != 0) {
            this.subjectLabel.setVisibility(subjectLabelVisibility);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionLabel, valueError);
        }
        if ((dirtyFlags & 0xb1L) != 0) {
            this.descriptionLabel.setVisibility(descriptionLabelVisibility);
        }
        // Bit 0x80 comes only from invalidateAll, so the click listener and both text watchers are
        // attached on a full refresh and not on each model change.
        if ((dirtyFlags & 0x80L) != 0) {
            this.submitButton.setOnClickListener(clickListener);
            TextViewBindingAdapter.setTextWatcher(this.descriptionEdit, null, null, null, descriptionAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.subjectEdit, null, null, null, subjectAttrChanged);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionEdit, valueValue);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            TextViewBindingAdapter.setText(this.subjectEdit, modelLabel);
        }
    }

    @Override
    public void onItemClick(int position, View view) {
        final QuerySubmitHandler handler = this.handler;
        // handler != null
        if (handler != null) {
            final FormViewModel model = handler.queryModel;
            boolean status = false;
            // Setting showing first makes the required-field labels appear for any empty field
            // before the checks run.
            model.setShowing(true);
            // The form fragment is looked up by its simple class name as tag; if it is absent or
            // not added, status stays false and the toast is shown even when both fields are
            // filled.
            Fragment fragment = ((AppCompatActivity) model.context).getSupportFragmentManager().findFragmentByTag(AskQuestionFragment.class.getSimpleName());
            if (fragment != null && fragment.isAdded()) {
                AskQuestionFragment thisFragment = (AskQuestionFragment) fragment;
                // Subject is checked before description, so only the first empty field gets focus.
                if (model.label.isEmpty()) {
                    thisFragment.binding.subjectEdit.requestFocus();
                } else if (model.value.isEmpty()) {
                    thisFragment.binding.descriptionEdit.requestFocus();
                } else {
                    status = true;
                }
            }
            if (status) {
                // handler.queryModel gets setShowing(false) before the request is sent, which hides the
                // required-field messages again.
                handler.queryModel.setShowing(false);
                // handler call
                AlertHelper.showProgress(handler.context);
                // The request sends the session's auth key and store id followed by the model's
                // label and value; handler.queryCallback receives the response asynchronously.
                Context context = handler.context;
                FormViewModel queryModel = handler.queryModel;
                Callback<BaseModel> callback = handler.queryCallback;
                Call<BaseModel> call = ApiClient.getClient().create(MpApiInterface.class)
                        .askQuestionToAdmin(SessionHelper.getAuthKey(context), SessionHelper.getStoreId(context),
                                queryModel.label,
                                queryModel.value);
                call.enqueue(callback);
            } else {
                // Reached when a field is empty or the fragment lookup failed; showing stays true,
                // so the required-field labels remain visible.
                Toast.makeText(handler.context, R.string.msg_fill_req_field, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown variable ids return false, telling the caller this layout has no such variable.
        if (com.lorvilia.mobikul.BR.handler == variableId) {
            setHandler((com.lorvilia.mobikulmp.seller.QuerySubmitHandler) variable);
        } else if (com.lorvilia.mobikul.BR.model == variableId) {
            setModel((FormViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
