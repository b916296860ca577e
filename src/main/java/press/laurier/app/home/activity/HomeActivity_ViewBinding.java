/*
 * Binds HomeActivity.mBottomBar to the R.id.bottomBar BottomNavigationView, and fails if that view
 * is missing or of another type. The one-argument constructor searches the window's decor view, so
 * setContentView must already have run. unbind clears the field once and throws
 * IllegalStateException if called again.
 */
package press.laurier.app.home.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import press.laurier.app.R;

public final class HomeActivity_ViewBinding implements Unbinder {
    private HomeActivity target;

    public HomeActivity_ViewBinding(HomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HomeActivity_ViewBinding(HomeActivity target, View source) {
        this.target = target;

        target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'mBottomBar'", BottomNavigationView.class);
    }

    @Override
    public void unbind() {
        HomeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mBottomBar = null;
    }
}
