/*
 * Binds the transaction list screen and handles its two buttons. Setters store the enabled flag
 * (0x4), the transaction response (0x1) or the handler (0x2) as bits in mDirtyFlags and schedule
 * executeBindings; 0x8 requests a full pass. executeBindings clears the bits and redraws the
 * count, remaining amount, empty state and progress bar. The response is also observed in slot 0,
 * so its whole-object notifications mark it dirty. Taps reach onItemClick by id: 1 downloads the
 * list as a CSV file through DownloadManager using dates held by the hosting activity, and 2 opens
 * the transaction filter screen.
 */
package com.lorvilia.mobikulmp.binding;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvilia.mobikul.connection.ApiClient;
import com.lorvilia.mobikul.helper.SessionHelper;
import com.lorvilia.mobikul.helper.SettingsHolder;
import com.lorvilia.mobikulmp.activity.SellerTransactionsListActivity;
import com.lorvilia.mobikulmp.dialog.TransactionFilterDialogFragment;
import com.lorvilia.mobikulmp.clicks.PositionClickListener;
import com.lorvilia.mobikulmp.model2.TransactionListResponse;
import com.lorvilia.mobikulmp.seller.StubHandler;
import com.youclub.app.R;

public final class TransactionListBindingImpl extends TransactionListBinding implements PositionClickListener.PositionClickCallback {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViews;
  static {
    sIncludes = null;
    sViews = new SparseIntArray();
    // The RecyclerView has an id but no bound expression, so this entry places it at index 9 of
    // the ten-slot array.
    sViews.put(R.id.transactions_rv, 9);
  }
  // views
  private final LinearLayout downloadLayout;
  private final LinearLayout filterLayout;
  private final TextView totalText;
  private final TextView remainingText;
  private final ProgressBar progress;
  private final TextView downloadButton;
  private final LinearLayout exportLayout;
  // listeners
  private final View.OnClickListener downloadClick;
  private final View.OnClickListener exportClick;

