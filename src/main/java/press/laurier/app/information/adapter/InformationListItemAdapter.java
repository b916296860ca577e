/*
 * Shows a list of information notices in a RecyclerView, one row per item with its title and date.
 * The fragment hands in a full list through setItems(). The adapter copies that list and redraws
 * every row. Each bound row passes its own item to the SelectionListener when tapped. The adapter
 * never changes its list except through setItems().
 */
package press.laurier.app.information.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import press.laurier.app.R;
import press.laurier.app.application.callback.SelectionListener;
import press.laurier.app.information.model.InformationListItem;

public class InformationListItemAdapter
extends RecyclerView.Adapter<InformationListItemAdapter.InformationListItemViewHolder> {

    private final Context context;
    private final SelectionListener<InformationListItem> listener;

    /**
     * The adapter's own copy of the rows. getItemCount and getItem read it, and only setItems
     * replaces its contents.
     */
    private final List<InformationListItem> items = new ArrayList<>();

    public InformationListItemAdapter(Context context,
            SelectionListener<InformationListItem> listener) {
        this.context = context;
        this.listener = listener;
    }

    private InformationListItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public void onBindViewHolder(InformationListItemViewHolder holder, int position) {
        final InformationListItem item = getItem(position);

        // The listener is set again on every bind because recycled holders move between positions.
        // Capturing the final item means a tap reports the row as it was last bound. For example,
        // a holder re-bound from position 0 to position 5 reports item 5.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSelect(item);
            }
        });

        holder.informationTitle.setText(item.getTitle());
        // The date column shows the item's startTime string exactly as it was parsed, with no date
        // formatting.
        holder.informationDate.setText(item.getStartTime());

    }

    @Override
    public InformationListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row to the parent itself, while the
        // parent is still used for layout params.
        View view = LayoutInflater.from(this.context)
                .inflate(R.layout.view_information_list_item, parent, false);

        return new InformationListItemViewHolder(view);
    }

    /**
     * The list is copied rather than kept, so later changes to the caller's list do not affect the
     * rows shown. An empty list clears the screen. notifyDataSetChanged makes every visible row
     * rebind.
     */
    public void setItems(List<InformationListItem> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds the two text views of one row. ButterKnife.bind fills them from the row view when the
     * holder is built.
     */
    class InformationListItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.information_title)
        TextView informationTitle;
        @BindView(R.id.information_date)
        TextView informationDate;


        InformationListItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
