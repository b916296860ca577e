/*
 * Shows a list of image URLs as swipeable pages in a ViewPager with a dot indicator. The
 * constructor inflates the layout into this view and binds both children by id, so setImages can
 * be called as soon as the view exists.
 */
package press.laurier.app.instagram.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import press.laurier.app.R;
import press.laurier.app.instagram.adapter.ImageSliderAdapter;

public class ImageSliderView extends LinearLayout {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.indicator)
    CircleIndicator circleIndicator;

    private Context context;


    public ImageSliderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageSliderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView(context);
    }

    private void setupView(Context context) {
        this.context = context;
        // Inflating with this view as the root attaches the layout's children here and returns
        // this same view, so the bind below looks up views inside itself.
        View view = inflate(context, R.layout.view_image_slider, this);
        ButterKnife.bind(view, this);
    }

    public void setImages(List<String> images) {
        ImageSliderAdapter adapter = new ImageSliderAdapter(context, images);
        viewPager.setAdapter(adapter);
        // The indicator is attached only for two or more images, so a null, empty or single-image
        // list shows no dots; the adapter still gets the list as given, null included.
        if (images != null && images.size() > 1) {
            circleIndicator.setViewPager(viewPager);
        }
    }
}
