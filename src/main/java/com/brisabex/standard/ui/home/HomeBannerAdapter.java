/*
 * Supplies the pager base class with one full-size, center-cropped image page per banner. The
 * banners and the click listener reach that base class through the constructor, which only code in
 * this package can call.
 */
package com.brisabex.standard.ui.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.brisabex.standard.model.ScrollingBanner;
import com.brisabex.standard.ui.base.BannerPagerAdapter;
import com.brisabex.standard.ui.base.ItemClickListener;

import java.util.ArrayList;

/**
 * Home banner pages: one image per ScrollingBanner, loaded from its URL.
 */
public class HomeBannerAdapter extends BannerPagerAdapter<ScrollingBanner> {

    HomeBannerAdapter(Context context, ArrayList<ScrollingBanner> banners, ItemClickListener<ScrollingBanner> listener) {
        super(context, banners, listener);
    }

    @Override
    protected View createPageView(ViewGroup container, ScrollingBanner item) {
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // CENTER_CROP fills the whole page and trims the overflow while keeping the image's aspect
        // ratio.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context)
                .load(item.getImage())
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(imageView);
        return imageView;
    }
}
