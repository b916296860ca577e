package app.instagram.presenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.api.ConnectivityChecker;
import app.core.data.network.api.ApiClient;
import app.core.data.network.api.StandInApi;
import app.prefs.AppPreferences;
import press.laurier.app.R;
import press.laurier.app.instagram.activity.InstagramActivity;
import press.laurier.app.member.model.ConnectRequestBody;

/** The post screen marks the related articles and items the user has clipped, from the server's clip info. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InstagramListPresenterImplTest {

    /** Titles of the rows the list shows as clipped (each row bound as the list binds it), polled until one shows (10 s). */
    private static List<String> clippedRows(InstagramActivity activity, int listId, int titleId, int clipId) throws Exception {
        List<String> titles = new ArrayList<>();
        for (int tries = 0; tries < 200 && titles.isEmpty(); tries++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            RecyclerView list = activity.findViewById(listId);
            RecyclerView.Adapter adapter = list.getAdapter();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
                adapter.bindViewHolder(holder, i);
                View row = holder.itemView;
                if (((Checkable) row.findViewById(clipId)).isChecked()) {
                    titles.add(((TextView) row.findViewById(titleId)).getText().toString());
                }
            }
        }
        return titles;
    }

    @Test
    public void clippedRelatedArticleAndItemShowAsClipped() throws Exception {
        StandInApi.start();
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityChecker.getInstance().initialize(app);
        ApiClient api = ApiClient.getInstance();
        String userId = api.connectUser(new ConnectRequestBody("install-instagram", "android", "2.1.2")).execute().body().getUserId();
        api.addClip(userId, "news", "n024").execute();
        api.addClip(userId, "item", "202").execute();
        AppPreferences.getInstance(app).setKtsText(userId);

        InstagramActivity activity = Robolectric.buildActivity(InstagramActivity.class,
                InstagramActivity.createIntent(app, 101, "fashion")).setup().get();

        assertEquals(Collections.singletonList("プチプラコスメで作る透明感メイク"),
                clippedRows(activity, R.id.related_article_list, R.id.article_list_title, R.id.article_list_clip));
        assertEquals(Collections.singletonList("センタープレスパンツ"),
                clippedRows(activity, R.id.related_item_list, R.id.related_item_name, R.id.related_item_clip_button));
    }
}
