/*
 * The red-envelope screen's side of the presenter pair: it gets its presenter, then the event list
 * or the error.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bellanex.ayun.livingclock.mvp.model.EventBean;

import java.util.List;

public interface RedEnvelopesView {

    void setPresenter(@NonNull RedEnvelopesPresenter presenter);

    void showRedEnvelopesDate(List<EventBean> bean);

    void showRedEnvelopesDateError(int httpStatus, Throwable throwable, String code, String msg);
}
