package app.dialog;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

public class DrawerToggleHelper extends o.b_2 {
    private Activity activity;
    /**
     * Runs once the drawer settles to idle, then is cleared, so each setPendingAction fires at
     * most once.
     */
    private Runnable pendingAction;

    public DrawerToggleHelper(Activity activity, DrawerLayout drawerLayout, int openDrawerContentDescRes,
                              int closeDrawerContentDescRes) {
        super(activity, drawerLayout, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.activity = activity;
    }

    @Override
    public void a(int newState) {
        super.a(newState);
        // super.a runs first so the base toggle updates before the deferred action.
        if (pendingAction != null && newState == DrawerLayout.STATE_IDLE) {
            pendingAction.run();
            pendingAction = null;
        }
    }

    @Override
    public void c(View drawerView) {
        super.c(drawerView);
        android.support.v4.app.a_2.i(activity);
    }

    @Override
    public void d(View drawerView) {
        super.d(drawerView);
        android.support.v4.app.a_2.i(activity);
    }

    public void setPendingAction(Runnable r) {
        this.pendingAction = r;
    }
}
