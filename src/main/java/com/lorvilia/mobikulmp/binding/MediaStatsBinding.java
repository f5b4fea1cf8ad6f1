/*
 * Binds a thumbnail with two rows of buttons to an image URL, a position and a
 * SellerSelectionHolder. Setters OR dirty bits and request a rebind. executeBindings snapshots and
 * clears those bits, hides the second row when position is 2, and sizes and loads the thumbnail.
 * Each of the four buttons goes through PositionClickListener ids 1–4 to onItemClick, which passes
 * the matching holder label to stats.products.setImageUrl.
 */
package com.lorvilia.mobikulmp.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorvilia.mobikul.helper.DeviceHelper;
import com.lorvilia.mobikul.helper.ImageLoader;
import com.lorvilia.mobikul.helper.ToastUtils;
import com.lorvilia.mobikul.helper.ViewStyler;
import com.lorvilia.mobikulmp.clicks.PositionClickListener;
import com.lorvilia.mobikulmp.seller.SellerSelectionHolder;
import com.youclub.app.R;

public final class MediaStatsBinding extends MediaBaseBinding implements PositionClickListener.PositionClickCallback {
	private static final IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = null;
	private final View.OnClickListener firstClickListener;
	private final View.OnClickListener secondClickListener;
	private final View.OnClickListener thirdClickListener;
	private final View.OnClickListener fourthClickListener;
	/**
	 * Bits: 0x1 image URL, 0x2 stats, 0x4 position, 0x8 full rebind. The initial -1 is replaced
	 * with 0x8 by the constructor's invalidateAll.
	 */
	private long dirtyFlags = -1;
	private final LinearLayout firstRow;
	private final LinearLayout secondRow;
	private final Button firstButton;
	private final Button secondButton;
	private final Button thirdButton;
	private final Button fourthButton;

