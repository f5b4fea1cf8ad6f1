/*
 * Binds a contact-seller form of four edit texts, four error labels and a submit button, driven by
 * an EmailFormViewModel and sent through a ContactSellerRequest handler. Setters and model
 * property notifications set bits in dirtyFlags, and executeBindings snapshots them and updates
 * only the views whose masks overlap, while inverse listeners copy typed text back into the model.
 * Error labels can show only after validation is turned on, which the submit click does before it
 * checks the fields. A valid submit shows progress and enqueues the contactSeller call with the
 * handler's callback; otherwise focus moves to the first bad field and a toast appears.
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
import android.widget.ScrollView;
import android.widget.Toast;

import com.lorvilia.mobikul.connection.ApiClient;
import com.lorvilia.mobikul.constants.AppConstants;
import com.lorvilia.mobikul.helper.AlertHelper;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikulmp.connection.MpApiInterface;
import com.lorvilia.mobikulmp.form.ContactSellerFragment;
import com.lorvilia.mobikulmp.clicks.PositionClickListener;
import com.lorvilia.mobikulmp.seller.ContactSellerRequest;
import com.lorvilia.mobikulmp.model.EmailFormViewModel;
import com.youclub.app.R;

import retrofit2.Callback;

public final class ContactSellerBinding extends BaseProfileFormBinding implements PositionClickListener.PositionClickCallback {
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	private InverseBindingListener sellerNameListener;
	private final ScrollView scrollView;
	private final AppCompatTextView nameErrorText;
	private final AppCompatTextView emailErrorText;
	private long dirtyFlags;
	private final View.OnClickListener submitClickListener;
	private final AppCompatTextView phoneErrorText;
	private final AppCompatTextView queryErrorText;
	private final Button submitButton;
	private InverseBindingListener emailListener;
	private InverseBindingListener phoneListener;
	private InverseBindingListener queryListener;
	static {
		sIncludes = null;
		sViewsWithIds = null;
	}

	public ContactSellerBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
	}

	private ContactSellerBinding(DataBindingComponent bindingComponent, View view, Object[] objs) {
		// Slots 3, 1, 7 and 5 of the mapped array are the four edit texts passed to the parent
		// constructor; slots 2, 4, 6 and 8 are the error labels, 9 is the submit button and 0 is
		// the scroll view.
		super(bindingComponent, view, ((AppCompatEditText) (objs[3])), ((AppCompatEditText) (objs[1])),
				((AppCompatEditText) (objs[7])), ((AppCompatEditText) (objs[5])));

		// firstNameEdit is filled from model.email and writes back through setEmail, keeping that
		// pair two-way; like the other three listeners, it stores nothing when no model is set.
		sellerNameListener = new InverseBindingListener() {
			@Override
			public final void onChange() {
				String firstNameEditTextString = TextViewBindingAdapter.getTextString(ContactSellerBinding.this.firstNameEdit);
				EmailFormViewModel model = ContactSellerBinding.this.model;
				int modelJavaLangObjectNull = (model != null) ? 1 : 0;
				if (modelJavaLangObjectNull != 0) {
					model.setEmail(firstNameEditTextString);
				}
			}
		};

		// lastNameEdit shows title and writes back through setTitle.
		emailListener = new InverseBindingListener() {
			@Override
			public final void onChange() {
				String lastNameEditTextString = TextViewBindingAdapter.getTextString(ContactSellerBinding.this.lastNameEdit);
				EmailFormViewModel model = ContactSellerBinding.this.model;
				int modelJavaLangObjectNull = (model != null) ? 1 : 0;
				if (modelJavaLangObjectNull != 0) {
					model.setTitle(lastNameEditTextString);
				}
			}
		};

		// emailEdit shows lastName and writes back through setLastName.
		phoneListener = new InverseBindingListener() {
			@Override
			public final void onChange() {
				String lastNameEditTextString = TextViewBindingAdapter.getTextString(ContactSellerBinding.this.emailEdit);
				EmailFormViewModel model = ContactSellerBinding.this.model;
				int modelJavaLangObjectNull = (model != null) ? 1 : 0;
				if (modelJavaLangObjectNull != 0) {
					model.setLastName(lastNameEditTextString);
				}
			}
		};

		// phoneEdit shows firstName and writes back through setFirstName.
		queryListener = new InverseBindingListener() {
			@Override
			public final void onChange() {
				String empNameEditTextString = TextViewBindingAdapter.getTextString(ContactSellerBinding.this.phoneEdit);
				EmailFormViewModel model = ContactSellerBinding.this.model;
				int modelJavaLangObjectNull = (model != null) ? 1 : 0;
				if (modelJavaLangObjectNull != 0) {
					model.setFirstName(empNameEditTextString);
				}
			}
		};

		this.dirtyFlags = -1L;
		this.firstNameEdit.setTag(null);
		this.scrollView = ((ScrollView) (objs[0]));
		this.scrollView.setTag(null);
		this.nameErrorText = ((AppCompatTextView) (objs[2]));
		this.nameErrorText.setTag(null);
		this.emailErrorText = ((AppCompatTextView) (objs[4]));
		this.emailErrorText.setTag(null);
		this.phoneErrorText = ((AppCompatTextView) (objs[6]));
		this.phoneErrorText.setTag(null);
		this.queryErrorText = ((AppCompatTextView) (objs[8]));
		this.queryErrorText.setTag(null);
		this.submitButton = ((Button) (objs[9]));
		this.submitButton.setTag(null);
		this.lastNameEdit.setTag(null);
		this.emailEdit.setTag(null);
		this.phoneEdit.setTag(null);
		this.setRootTag(view);

		// Wraps this binding as the callback with position 1; it is attached to the submit button
		// only on the full bind.
		submitClickListener = new PositionClickListener(this, 1);

		this.invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Bit 0x800 is the full-bind bit: every view-update mask in executeBindings includes
			// it, and it alone attaches the watchers and the click listener.
			dirtyFlags = 2048L;
		}
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return ((dirtyFlags != 0L));
		}
	}

	@Override
	public final void setHandler(ContactSellerRequest newValue) {
		this.handler = newValue;
		synchronized (this) {
			// Bit 0x2 appears in none of the masks in executeBindings, so a new handler alone
			// rebinds no view; the handler is read only when submit is clicked.
			dirtyFlags = (dirtyFlags | 2L);
		}
		notifyPropertyChanged(1);
		super.requestRebind();
	}

	@Override
	public final void setModel(EmailFormViewModel newValue) {
		// Registers the model at observable slot 0, so its property notifications reach
		// onFieldChange and then mModelObservable.
		updateRegistration(0, newValue);
		this.model = newValue;
		synchronized (this) {
			dirtyFlags = (dirtyFlags | 1L);
		}
		notifyPropertyChanged(56);
		super.requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		case 0:
			return mModelObservable(fieldId);
		default:
			return false;
		}
	}

	// Marks the bindings that depend on the changed model property as dirty.
	private boolean mModelObservable(int fieldId) {
		boolean brR = true;
		// Field id 0 marks the whole-model bit 0x1, which every model mask contains. Each other id
		// sets one or two of the bits 0x4 to 0x400. For example, id 148 sets 0x4 and 0x8, which
		// reach the title text in lastNameEdit and both the text and the visibility of
		// nameErrorText.
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= (1L);
			}
		} else if (fieldId == 148) {
			synchronized (this) {
				dirtyFlags |= (0xcL);
			}
		} else if (fieldId == 144) {
			synchronized (this) {
				dirtyFlags |= (0x8L);
			}
		} else if (fieldId == 77) {
			synchronized (this) {
				dirtyFlags |= (0x50L);
			}
		} else if (fieldId == 152) {
			synchronized (this) {
				dirtyFlags |= (0x60L);
			}
		} else if (fieldId == 157) {
			synchronized (this) {
				dirtyFlags |= (0x40L);
			}
		} else if (fieldId == 122) {
			synchronized (this) {
				dirtyFlags |= (0x180L);
			}
		} else if (fieldId == 132) {
			synchronized (this) {
				dirtyFlags |= (0x100L);
			}
		} else if (fieldId == 134) {
			synchronized (this) {
				dirtyFlags |= (0x600L);
			}
		} else if (fieldId == 135) {
			synchronized (this) {
				dirtyFlags |= (0x400L);
			}
		} else {
			// Unknown ids leave dirtyFlags unchanged and return false, reporting that no view here
			// depends on them.
			brR = false;
		}

		return brR;
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			// Snapshot and clear under the lock; bits OR-ed in below live only in this local copy
			// and steer the later branches.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		EmailFormViewModel model = this.model;
		String title = null;
		int visibleValue = 0;
		String emailError;
		String lastNameError;
		String lastName;
		boolean validationEnabled;
		String titleError;
		String email;
		String firstNameError;
		String firstName;
		// 0xffd covers every tracked bit except the handler bit 0x2, so a handler-only change
		// skips all model reads.
		if ((dirtyFlags & 0xffdL) != 0L) {
			if ((dirtyFlags & 0x841L) != 0L && model != null) {
				emailError = model.getEmailError();
			} else {
				emailError = null;
			}
			// Gives the required-field message when lastName is empty and an empty string
			// otherwise; it becomes the text of queryErrorText.
			lastNameError = (dirtyFlags & 0xc01L) != 0L && model != null
					? model.lastName.isEmpty() ? model.context.getString(R.string.msg_this_is_a_required_field) : "" : null;
			if ((dirtyFlags & 0xa01L) != 0L && model != null) {
				lastName = model.lastName;
			} else {
				lastName = null;
			}
			// validationEnabled is read when any of the four error-visibility masks is dirty, and
			// it then sets one branch bit per label (0x2000/0x1000, 0x8000/0x4000,
			// 0x800000/0x400000, 0x8000000/0x4000000); the validation-on bit decides whether the
			// matching value is re-read below.
			if ((dirtyFlags & 0xad5L) != 0L) {
				if (model != null) {
					validationEnabled = model.validationEnabled;
				} else {
					validationEnabled = false;
				}
				if ((dirtyFlags & 0xa11L) != 0L) {
					if (validationEnabled) {
						dirtyFlags |= 0x2000L;
					} else {
						dirtyFlags |= 0x1000L;
					}
				}
				if ((dirtyFlags & 0x815L) != 0L) {
					if (validationEnabled) {
						dirtyFlags |= 0x8000L;
					} else {
						dirtyFlags |= 0x4000L;
					}
				}
				if ((dirtyFlags & 0x851L) != 0L) {
					if (validationEnabled) {
						dirtyFlags |= 0x800000L;
					} else {
						dirtyFlags |= 0x400000L;
					}
				}
				if ((dirtyFlags & 0x891L) != 0L) {
					if (validationEnabled) {
						dirtyFlags |= 0x8000000L;
					} else {
						dirtyFlags |= 0x4000000L;
					}
				}
			} else {
				validationEnabled = false;
			}
			if ((dirtyFlags & 0x881L) != 0L && model != null) {
				firstName = model.firstName;
			} else {
				firstName = null;
			}
			titleError = (dirtyFlags & 0x809L) != 0L && model != null
					? model.title.isEmpty() ? model.context.getString(R.string.msg_this_is_a_required_field) : "" : null;
			email = (dirtyFlags & 0x821L) != 0L && model != null ? model.email : null;
			firstNameError = (dirtyFlags & 0x901L) != 0L && model != null
					? model.firstName.isEmpty() ? model.context.getString(R.string.msg_this_is_a_required_field) : "" : null;
			if ((0x805L & dirtyFlags) != 0L && model != null) {
				title = model.title;
			}
		} else {
			lastName = null;
			emailError = null;
			titleError = null;
			email = null;
			firstNameError = null;
			lastNameError = null;
			firstName = null;
			validationEnabled = false;
		}
		// titleEmpty stays 1 only when bit 0x8000 was set and the title is null or empty; in every
		// other case it ends as 0.
		int titleEmpty = 1;
		int emailErrorPresent;
		// Bit 0x800000 is set only with validation on, so the error string is checked only then,
		// and emailErrorPresent is 1 for a non-empty error.
		if ((0x800000L & dirtyFlags) != 0L) {
			if (model != null) {
				emailError = model.getEmailError();
			}
			if ((emailError != null ? emailError.length() : 0) != 0) {
				emailErrorPresent = 1;
			} else {
				emailErrorPresent = 0;
			}
		} else {
			emailErrorPresent = 0;
		}
		// In the same way, lastNameEmpty and firstNameEmpty become 1 only with validation on and a
		// null or empty value.
		int lastNameEmpty;
		if ((dirtyFlags & 0x2000L) != 0L) {
			if (model != null) {
				lastName = model.lastName;
			}
			if ((lastName != null ? lastName.length() : 0) == 0) {
				lastNameEmpty = 1;
			} else {
				lastNameEmpty = 0;
			}
		} else {
			lastNameEmpty = 0;
		}
		int firstNameEmpty;
		if ((dirtyFlags & 0x8000000L) != 0L) {
			if (model != null) {
				firstName = model.firstName;
			}
			if ((firstName != null ? firstName.length() : 0) == 0) {
				firstNameEmpty = 1;
			} else {
				firstNameEmpty = 0;
			}
		} else {
			firstNameEmpty = 0;
		}
		if ((dirtyFlags & 0x8000L) != 0L) {
			if (model != null) {
				title = model.title;
			}
			if ((title != null ? title.length() : 0) != 0) {
				titleEmpty = 0;
			}
		} else {
			titleEmpty = 0;
		}
		// queryErrorText is VISIBLE (0) only when validation is on and lastName is empty, and GONE
		// (8) otherwise. Example: with validation off and lastName empty, lastNameEmpty is forced
		// to 0, giving visibility 8.
		long queryErrorFlags = dirtyFlags & 0xa11L;
		int queryErrorVisibility;
		if (queryErrorFlags != 0L) {
			if (!validationEnabled) {
				lastNameEmpty = 0;
			}
			if (queryErrorFlags != 0L) {
				if (lastNameEmpty != 0) {
					dirtyFlags |= 0x2000000L;
				} else {
					dirtyFlags |= 0x1000000L;
				}
			}
			queryErrorVisibility = lastNameEmpty != 0 ? 0 : 8;
		} else {
			queryErrorVisibility = 0;
		}
		// The same rule applies to nameErrorText using the title: validation on with title ""
		// gives titleEmpty 1 and visibility 0.
		long nameErrorFlags = dirtyFlags & 0x815L;
		int nameErrorVisibility;
		if (nameErrorFlags != 0L) {
			if (!validationEnabled) {
				titleEmpty = 0;
			}
			if (nameErrorFlags != 0L) {
				if (titleEmpty != 0) {
					dirtyFlags |= 0x20000L;
				} else {
					dirtyFlags |= 0x10000L;
				}
			}
			nameErrorVisibility = titleEmpty != 0 ? 0 : 8;
		} else {
			nameErrorVisibility = 0;
		}
		// emailErrorText shows when validation is on and getEmailError() returns a non-empty
		// string.
		long emailErrorFlags = dirtyFlags & 0x851L;
		int emailErrorVisibility;
		if (emailErrorFlags != 0L) {
			if (!validationEnabled) {
				emailErrorPresent = 0;
			}
			if (emailErrorFlags != 0L) {
				if (emailErrorPresent != 0) {
					dirtyFlags |= 0x80000L;
				} else {
					dirtyFlags |= 0x40000L;
				}
			}
			emailErrorVisibility = emailErrorPresent != 0 ? 0 : 8;
		} else {
			emailErrorVisibility = 0;
		}
		// phoneErrorText shows when validation is on and firstName is empty; visibleValue is 0,
		// which is VISIBLE.
		long phoneErrorFlags = dirtyFlags & 0x891L;
		int phoneErrorVisibility;
		if (phoneErrorFlags != 0L) {
			if (!validationEnabled) {
				firstNameEmpty = 0;
			}
			if (phoneErrorFlags != 0L) {
				if (firstNameEmpty != 0) {
					dirtyFlags |= 0x200000L;
				} else {
					dirtyFlags |= 0x100000L;
				}
			}
			phoneErrorVisibility = firstNameEmpty == 0 ? 8 : visibleValue;
		} else {
			phoneErrorVisibility = 0;
		}
		if ((dirtyFlags & 0x821L) != 0L) {
			TextViewBindingAdapter.setText(this.firstNameEdit, email);
		}
		// Watchers and the submit listener are attached only on the full bind, which the
		// constructor triggers.
		if ((0x800L & dirtyFlags) != 0L) {
			TextViewBindingAdapter.setTextWatcher(this.firstNameEdit, null, null, null, this.sellerNameListener);
			this.submitButton.setOnClickListener(this.submitClickListener);
			TextViewBindingAdapter.setTextWatcher(this.lastNameEdit, null, null, null, this.emailListener);
			TextViewBindingAdapter.setTextWatcher(this.emailEdit, null, null, null, this.phoneListener);
			TextViewBindingAdapter.setTextWatcher(this.phoneEdit, null, null, null, this.queryListener);
		}
		if ((0x809L & dirtyFlags) != 0L) {
			TextViewBindingAdapter.setText(this.nameErrorText, titleError);
		}
		if ((dirtyFlags & 0x815L) != 0L) {
			this.nameErrorText.setVisibility(nameErrorVisibility);
		}
		if ((0x841L & dirtyFlags) != 0L) {
			TextViewBindingAdapter.setText(this.emailErrorText, emailError);
		}
		if ((dirtyFlags & 0x851L) != 0L) {
			this.emailErrorText.setVisibility(emailErrorVisibility);
		}
		if ((0x901L & dirtyFlags) != 0L) {
			TextViewBindingAdapter.setText(this.phoneErrorText, firstNameError);
		}
		if ((dirtyFlags & 0x891L) != 0L) {
			this.phoneErrorText.setVisibility(phoneErrorVisibility);
		}
		if ((0xc01L & dirtyFlags) != 0L) {
			TextViewBindingAdapter.setText(this.queryErrorText, lastNameError);
		}
		if ((dirtyFlags & 0xa11L) != 0L) {
			this.queryErrorText.setVisibility(queryErrorVisibility);
		}
		// Each edit text is rewritten only when its own value bit, the model bit or the full-bind
		// bit is dirty, so unrelated property changes leave it untouched.
		if ((0x805L & dirtyFlags) != 0L) {
			TextViewBindingAdapter.setText(this.lastNameEdit, title);
		}
		if ((0xa01L & dirtyFlags) != 0L) {
			TextViewBindingAdapter.setText(this.emailEdit, lastName);
		}
		if ((dirtyFlags & 0x881L) != 0L) {
			TextViewBindingAdapter.setText(this.phoneEdit, firstName);
		}
	}

	/**
	 * Ignores pos and view. It turns validation on first so the error labels can show, then checks
	 * the form only if the ContactSellerFragment is found by its simple class name and is added;
	 * without that fragment the submit fails.
	 */
	@Override
	public final void onItemClick(int pos, View view) {
		final ContactSellerRequest handler1 = this.handler;
		boolean trueFlag = true;
		if ((handler1 != null)) {
			EmailFormViewModel model = handler1.model;

			model.setValidationEnabled(true);

			java.lang.String simpleName = ContactSellerFragment.class.getSimpleName();
			Fragment fragment = ((AppCompatActivity) model.context).getSupportFragmentManager()
					.findFragmentByTag(simpleName);
			boolean isContactSellerFragmentInstance = fragment != null
					&& fragment.isAdded();

			if (isContactSellerFragmentInstance) {
				ContactSellerFragment frag = (ContactSellerFragment) fragment;

				// The checks run in order: title empty, then email empty or not matching
				// EMAIL_PATTERN, then firstName, then lastName, and the first failure focuses its
				// field. Example: title "Hi" and email "x" fail the pattern check and focus
				// firstNameEdit, the field bound to email.
				if (model.title.isEmpty()) {
					frag.binding.lastNameEdit.requestFocus();
					trueFlag = false;
				} else if (!model.email.isEmpty()
						&& AppConstants.EMAIL_PATTERN.matcher(model.email).matches()) {
					if (model.firstName.isEmpty()) {
						frag.binding.phoneEdit.requestFocus();
						trueFlag = false;
					} else if (model.lastName.isEmpty()) {
						frag.binding.emailEdit.requestFocus();
						trueFlag = false;
					}
				} else {
					frag.binding.firstNameEdit.requestFocus();
					trueFlag = false;
				}
			} else {
				trueFlag = false;
			}

			// Only a fully valid form gets here: it shows progress, then asynchronously sends the
			// auth token, store id, seller and product ids and the four model fields, and the
			// handler's callback receives the result.
			if (trueFlag) {
				AlertHelper.showProgress(handler1.context);

				Context context = handler1.context;
				EmailFormViewModel formModel = handler1.model;
				int sellerId = handler1.sellerId;
				int productId = handler1.productId;
				Callback<BaseModel> callback = handler1.callback;

				ApiClient.getClient().create(MpApiInterface.class)
						.contactSeller(
								SessionHelper.getAuthToken(context),
								SessionHelper.getStoreId(context),
								sellerId,
								productId,
								formModel.title,
								formModel.email,
								formModel.firstName,
								formModel.lastName
						).enqueue(callback);
			} else {
				// Any failed check, including a missing or detached fragment, ends in this toast.
				Toast.makeText(handler1.context, R.string.msg_fill_req_field, Toast.LENGTH_SHORT)
						.show();
			}
		}
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for the handler and model variable ids.
        boolean variableSet = true;
        if (com.lorvilia.mobikul.BR.handler == variableId) {
            setHandler((ContactSellerRequest) variable);
        } else if (com.lorvilia.mobikul.BR.model == variableId) {
            setModel((EmailFormViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
