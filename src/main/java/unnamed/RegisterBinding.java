/*
 * Inflates the registration layout once and looks up its back and next buttons, the gender icons,
 * the birthday text, the date picker's container and the progress bar.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellanex.ayun.livingclock.R;

public class RegisterBinding {
    private final View root;
    public final TextView backButton;
    public final ImageView maleIcon;
    public final ImageView femaleIcon;
    public final TextView birthdayText;
    public final RelativeLayout datePickerContainer;
    public final TextView nextButton;
    public final ProgressBar loadingView;

    /**
     * findViewById casts to each field's type, so a view of another type under one of these ids
     * throws here; a missing id leaves that field null.
     */
    private RegisterBinding(View root) {
        this.root = root;
        backButton = root.findViewById(R.id.back_button);
        maleIcon = root.findViewById(R.id.male_icon);
        femaleIcon = root.findViewById(R.id.female_icon);
        birthdayText = root.findViewById(R.id.birthday_text);
        datePickerContainer = root.findViewById(R.id.date_picker_container);
        nextButton = root.findViewById(R.id.next_button);
        loadingView = root.findViewById(R.id.loading_view);
    }

    public static RegisterBinding inflate(LayoutInflater inflater) {
        return new RegisterBinding(inflater.inflate(R.layout.activity_register, null, false));
    }

    public View getRoot() {
        return root;
    }
}
