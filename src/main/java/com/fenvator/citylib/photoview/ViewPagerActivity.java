/*
 * Shows the URLs from the "imgsId" string array extra as swipeable pages, with an optional "title"
 * extra and a "current/total" label kept in step by the page listener. Each page builds a
 * PhotoView, calls enable() on it, and has Glide load the page's URL into it; pages are added to
 * and removed from the pager's container as the adapter is asked. The back icon closes the
 * activity.
 */
package com.fenvator.citylib.photoview;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.fenvator.citylib.R;

/**
 * 图片查看器界面
 */
public class ViewPagerActivity extends Activity implements View.OnClickListener {
  private ViewPager pager;
  private String[] imageUrls;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_view_pager);

    // The extra must be present: the label and getCount read its length, so a missing array fails
    // here.
    this.imageUrls = getIntent().getStringArrayExtra("imgsId");
    String title = getIntent().getStringExtra("title");
    ImageView ivBack = (ImageView) findViewById(R.id.iv_back);
    final TextView tvPage = (TextView) findViewById(R.id.tv_page);
    final TextView tvTitle = (TextView) findViewById(R.id.tv_title);


    ivBack.setOnClickListener(this);

    // Set by hand because onPageSelected is not called for the first page; with 5 URLs it reads
    // "1/5".
    tvPage.setText("1/" + imageUrls.length);
    if (!TextUtils.isEmpty(title)) {
      tvTitle.setText(title);
    }

    pager = (ViewPager) findViewById(R.id.pager);

    // Converts 15 dp to pixels, e.g. density 2.0 gives a 30 px gap between pages.
    int pageMargin = (int) (getResources().getDisplayMetrics().density * 15);
    pager.setPageMargin(pageMargin);

    pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageSelected(int position) {
        // Positions are 0-based, so position 2 of 5 shows "3/5".
        tvPage.setText((position + 1) + "/" + imageUrls.length);
      }

      @Override
      public void onPageScrolled(int arg0, float arg1, int arg2) {
      }

      @Override public void onPageScrollStateChanged(int arg0) {
      }
    });

    pager.setAdapter(new PagerAdapter() {

      @Override public int getCount() {
        return imageUrls.length;
      }

      @Override public Object instantiateItem(ViewGroup container, final int position) {
        PhotoView photoView = new PhotoView(ViewPagerActivity.this);
        photoView.enable();
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The thumbnail request loads the same URL; Glide shows its result until the main request
        // below completes.
        RequestBuilder<Drawable> thumbnailRequest = Glide
          .with(ViewPagerActivity.this)
          .load(imageUrls[position]);
        Glide.with(ViewPagerActivity.this)
          .load(imageUrls[position])
          .thumbnail(thumbnailRequest)
          .into(photoView);
        container.addView(photoView);
        // The view itself is the page key, which isViewFromObject checks by identity.
        return photoView;
      }

      @Override public void destroyItem(ViewGroup container, int position, Object object) {
        // Called for pages that leave the pager's kept range, so views do not pile up in the
        // container.
        container.removeView((View) object);
      }

      @Override
      public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
      }
    });
  }

  @Override public void onClick(View v) {
    // Only the back icon has this listener, so any click here closes the viewer.
    finish();
  }
}
