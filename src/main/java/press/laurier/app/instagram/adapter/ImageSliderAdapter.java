/*
 * Supplies one ViewPager page per image URL string, each page an inflated layout whose ImageView
 * Glide fills, with the same drawable as placeholder and error image. The page view is both added
 * to the container and returned as the page key. That is why isViewFromObject can compare the two
 * by equality and destroyItem can cast the key back to a View to remove it.
 */
package press.laurier.app.instagram.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import press.laurier.app.R;

public class ImageSliderAdapter extends PagerAdapter {
    private final Context context;
    private final List<String> images;
    private final LayoutInflater inflater;

    public ImageSliderAdapter(Context c, List<String> i) {
        context = c;
        images = i;
        inflater = LayoutInflater.from(c);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key passed in is the View returned by instantiateItem, so the cast holds for pages
        // this adapter created.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.view_image_slider_item, container, false);
        ImageView i = view.findViewById(R.id.image);
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.noimg_first_item)
                .error(R.drawable.noimg_first_item);
        // A null or empty URL loads the fallback drawable directly instead of handing Glide an
        // empty string; a non-empty URL that fails to load falls back through the error option.
        if(!TextUtils.isEmpty(images.get(position))) {
            Glide.with(context).load(images.get(position)).apply(options).into(i);
        }
        else {
            Glide.with(context).load(R.drawable.noimg_first_item).apply(options).into(i);
        }
        // The page must be attached to the container before it is returned, because the returned
        // view is also the key matched in isViewFromObject.
        container.addView(view, 0);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }
}
