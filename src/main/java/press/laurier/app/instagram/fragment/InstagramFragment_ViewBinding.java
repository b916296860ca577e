/*
 * Connects InstagramFragment to its layout. Each bound field is found by id under the source view
 * and assigned directly, and the location text and the profile container get click listeners that
 * call the fragment's handlers. unbind reverses this by nulling the fields and removing both
 * listeners, and it can run only once.
 */
package press.laurier.app.instagram.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import press.laurier.app.R;
import press.laurier.app.instagram.customview.ImageSliderView;

public class InstagramFragment_ViewBinding implements Unbinder {
    /**
     * Kept only so that unbind can reach the fragment; after unbind it is null, which marks the
     * bindings as cleared.
     */
    private InstagramFragment target;

    /**
     * Both views are kept so that unbind can remove the listeners set on them.
     */
    private View profileContainerView;
    private View locationView;

    public InstagramFragment_ViewBinding(final InstagramFragment target, View source) {
        this.target = target;

        target.imageSliderView = Utils.findRequiredViewAsType(source, R.id.instagram_image_slider, "field 'imageSliderView'", ImageSliderView.class);
        target.profileIcon = Utils.findRequiredViewAsType(source, R.id.instagram_profile_icon, "field 'profileIcon'", ImageView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.instagram_user_name, "field 'userName'", TextView.class);
        // The location view is both a field and a click target, so it is found once without a
        // type, kept, then cast to TextView; the description names both uses for the error
        // message.
        locationView = Utils.findRequiredView(source, R.id.instagram_location, "field 'location' and method 'onLocationClick'");
        target.location = Utils.castView(locationView, R.id.instagram_location, "field 'location'", TextView.class);
        // DebouncingOnClickListener ignores clicks that come in quick succession, so one rapid
        // double tap runs the handler once.
        locationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onLocationClick();
            }
        });
        target.likedText = Utils.findRequiredViewAsType(source, R.id.instagram_liked_text, "field 'likedText'", TextView.class);
        target.instagramText = Utils.findRequiredViewAsType(source, R.id.instagram_text, "field 'instagramText'", TextView.class);
        target.displayDate = Utils.findRequiredViewAsType(source, R.id.instagram_display_date, "field 'displayDate'", TextView.class);
        target.relatedArticleContainer = Utils.findRequiredViewAsType(source, R.id.related_article_container, "field 'relatedArticleContainer'", LinearLayout.class);
        target.relatedArticleList = Utils.findRequiredViewAsType(source, R.id.related_article_list, "field 'relatedArticleList'", RecyclerView.class);
        target.relatedItemContainer = Utils.findRequiredViewAsType(source, R.id.related_item_container, "field 'relatedItemContainer'", LinearLayout.class);
        target.relatedItemListTitle = Utils.findRequiredViewAsType(source, R.id.related_item_list_title, "field 'relatedItemListTitle'", TextView.class);
        target.relatedItemList = Utils.findRequiredViewAsType(source, R.id.related_item_list, "field 'relatedItemList'", RecyclerView.class);
        target.relatedInstagramContainer = Utils.findRequiredViewAsType(source, R.id.related_instagram_container, "field 'relatedInstagramContainer'", LinearLayout.class);
        target.relatedInstagramListTitle = Utils.findRequiredViewAsType(source, R.id.related_instagram_list_title, "field 'relatedInstagramListTitle'", TextView.class);
        target.relatedInstagramList = Utils.findRequiredViewAsType(source, R.id.related_instagram_list, "field 'relatedInstagramList'", RecyclerView.class);
        // The profile container has no field; it is looked up only to attach onProfileClick, and
        // the lookup still throws if the id is absent.
        profileContainerView = Utils.findRequiredView(source, R.id.instagram_profile_container, "method 'onProfileClick'");
        profileContainerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onProfileClick();
            }
        });
    }

    @Override
    public void unbind() {
        InstagramFragment target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageSliderView = null;
        target.profileIcon = null;
        target.userName = null;
        target.location = null;
        target.likedText = null;
        target.instagramText = null;
        target.displayDate = null;
        target.relatedArticleContainer = null;
        target.relatedArticleList = null;
        target.relatedItemContainer = null;
        target.relatedItemListTitle = null;
        target.relatedItemList = null;
        target.relatedInstagramContainer = null;
        target.relatedInstagramListTitle = null;
        target.relatedInstagramList = null;

        // The listeners are cleared before the references are dropped, so these views stop calling
        // into the fragment if they outlive it.
        locationView.setOnClickListener(null);
        locationView = null;
        profileContainerView.setOnClickListener(null);
        profileContainerView = null;
    }
}
