/*
 * Shows a title-less dialog with two tappable texts for when the network is unreachable. It stays
 * open until a retry finds the device online, or until the user picks later, which also finishes
 * the owning activity.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import app.network.ConnectionChecker;

import com.bravalin.craftguide.R;

public class ConnectionDialog extends Dialog implements View.OnClickListener {
    public Activity activity;
    public TextView retryText;
    public TextView laterText;

    public ConnectionDialog(Activity a) {
        super(a);
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txtRetry:
                // Retry dismisses only when the connection check passes; while still offline the
                // dialog stays up so the user can try again.
                if(ConnectionChecker.isOnline(activity))
                    dismiss();
                break;
            case R.id.txtLater:
                dismiss();
                activity.finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since Android rejects window feature requests once the
        // content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_connection);
        retryText = (TextView) findViewById(R.id.txtRetry);
        laterText = (TextView) findViewById(R.id.txtLater);
        retryText.setOnClickListener(this);
        laterText.setOnClickListener(this);
    }
}
