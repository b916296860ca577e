/*
 * Lists Timeline entries as product rows with a thumbnail, name, price, discount and clip toggle,
 * from a private item list that setItems replaces. A set of clipped ids, each the Timeline id as a
 * string, decides each toggle's checked state at bind time, so clip state follows the id rather
 * than the row. A clip tap records the button's state through setClipped and then calls the state
 * listener, while a row tap goes to the change listener. addCheckedIds merges ids from outside and
 * rebinds; setClipped does not.
 */
package press.laurier.app.instagram.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import press.laurier.app.R;
import press.laurier.app.application.callback.ChangeListener;
import press.laurier.app.application.callback.StateListener;
import press.laurier.app.article.customview.CheckableFloatingActionButton;
import press.laurier.app.instagram.model.Timeline;
import press.laurier.app.list.customview.SquareImageView;

public class RelatedItemListItemAdapter extends RecyclerView.Adapter<RelatedItemListItemAdapter.RelatedItemListItemViewHolder> {
    private final List<Timeline> items = new ArrayList<>();
    /**
     * Holds id strings in the form produced by getId().toString(); ids given to addCheckedIds only
     * match rows if they use that same form.
     */
    private final HashSet<String> checkedIds = new HashSet<>();
    private final Context context;
    private final ChangeListener<Timeline> itemListener;
    private final StateListener<Timeline> clipListener;

    public RelatedItemListItemAdapter(Context context, ChangeListener<Timeline> l, StateListener<Timeline> c) {
        this.context = context;
        itemListener = l;
        clipListener = c;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RelatedItemListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_related_item_list_item, parent, false);
        return new RelatedItemListItemViewHolder(view);
    }

    private void bindHolder(Timeline item, RelatedItemListItemViewHolder holder) {
        holder.itemView.setOnClickListener(v -> onItemClick(item, v));
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.noimg_thumb)
                .error(R.drawable.noimg_thumb);
        if(!TextUtils.isEmpty(item.getThumb())) {
            Glide.with(context).load(item.getThumb()).apply(options).into(holder.thumb);
        }
        else {
            Glide.with(context).load(R.drawable.noimg_thumb).apply(options).into(holder.thumb);
        }
        // Checked state is set on every bind, so a recycled button never keeps the previous item's
        // state.
        holder.clip.setChecked(checkedIds.contains(item.getId().toString()));
        holder.clip.setOnClickListener(v -> onClipClick(item, v));
        holder.name.setText(item.getName());
        // A US locale is used so grouping is fixed regardless of device settings; for example, a
        // price of 12345 is shown as ¥12,345.
        if(item.getPrice() != null) {
            holder.price.setText("¥"+NumberFormat.getNumberInstance(Locale.US)
                    .format(item.getPrice()));
        }
        else {
            // A null price clears the text, so a recycled row does not keep the previous item's
            // price.
            holder.price.setText(null);
        }
        holder.discount.setText(item.getDiscount());
    }

    private void onItemClick(Timeline item, View v) {
        itemListener.onChange(item);
    }

    private void onClipClick(Timeline item, View v) {
        CheckableFloatingActionButton b = (CheckableFloatingActionButton) v;
        // The set is updated before the listener runs, so later binds agree with the state the
        // listener received.
        setClipped(item.getId().toString(), b.isChecked());
        clipListener.onStateChange(item, b.isChecked());
    }

    private Timeline getItem(int position) {
        return items.get(position);
    }

    @Override
    public void onBindViewHolder(RelatedItemListItemViewHolder holder, int position) {
        bindHolder(getItem(position), holder);
    }

    public void setItems(List<Timeline> itemList) {
        items.clear();
        items.addAll(itemList);
        notifyDataSetChanged();
    }

    /**
     * Adding an id already present or removing an absent one has no effect; no notify is sent, so
     * rows show the change only when they next bind.
     */
    public void setClipped(String id, boolean clipped) {
        if(clipped) {
            checkedIds.add(id);
        }
        else {
            checkedIds.remove(id);
        }
    }

    /**
     * Only adds ids and never removes any; rows are rebound so the new ids show at once.
     */
    public void addCheckedIds(List<String> ids) {
        checkedIds.addAll(ids);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class RelatedItemListItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.related_item_list_thumb)
        SquareImageView thumb;
        @BindView(R.id.related_item_clip_button)
        CheckableFloatingActionButton clip;
        @BindView(R.id.related_item_name)
        TextView name;
        @BindView(R.id.related_item_price)
        TextView price;
        @BindView(R.id.related_item_discount)
        TextView discount;

        /**
         * Fills all five fields through the binding class before bindHolder reads them.
         */
        private RelatedItemListItemViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
