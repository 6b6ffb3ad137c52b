/*
 * Pager adapter that gives each drawable resource id its own page and loads it into the page's
 * ImageView with Glide. After an image finishes loading, the view is copied into a bitmap and
 * stored in the shared static field bt for other code to read. The page's root view is the key
 * object returned from instantiateItem, so isViewFromObject only compares identity.
 */
package com.ralrotro.eyemakeupstepbystep.elegantprommakeuptutorial;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

/**
 * One page per drawable id in images. The root of pager_imageview must be a LinearLayout, because
 * isViewFromObject and destroyItem cast to it.
 */
class ImagesViewPagerCustomPagerAdapter extends PagerAdapter {
    int wid, hei;
    Context mContext;
    LayoutInflater mLayoutInflater;
    String str;
    static Bitmap bt;
    /**
     * Default taken from DrawerMainActivity's static array; the constructor always replaces it
     * with the array passed in.
     */
    int[] images = DrawerMainActivity.image;

    public ImagesViewPagerCustomPagerAdapter(Context context,
                                             int[] images, ViewPager pager, int w, int h) {
        this.images = images;
        mContext = context;
        wid = w;
        hei = h;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflated without attaching, because the view is added to the container explicitly below
        // and returned as the page key.
        View itemView = mLayoutInflater.inflate(R.layout.pager_imageview, container, false);
        ImageView imageView = itemView
                .findViewById(R.id.ivimageoutfit);

        Glide.with(mContext)
                .load(images[position])
                .crossFade()
                .into(new GlideDrawableImageViewTarget(imageView) {
                    @Override
                    public void onResourceReady(GlideDrawable resource,
                                                GlideAnimation<? super GlideDrawable> animation) {
                        super.onResourceReady(resource, animation);
                        // bt is static and is overwritten each time a page's image has loaded, so
                        // it may hold the capture of an off-screen neighbour.
                        bt = takeScreenShot(imageView);
                    }
                });

        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }

    /**
     * Builds a low-quality drawing cache and copies it with createBitmap, so the copy outlives
     * destroyDrawingCache. It returns null when no cache can be produced, for example while the
     * view has no size yet.
     */
    public Bitmap takeScreenShot(View view) {

        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_LOW);
        view.buildDrawingCache();
        Bitmap bitmap;
        if (view.getDrawingCache() == null) {
            bitmap = null;
        } else {
            bitmap = Bitmap.createBitmap(view.getDrawingCache());
            view.setDrawingCacheEnabled(false);
            view.destroyDrawingCache();
        }
        return bitmap;
    }
}