	public MediaStatsBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}

	/**
	 * Index 1 of the seven mapped views becomes the inherited thumbnail, indexes 0 and 2 are the
	 * rows, and 3–6 are the buttons in order.
	 */
	private MediaStatsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, (ImageView) bindings[1]);
		this.firstRow = (LinearLayout) bindings[0];
		this.firstRow.setTag(null);
		this.secondRow = (LinearLayout) bindings[2];
		this.secondRow.setTag(null);
		this.firstButton= (Button) bindings[3];
		this.firstButton.setTag(null);
		this.secondButton= (Button) bindings[4];
		this.secondButton.setTag(null);
		this.thirdButton= (Button) bindings[5];
		this.thirdButton.setTag(null);
		this.fourthButton = (Button) bindings[6];
		this.fourthButton.setTag(null);
		this.thumbnail.setTag(null);
		setRootTag(root);
		this.firstClickListener = new PositionClickListener(this, 1);
		this.secondClickListener = new PositionClickListener(this, 2);
		this.thirdClickListener = new PositionClickListener(this, 3);
		this.fourthClickListener = new PositionClickListener(this, 4);
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 0x8L;
		}
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0) {
				return true;
			}
			return false;
		}
	}

	@Override
	public final void setImageUrl(String ImageUrl) {
		this.imageUrl = ImageUrl;
		synchronized (this) {
			this.dirtyFlags |= 1L;
		}
		notifyPropertyChanged(147);
		super.requestRebind();
	}

	@Override
	public final void setStats(SellerSelectionHolder Stats) {
		this.stats = Stats;
		synchronized (this) {
			// No mask in executeBindings tests bit 0x2, because stats is read only in onItemClick.
			this.dirtyFlags |= 2L;
		}
		notifyPropertyChanged(1);
		super.requestRebind();
	}

	@Override
	public final void setPosition(Integer Position) {
		this.position = Position;
		synchronized (this) {
			this.dirtyFlags |= 4L;
		}
		notifyPropertyChanged(85);
		super.requestRebind();
	}

	@Override
	public final boolean onFieldChange(int objectId, Object object, int fieldId) {
		return false;
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		int positionInt2VGONEVVISIBLE = 0;
		String imageUrl1 = null;
		Integer position1 = null;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		boolean positionInt2 = false;
		imageUrl1 = this.imageUrl;
		position1 = this.position;

		// 0xc means position set or full rebind. safeUnbox turns a null position into 0, so a
		// missing position keeps the second row visible; only exactly 2 hides it.
		if ((dirtyFlags & 0xc) != 0) {

			positionInt2 = (ViewDataBinding.safeUnbox(position1) == 2);
			if ((dirtyFlags & 0xc) != 0) {
				if (positionInt2) {
					dirtyFlags = dirtyFlags | 0x20;
				} else {
					dirtyFlags = dirtyFlags | 0x10;
				}
			}

			// the second row is hidden for position 2
			positionInt2VGONEVVISIBLE = (positionInt2) ? View.GONE : View.VISIBLE;
		}
		if ((dirtyFlags & 0xc) != 0) {

			this.secondRow.setVisibility(positionInt2VGONEVVISIBLE);
		}
		if ((dirtyFlags & 0x8) != 0) {

			this.firstButton.setOnClickListener(this.firstClickListener);
			this.secondButton.setOnClickListener(this.secondClickListener);
			this.thirdButton.setOnClickListener(this.thirdClickListener);
			this.fourthButton.setOnClickListener(this.fourthClickListener);
			// Runs on each full rebind: the thumbnail height is half the screen width, so a width
			// of 1080 gives 540.
			ViewStyler.setViewHeight(this.thumbnail, DeviceHelper.getScreenWidth() / 2);
		}
		// 0x9 means URL set or full rebind. A null URL is still passed on to the loader.
		if ((dirtyFlags & 0x9) != 0) {

			ImageLoader.loadImage(this.thumbnail, imageUrl1, null, null);
		}
	}

	@Override
	public final void onItemClick(int sourceViewId, View callbackView) {
		switch (sourceViewId) {
		case 1:
			SellerSelectionHolder stats = this.stats;
			boolean hasStats = (stats != null);
			if (hasStats) {
				// A null label shows a toast, and break leaves the switch without calling
				// setImageUrl.
				if (stats.labels.get(0) == null) {
					ToastUtils.showToast(callbackView.getContext(), callbackView.getContext().getString(R.string.stats_not_found),
							0);
					break;
				}
				stats.products.setImageUrl(stats.labels.get(0));
			}
			break;

		case 2:
			stats = this.stats;
			hasStats = (stats != null);
			if (hasStats) {
				if (stats.labels.get(1) == null) {
					ToastUtils.showToast(callbackView.getContext(), callbackView.getContext().getString(R.string.stats_not_found),
							0);
					break;
				}
				stats.products.setImageUrl(stats.labels.get(1));
			}
			break;

		case 3:
			stats = this.stats;
			hasStats = (stats != null);
			if (hasStats) {
				if (stats.labels.get(2) == null) {
					ToastUtils.showToast(callbackView.getContext(), callbackView.getContext().getString(R.string.stats_not_found),
							0);
					break;
				}
				stats.products.setImageUrl(stats.labels.get(2));
			}
			break;

		case 4:
			stats = this.stats;
			hasStats = (stats != null);
			if (hasStats) {
				if (stats.labels.get(3) == null) {
					ToastUtils.showToast(callbackView.getContext(), callbackView.getContext().getString(R.string.stats_not_found),
							0);
					break;
				}
				stats.products.setImageUrl(stats.labels.get(3));
			}
			break;
		}
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (com.lorvilia.mobikul.BR.imageUrl == variableId) {
            setImageUrl((String) variable);
        } else if (com.lorvilia.mobikul.BR.stats == variableId) {
            setStats((SellerSelectionHolder) variable);
        } else if (com.lorvilia.mobikul.BR.position == variableId) {
            setPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
