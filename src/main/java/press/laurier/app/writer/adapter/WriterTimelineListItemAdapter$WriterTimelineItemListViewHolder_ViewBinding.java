/*
 * Binds a timeline row that combines a writer header with an article. Ten views found by id in the
 * row's view fill the holder's fields when the binding is built, and unbind sets them all to null.
 * Unbind drops the holder reference first, so a second call throws IllegalStateException instead
 * of clearing the fields again.
 */
package press.laurier.app.writer.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import press.laurier.app.R;

public final class WriterTimelineListItemAdapter$WriterTimelineItemListViewHolder_ViewBinding implements Unbinder {
  private WriterTimelineListItemAdapter.WriterTimelineItemListViewHolder target;

  public WriterTimelineListItemAdapter$WriterTimelineItemListViewHolder_ViewBinding(WriterTimelineListItemAdapter.WriterTimelineItemListViewHolder target, View source) {
    this.target = target;

    // This container must be a LinearLayout, which is narrower than the ViewGroup the other writer
    // rows accept under the same profile_container id.
    target.container = Utils.findRequiredViewAsType(source, R.id.profile_container, "field 'container'", LinearLayout.class);
    target.writerThumb = Utils.findRequiredViewAsType(source, R.id.profile_thumb, "field 'writerThumb'", ImageView.class);
    target.writerName = Utils.findRequiredViewAsType(source, R.id.profile_name, "field 'writerName'", TextView.class);
    target.writerDate = Utils.findRequiredViewAsType(source, R.id.profile_date, "field 'writerDate'", TextView.class);
    // The article part uses the article_list ids that the clip article row also binds, so both
    // layouts name these views the same way.
    target.thumb = Utils.findRequiredViewAsType(source, R.id.article_list_thumb, "field 'thumb'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.article_list_title, "field 'title'", TextView.class);
    target.category = Utils.findRequiredViewAsType(source, R.id.article_list_category, "field 'category'", TextView.class);
    target.pr = Utils.findRequiredViewAsType(source, R.id.article_list_pr, "field 'pr'", TextView.class);
    // The field is named membershipLimited, but it reads the view under article_list_limited.
    target.membershipLimited = Utils.findRequiredViewAsType(source, R.id.article_list_limited, "field 'membershipLimited'", ImageView.class);
    target.clipCount = Utils.findRequiredViewAsType(source, R.id.article_list_clip_count, "field 'clipCount'", TextView.class);
  }

  @Override
  public void unbind() {
    WriterTimelineListItemAdapter.WriterTimelineItemListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.writerThumb = null;
    target.writerName = null;
    target.writerDate = null;
    target.thumb = null;
    target.title = null;
    target.category = null;
    target.pr = null;
    target.membershipLimited = null;
    target.clipCount = null;
  }
}
