/*
 * Connects ImageSliderView's pager and indicator fields to the views with matching ids under a
 * source view, and clears them again on unbind.
 */
package press.laurier.app.instagram.customview;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.relex.circleindicator.CircleIndicator;

import press.laurier.app.R;

public class ImageSliderView_ViewBinding implements Unbinder {
    private ImageSliderView target;

    public ImageSliderView_ViewBinding(ImageSliderView target) {
        this(target, target);
    }

    public ImageSliderView_ViewBinding(ImageSliderView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, and
        // names the field in the message.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'circleIndicator'", CircleIndicator.class);
    }

    @Override
    public void unbind() {
        ImageSliderView target = this.target;
        // The first unbind nulls target, so a second call throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.circleIndicator = null;
    }
}
