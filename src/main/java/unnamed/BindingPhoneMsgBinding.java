/*
 * Inflates the phone-binding layout and looks up each widget once, so the activity works with
 * typed fields instead of repeated lookups. A field's name does not tell which id it holds;
 * handlers that compare a clicked view's id must use the id each field is assigned in the
 * constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bellanex.ayun.livingclock.R;

import pers.ayun.android_ui.view.view.ClearEditView;

/**
 * Each field takes the id BindingPhoneMsgActivity's handlers compare against: loginButton is
 * R.id.closeButton (submit), closeButton is R.id.binding_phone_close (close), agreementButton is R.id.logo,
 * getCodeButton is R.id.button.
 */
public class BindingPhoneMsgBinding {
    private final View root;
    public final TextView closeButton;
    public final ClearEditView phoneInput;
    public final EditText codeInput;
    public final TextView getCodeButton;
    public final TextView loginButton;
    public final ProgressBar loadingView;
    public final View agreementButton;
    public final ImageView agreementCheck;
    public final TextView agreementText;

    /**
     * findViewById gives null for an id the layout lacks, so a field is null if the layout and
     * these ids drift apart.
     */
    private BindingPhoneMsgBinding(View root) {
        this.root = root;
        closeButton = root.findViewById(R.id.binding_phone_close);
        phoneInput = root.findViewById(R.id.phone_input);
        codeInput = root.findViewById(R.id.code_input);
        getCodeButton = root.findViewById(R.id.button);
        loginButton = root.findViewById(R.id.closeButton);
        loadingView = root.findViewById(R.id.loading_view);
        agreementButton = root.findViewById(R.id.logo);
        agreementCheck = root.findViewById(R.id.agreement_check);
        agreementText = root.findViewById(R.id.agreement_text);
    }

    public static BindingPhoneMsgBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent and not attached, so the caller places getRoot()
        // itself; the root's layout_ attributes are not applied without a parent.
        return new BindingPhoneMsgBinding(inflater.inflate(R.layout.activity_binding_phone_msg, null, false));
    }

    public View getRoot() {
        return root;
    }
}
