package press.laurier.app.list.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import press.laurier.app.R;
import press.laurier.app.list.customview.SquareImageView;

public class InstagramListItemAdapter$InstagramListItemViewHolder_ViewBinding implements Unbinder {
  private InstagramListItemAdapter.InstagramListItemViewHolder target;

  public InstagramListItemAdapter$InstagramListItemViewHolder_ViewBinding(InstagramListItemAdapter.InstagramListItemViewHolder target,
      View source) {
    this.target = target;

    target.thumb = Utils.findRequiredViewAsType(source, R.id.instagram_list_thumb, "field 'thumb'", SquareImageView.class);
    target.profileIcon = Utils.findRequiredViewAsType(source, R.id.instagram_list_profile_icon, "field 'profileIcon'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.instagram_list_user_name, "field 'userName'", TextView.class);
    target.likedText = Utils.findRequiredViewAsType(source, R.id.instagram_list_liked_text, "field 'likedText'", TextView.class);
  }

  @Override
  public void unbind() {
    InstagramListItemAdapter.InstagramListItemViewHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to its views.
    target.thumb = null;
    target.profileIcon = null;
    target.userName = null;
    target.likedText = null;
  }
}
