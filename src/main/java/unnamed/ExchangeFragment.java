/*
 * Shows the sponsor price, which arrives as an argument from newInstance and is written by
 * onViewCreated. showPrice stores later prices back into the arguments, so a re-created view shows
 * the latest one. The add button parses the rounds field and hands the request to the hosting
 * activity, but only if that activity implements InteractionListener. The screen reports back
 * through onExchangeResult.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bellanex.ayun.livingclock.R;

/**
 * The sponsor exchange panel: the price per stock right and the rounds to buy. Its add button sends
 * {type: "SponsorAddDialog_Add", round} to the screen; onExchangeResult shows how it went.
 */
public class ExchangeFragment extends Fragment {

    public static ExchangeFragment newInstance(String price) {
        ExchangeFragment fragment = new ExchangeFragment();
        Bundle args = new Bundle();
        args.putString("price", price);
        // Arguments are kept with the fragment across re-creation, so the price is not lost.
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exchange, container, false);
        view.findViewById(R.id.exchange_add).setOnClickListener(v -> {
            String rounds = ((EditText) view.findViewById(R.id.exchange_round)).getText().toString().trim();
            Bundle bundle = new Bundle();
            bundle.putString("type", "SponsorAddDialog_Add");
            // Only one to six digits are parsed, which keeps parseInt within int range. "12" gives
            // 12, while "", "-3", "1.5" and "1234567" all give 0.
            bundle.putInt("round", rounds.matches("\\d{1,6}") ? Integer.parseInt(rounds) : 0);
            ((TextView) view.findViewById(R.id.exchange_result)).setText("");
            if (getActivity() instanceof InteractionListener) {
                ((InteractionListener) getActivity()).onInteraction(bundle);
            }
        });
        // Closing pops the back stack rather than removing the fragment directly.
        view.findViewById(R.id.exchange_close).setOnClickListener(v -> requireFragmentManager().popBackStack());
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        showPrice(requireArguments().getString("price"));
    }

    public void showPrice(String price) {
        // Assumes arguments exist, as newInstance sets them. Without a view, the price is only
        // stored and onViewCreated shows it later.
        getArguments().putString("price", price);
        if (getView() != null) {
            ((TextView) getView().findViewById(R.id.exchange_price)).setText(getString(R.string.sponsor_price, price));
        }
    }

    public void onExchangeResult(boolean success) {
        // A result that arrives after the view is destroyed is dropped.
        if (getView() != null) {
            ((TextView) getView().findViewById(R.id.exchange_result))
                    .setText(success ? R.string.exchange_success : R.string.exchange_failed);
        }
    }
}
