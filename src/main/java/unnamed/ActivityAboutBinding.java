/*
 * Holds the views of activity_about. The layout is inflated without a parent and each view is
 * looked up once by id, in the constructor. All fields are final, so the references never change
 * after inflate.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.bellanex.ayun.livingclock.R;

/**
 * View binding of activity_about.xml (AboutActivity).
 */
public class ActivityAboutBinding {
    private final View root;
    public final View btnClose;
    public final View btnClean;
    public final View btnCheckUpdate;
    public final View btnLogOut;
    public final View btnCancelAccount;
    public final View btnEasterEgg;
    public final TextView agreementText;
    public final TextView versionText;
    public final TextView aboutText;
    /**
     * Typed as a CompoundButton, so the view with this id must be a CompoundButton subclass, or
     * the assignment in the constructor throws ClassCastException.
     */
    public final CompoundButton adCloseSwitch;

    /**
     * Private, so inflate is the only way to obtain an instance; an id missing from the layout
     * leaves its field null.
     */
    private ActivityAboutBinding(View root) {
        this.root = root;
        btnClose = root.findViewById(R.id.btnClose);
        btnClean = root.findViewById(R.id.btnClean);
        btnCheckUpdate = root.findViewById(R.id.btnCheckUpdate);
        btnLogOut = root.findViewById(R.id.btnLogOut);
        btnCancelAccount = root.findViewById(R.id.btnCancelAccount);
        btnEasterEgg = root.findViewById(R.id.btnEasterEgg);
        // The text fields use about_... ids, unlike the buttons, so changing either set of layout
        // ids means updating these lookups.
        agreementText = root.findViewById(R.id.about_agreement);
        versionText = root.findViewById(R.id.about_version);
        aboutText = root.findViewById(R.id.about_text);
        adCloseSwitch = root.findViewById(R.id.about_ad_close);
    }

    public static ActivityAboutBinding inflate(LayoutInflater inflater) {
        // With no parent and attachToRoot false, the root's layout params take effect only when
        // the caller attaches getRoot(), e.g. with setContentView.
        return new ActivityAboutBinding(inflater.inflate(R.layout.activity_about, null, false));
    }

    public View getRoot() {
        return root;
    }
}
