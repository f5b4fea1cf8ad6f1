/*
 * Shows a gallery as a ViewPager of full-size images above a horizontal strip of thumbnails and
 * keeps the two in step. Swiping fires onPageSelected, which highlights the matching thumbnail and
 * scrolls the strip to it. Tapping thumbnail i moves the pager to page i. onCreate reads the
 * extras, fills the pager and the strip, and then selects the start position.
 */
package com.lorvilia.mobikul.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.databinding.GalleryItemBinding;
import com.lorvilia.mobikul.databinding.ProductViewBinding;
import com.lorvilia.mobikul.helper.ImageLoader;
import com.lorvilia.mobikul.model.product.ImageGalleryData;

import java.util.ArrayList;

/**
 * Full-screen product gallery opened from a product image: a pager of the large images with a
 * strip of thumbnails below it. Extras: "productName", "position", "imageGalleryData",
 * "smallImageGalleryData" and "largeImageGalleryData" (the last two in the same order as the first).
 */
public class FullScreenImageScrollActivity extends BaseActivity {

    public ProductViewBinding binding;
    /**
     * Drives the thumbnails; it is never null after onCreate.
     */
    private ArrayList<ImageGalleryData> imageGalleryData;
    /**
     * Addresses of the pager pages; the size of this list is the page count.
     */
    private ArrayList<String> largeImages;
    /**
     * Thumbnail roots in strip order, so index i stands for page i; selectThumbnail reads this
     * list.
     */
    private final ArrayList<View> thumbnails = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_full_screen_image_scroll);
        enableHomeUp();
        setToolbarTitle(getIntent().getStringExtra("productName"));

        imageGalleryData = getIntent().getParcelableArrayListExtra("imageGalleryData");
        largeImages = getIntent().getStringArrayListExtra("largeImageGalleryData");
        // A missing extra becomes an empty list, so the size() calls in the adapter and in
        // addThumbnails don't fail. The screen then simply shows no pages.
        if (imageGalleryData == null) {
            imageGalleryData = new ArrayList<>();
        }
        if (largeImages == null) {
            largeImages = new ArrayList<>();
        }
        int position = getIntent().getIntExtra("position", 0);

        binding.fullScreenViewPager.setAdapter(new LargeImagePagerAdapter());
        binding.fullScreenViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                selectThumbnail(page);
            }
        });

        // The strip is filled before the start page is selected, because selectThumbnail works on
        // the thumbnails list and does nothing while that list is empty.
        addThumbnails();
        binding.fullScreenViewPager.setCurrentItem(position);
        // Called directly because setCurrentItem does not fire onPageSelected when the page is
        // already current, e.g. position 0 on a fresh pager. Without this call no thumbnail would
        // be highlighted at start.
        selectThumbnail(position);
    }

    /**
     * One thumbnail per gallery image; tapping it shows that image in the pager.
     */
    private void addThumbnails() {
        // Clearing both the views and the list keeps them the same length if this runs again.
        binding.smallImageContainer.removeAllViews();
        thumbnails.clear();
        for (int i = 0; i < imageGalleryData.size(); i++) {
            // attachToRoot is false, so the container only supplies layout params; the view itself
            // is added by addView below.
            GalleryItemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.item_product_small_image_view, binding.smallImageContainer, false);
            itemBinding.setImageGallery(imageGalleryData.get(i));
            itemBinding.executePendingBindings();
            // Copied into a final local so that each click listener keeps its own index.
            final int page = i;
            itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.fullScreenViewPager.setCurrentItem(page);
                }
            });
            thumbnails.add(itemBinding.getRoot());
            binding.smallImageContainer.addView(itemBinding.getRoot());
        }
    }

    /**
     * Dims every thumbnail but the shown one and scrolls the strip to it.
     */
    private void selectThumbnail(int page) {
        for (int i = 0; i < thumbnails.size(); i++) {
            // With three thumbnails and page 1, the alphas are 0.5, 1.0 and 0.5. A page outside
            // the list dims them all.
            thumbnails.get(i).setAlpha(i == page ? 1.0F : 0.5F);
        }
        if (page >= 0 && page < thumbnails.size()) {
            final View thumbnail = thumbnails.get(page);
            // Posted rather than run at once: in onCreate the strip is not yet laid out and
            // getLeft would still be 0. The posted runnable reads the position later, after layout
            // has had a chance to run.
            binding.smallImageScroll.post(new Runnable() {
                @Override
                public void run() {
                    binding.smallImageScroll.smoothScrollTo(thumbnail.getLeft(), 0);
                }
            });
        }
    }

    private final class LargeImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // The page count comes from the large images, not from the gallery data.
            return largeImages.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Creates a new ImageView for each page. The view itself is the key returned to the
            // pager, which is why isViewFromObject compares by identity and destroyItem removes
            // the view by casting the key.
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ImageLoader.loadImage(imageView, largeImages.get(position), null, null);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
