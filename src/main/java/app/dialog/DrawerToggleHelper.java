/*
 * Extends the action bar drawer toggle so the options menu is rebuilt whenever the drawer opens or
 * closes, and so it can hold one deferred action that runs once the drawer settles. A caller
 * stores the action with setPendingAction. The next change to the idle state runs it and then
 * clears it, so it fires at most once per call to the setter.
 */
package app.dialog;

import android.app.Activity;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.View;

public class DrawerToggleHelper extends ActionBarDrawerToggle {
    private Activity activity;
    private Runnable pendingAction;

    public DrawerToggleHelper(Activity activity, DrawerLayout drawerLayout, int openDrawerContentDescRes,
                              int closeDrawerContentDescRes) {
        super(activity, drawerLayout, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.activity = activity;
    }

    @Override
    public void onDrawerStateChanged(int newState) {
        super.onDrawerStateChanged(newState);
        // super.onDrawerStateChanged runs first so the base toggle updates before the deferred action.
        if (pendingAction != null && newState == DrawerLayout.STATE_IDLE) {
            pendingAction.run();
            pendingAction = null;
        }
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
        // Forces the activity's options menu to be rebuilt for the drawer's new state;
        // onDrawerOpened does the same.
        ActivityCompat.invalidateOptionsMenu(activity);
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        ActivityCompat.invalidateOptionsMenu(activity);
    }

    /**
     * Replaces any action that has not run yet; passing null cancels it.
     */
    public void setPendingAction(Runnable r) {
        this.pendingAction = r;
    }
}
