/*
 * Shows the stored diamond balance at once, then loads the recharge packs from "event/list" and
 * draws one button per pack. A tap pays through BillingService; a paid pack is posted to
 * "event/exchange", and on state 1 the user data is refreshed and the balance redrawn. Network
 * answers may come after the view is gone, so view work in callbacks checks getView first;
 * onDestroyView tells the hosting activity when the page is removed.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bellanex.ayun.livingclock.App;
import com.bellanex.ayun.livingclock.R;
import com.bellanex.ayun.livingclock.mvp.model.EventBean;
import com.bellanex.ayun.livingclock.mvp.model.EventChangeBean;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The diamond-recharge page over the current screen (GestureNavigator.fragmentRecharge): the balance
 * and the server's recharge packs ("钻石充值" events). A pack is paid through BillingService; once
 * paid, the server exchanges it into diamonds. Leaving the page sends {type: "reFragmentManager-back"}
 * to the screen.
 */
public class RechargeFragment extends Fragment {
    public static final String EVENT_TYPE = "钻石充值";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recharge, container, false);
        // Popping removes this page, which is what later makes onDestroyView send the back event.
        view.findViewById(R.id.recharge_back).setOnClickListener(v -> requireFragmentManager().popBackStack());
        showBalance(view);
        Map<String, Object> params = new HashMap<>();
        params.put("type", EVENT_TYPE);
        // The anonymous TypeToken keeps the List<EventBean> type so the reply can be parsed as a
        // list.
        ApiClient.get().post("event/list", params, new TypeToken<List<EventBean>>() {
        }.getType(), new ApiCallback<List<EventBean>>() {
            @Override
            public void onSuccess(List<EventBean> data) {
                // A null list leaves the page without packs.
                if (getView() != null && data != null) {
                    showPacks(data);
                }
            }

            @Override
            public void onError(int httpStatus, Throwable throwable, String code, String msg) {
                if (getView() != null) {
                    ToastUtil.get().show_short(msg);
                }
            }
        });
        return view;
    }

    private void showBalance(View view) {
        ((TextView) view.findViewById(R.id.recharge_balance))
                .setText(getString(R.string.recharge_balance, PreferenceStore.get().getI("diamonds")));
    }

    private void showPacks(List<EventBean> packs) {
        // requireView would throw with no view; the caller's getView check keeps this from being
        // reached then.
        LinearLayout list = requireView().findViewById(R.id.recharge_list);
        // Cleared first so a second answer replaces the buttons instead of adding to them.
        list.removeAllViews();
        for (EventBean pack : packs) {
            Button button = new Button(requireContext());
            button.setText(getString(R.string.recharge_pack, pack.getName(), pack.getRmb()));
            // The lambda keeps its own pack, so each button pays and credits its pack's tag and
            // price.
            button.setOnClickListener(v -> BillingService.get().pay(requireActivity(), pack.getTag(), pack.getRmb(), paid -> {
                if (paid) {
                    credit(pack);
                } else {
                    ToastUtil.get().show_short(getString(R.string.recharge_unpaid));
                }
            }));
            list.addView(button);
        }
    }

    private void credit(EventBean pack) {
        Map<String, Object> params = new HashMap<>();
        params.put("tag", pack.getTag());
        ApiClient.get().post("event/exchange", params, EventChangeBean.class, new ApiCallback<EventChangeBean>() {
            @Override
            public void onSuccess(EventChangeBean data) {
                // Any state but 1, or no data, counts as a failed exchange.
                if (data != null && data.getState() == 1) {
                    UserManager.get().initUser(data.getUserInfo());
                    // The App's string is used because the fragment may be detached when the
                    // answer comes.
                    ToastUtil.get().show_short(App.get().getString(R.string.recharge_done));
                    if (getView() != null) {
                        // Re-reads "diamonds" from PreferenceStore; the figure changes only if
                        // initUser stored a new value there.
                        showBalance(getView());
                    }
                } else {
                    ToastUtil.get().show_short(App.get().getString(R.string.recharge_failed));
                }
            }

            @Override
            public void onError(int httpStatus, Throwable throwable, String code, String msg) {
                ToastUtil.get().show_short(App.get().getString(R.string.recharge_failed));
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // isRemoving is true only when the fragment itself is taken away, not when its view is
        // merely torn down; the host gets the event only if it implements InteractionListener.
        if (isRemoving() && getActivity() instanceof InteractionListener) {
            Bundle bundle = new Bundle();
            bundle.putString("type", "reFragmentManager-back");
            ((InteractionListener) getActivity()).onInteraction(bundle);
        }
    }
}