  public TransactionListBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViews));
  }
  private TransactionListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
      , (LinearLayout) bindings[5]
      , (FrameLayout) bindings[0]
      , (RecyclerView) bindings[9]
      );
    this.emptyContainer.setTag(null);
    this.container.setTag(null);
    this.downloadLayout = (LinearLayout) bindings[1];
    this.downloadLayout.setTag(null);
    this.filterLayout = (LinearLayout) bindings[2];
    this.filterLayout.setTag(null);
    this.totalText = (TextView) bindings[3];
    this.totalText.setTag(null);
    this.remainingText = (TextView) bindings[4];
    this.remainingText.setTag(null);
    this.progress = (ProgressBar) bindings[6];
    this.progress.setTag(null);
    this.downloadButton = (TextView) bindings[7];
    this.downloadButton.setTag(null);
    this.exportLayout = (LinearLayout) bindings[8];
    this.exportLayout.setTag(null);
    setRootTag(root);
    // Ids 1 and 2 come back as the position in onItemClick and select the download or the filter
    // branch.
    downloadClick = new PositionClickListener(this, 1);
    exportClick = new PositionClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is part of both the 0x9 and 0xc masks, so one full pass refreshes every view and
        // attaches both listeners.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void setEnabled(Boolean enabled) {
    this.mEnabled = enabled;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(60);
    super.requestRebind();
  }
  @Override
  public void setTransaction(TransactionListResponse transaction) {
    // Replaces any earlier observed response in slot 0, so change notifications from the new one
    // reach onFieldChange.
    updateRegistration(0, transaction);
    this.mTransaction = transaction;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(56);
    super.requestRebind();
  }
  @Override
  public void setViewModel(StubHandler viewModel) {
    // The handler is not read in executeBindings; onItemClick only checks that it is non-null
    // before acting.
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId != 0) {
      return false;
    }
    return onChangeTransaction(fieldId);
  }
  private boolean onChangeTransaction(int fieldId) {
    // Field id 0 signals that the whole object changed and marks the response dirty;
    // single-property notifications return false and are ignored.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
          return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reads and clears the pending bits under the lock, so a setter running during the bind
      // schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    TransactionListResponse transaction = mTransaction;
    Boolean enabled = mEnabled;
    String transactionRemainingTransactionAmount = null;
    int progressBarVISIBLEProgressGONE = 0;
    String transactionTotalCountInt;
    int downloadLayoutTransactionVISIBLEGONE;
    int emptyContainerVisibility;
    int filterLayoutVisibility;

    if ((dirtyFlags & 0x9L) != 0) {
      int transactionTotalCount;
      // A null response gives a total of 0 and a null total text, so the empty container shows. A
      // totalCount of 5 gives "5", a visible filter row and a hidden empty container.
      if (transaction != null) {
        transactionTotalCount = transaction.totalCount;
        transactionRemainingTransactionAmount = transaction.remainingTransactionAmount;
        transactionTotalCountInt = String.valueOf(transaction.totalCount);
      } else {
        transactionTotalCountInt = null;
        transactionTotalCount = 0;
      }
      boolean transactionNull = transaction == null;
      if (transactionNull) {
        // Bits 0x10 through 0x800 are set only on the local copy and never read afterwards; the
        // visibilities come straight from the booleans.
        dirtyFlags |= 0x20L;
      }
      else {
        dirtyFlags |= 0x10L;
      }
      boolean transactionTotalCountZero = transactionTotalCount == 0;
      // The format is applied even when the response is null, in which case the amount argument
      // passed to remaining_transactions_X is null.
      transactionRemainingTransactionAmount = remainingText.getResources().getString(R.string.remaining_transactions_X, transactionRemainingTransactionAmount);
      // The download row shows whenever a response is set, even one with zero transactions.
      downloadLayoutTransactionVISIBLEGONE = transactionNull ? View.GONE : View.VISIBLE;
      if ((dirtyFlags & 0x9L) != 0) {
        if (transactionTotalCountZero) {
          dirtyFlags |= 0x200L;
          dirtyFlags |= 0x800L;
        }
        else {
          dirtyFlags |= 0x100L;
          dirtyFlags |= 0x400L;
        }
      }
      emptyContainerVisibility = transactionTotalCountZero ? View.VISIBLE : View.GONE;
      filterLayoutVisibility = transactionTotalCountZero ? View.GONE : View.VISIBLE;
    } else {
      transactionTotalCountInt = null;
      downloadLayoutTransactionVISIBLEGONE = 0;
      filterLayoutVisibility = 0;
      emptyContainerVisibility = 0;
    }

    if ((dirtyFlags & 0xcL) != 0) {
      // A null flag unboxes to false and hides the progress bar; true keeps the default 0,
      // View.VISIBLE.
      boolean androidDatabindingViewDataBindingSafeUnboxEnabled = ViewDataBinding.safeUnbox(enabled);
      if (androidDatabindingViewDataBindingSafeUnboxEnabled) {
        dirtyFlags |= 0x80L;
      }
      else {
        dirtyFlags |= 0x40L;
      }
      if (!androidDatabindingViewDataBindingSafeUnboxEnabled) {
        progressBarVISIBLEProgressGONE = View.GONE;
      }
    }
    if ((dirtyFlags & 0x9L) != 0) {
      this.emptyContainer.setVisibility(emptyContainerVisibility);
      this.downloadLayout.setVisibility(downloadLayoutTransactionVISIBLEGONE);
      this.filterLayout.setVisibility(filterLayoutVisibility);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.totalText, transactionTotalCountInt);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.remainingText, transactionRemainingTransactionAmount);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      this.progress.setVisibility(progressBarVISIBLEProgressGONE);
    }
    if ((dirtyFlags & 0x8L) != 0) {
      this.downloadButton.setOnClickListener(downloadClick);
      this.exportLayout.setOnClickListener(exportClick);
    }
  }

  @Override
  public void onItemClick(int position, View view) {
    // Positions 1 and 2 are the ids given to the two PositionClickListeners; any other value is
    // ignored.
    switch (position) {
      case 1: {
        if (mViewModel != null) {
          // WRITE_EXTERNAL_STORAGE is checked because the file is saved in the public Downloads
          // directory.
          if (android.support.v4.app.ActivityCompat.checkSelfPermission(view.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
              // The query carries the store id plus the transaction type and date range held by
              // the hosting activity. The view's context must therefore be a
              // SellerTransactionsListActivity, or the casts throw ClassCastException.
              String url = ApiClient.storeUrl("https://www.shop.example/index.php/mobikulmphttp/marketplace/downloadTransactionList/?storeId="
                  + SessionHelper.getStoreId(view.getContext()) + "&transactionId="
                  + ((SellerTransactionsListActivity) view.getContext()).transactionType + "&dateFrom="
                  + ((SellerTransactionsListActivity) view.getContext()).fromDate + "&dateTo="
                  + ((SellerTransactionsListActivity) view.getContext()).toDate);
              // The current time in milliseconds keeps file names distinct, for example
              // transaction_list_1234.csv.
              String fileName = "transaction_list_" + System.currentTimeMillis() + ".csv";
              // Any failure while building or enqueuing the request is logged and reported to the
              // user with a short message.
              try {
                  DownloadManager downloadManager = (DownloadManager) view.getContext().getSystemService(Context.DOWNLOAD_SERVICE);
                  Uri uri = Uri.parse(url);
                  DownloadManager.Request request = new DownloadManager.Request(uri);
                  request.setDescription(view.getContext().getResources().getString(R.string.download_started));
                  request.setTitle(fileName);
                  request.allowScanningByMediaScanner();
                  // The system notification stays visible during the download and after it
                  // completes; the media scanner may index the finished file.
                  request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                  request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
                  SettingsHolder.getInstance();
                  // The system DownloadManager performs the request, so authentication travels as
                  // these headers. authKey comes from SettingsHolder, and customerToken comes from
                  // SessionHelper via String.valueOf.
                  request.addRequestHeader("authKey", SettingsHolder.getStoredValue());
                  request.addRequestHeader("customerToken", String.valueOf(SessionHelper.getCustomerToken(view.getContext())));
                  request.setMimeType("text/csv");
                  downloadManager.enqueue(request);
              } catch (Exception e) {
                  e.printStackTrace();
                  Toast.makeText(view.getContext(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
              }
          } else {
              // Runtime permission requests exist only from API 23; on older versions nothing is
              // requested here. The result goes to the activity's onRequestPermissionsResult with
              // request code 2001, and the download is not retried in this method, so the user
              // must tap again.
              if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                  ((Activity) view.getContext()).requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2001);
              }
          }
        }
      }
      break;
      case 2: {
        if (mViewModel != null) {
            // As in the download branch, the context must be a SellerTransactionsListActivity.
            final FragmentManager fragmentManager = ((SellerTransactionsListActivity) view.getContext()).getSupportFragmentManager();
            final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);

            final TransactionFilterDialogFragment fragment = new TransactionFilterDialogFragment();

            // The filter fragment is added on top of main_container rather than replacing it. It
            // is placed on the back stack, so Back removes it with the pop animations.
            fragmentTransaction.add(R.id.main_container, fragment, TransactionFilterDialogFragment.class.getSimpleName());
            fragmentTransaction.addToBackStack(TransactionFilterDialogFragment.class.getSimpleName() + "backstack");
            fragmentTransaction.commit();
        }
      }
      break;
      default:
        break;
    }
  }
  // dirty flags
  private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (com.lorvilia.mobikul.BR.enabled == variableId) {
            setEnabled((Boolean) variable);
        } else if (com.lorvilia.mobikul.BR.transaction == variableId) {
            setTransaction((TransactionListResponse) variable);
        } else if (com.lorvilia.mobikul.BR.viewModel == variableId) {
            setViewModel((StubHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
