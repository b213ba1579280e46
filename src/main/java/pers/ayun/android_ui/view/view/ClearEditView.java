/*
 * An EditText with a clear icon at its right end. setDrawable sizes the icon and adds a
 * TextWatcher that shows it, with padding, while the text is non-empty, and removes it when the
 * text becomes empty. onTouchEvent clears the text when a press lands in a strip at the right
 * edge, then passes the event on to EditText. iconSize, set by setDrawable, also sets the width of
 * that strip, so the touch area follows the icon.
 */
package pers.ayun.android_ui.view.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import androidx.annotation.RequiresApi;

import unnamed.DisplayUtils;

/**
 * 一个可清空EditText内容的 简单View
 */
@SuppressLint("AppCompatCustomView")
public class ClearEditView extends EditText {
    public Context context;
    public int iconSize = 50;

    public ClearEditView(Context context) {
        super(context);
        this.context = context;
    }

    public ClearEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public ClearEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ClearEditView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
    }

    public void setDrawable(Drawable drawable, int size) {
        this.iconSize = size;
        // setCompoundDrawables draws a drawable only within the bounds already set on it, so these
        // bounds must be in place before the watcher shows it.
        drawable.setBounds(0, 0, DisplayUtils.get().parse_dp(context, size), DisplayUtils.get().parse_dp(context, size));
        // Each call adds a further watcher, and watchers from earlier calls stay registered and
        // keep reacting to edits.
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The icon and padding are applied only while the new text is non-empty; empty text
                // takes the icon away.
                if (!TextUtils.isEmpty(s)) {
                    setCompoundDrawables(null, null, drawable, null);
                    setPadding(DisplayUtils.get().parse_dp(context, 27), 0, DisplayUtils.get().parse_dp(context, 27), 0);
                } else {
                    setCompoundDrawables(null, null, null, null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Works like the first overload, except that the four padding values reach setPadding as
     * given, without parse_dp.
     */
    public void setDrawable(Drawable drawable, int size, int Paddingleft, int Paddingtop, int Paddingright, int Paddingbottom) {
        this.iconSize = size;
        drawable.setBounds(0, 0, DisplayUtils.get().parse_dp(context, size), DisplayUtils.get().parse_dp(context, size));
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    setCompoundDrawables(null, null, drawable, null);
                    setPadding(Paddingleft, Paddingtop, Paddingright, Paddingbottom);
                } else {
                    // Padding set while the icon showed stays in place after the icon is removed.
                    setCompoundDrawables(null, null, null, null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float x = event.getX();
            float y = event.getY();

            int editwidth = this.getWidth();
            int editheight = this.getHeight();
            int iconWidth = DisplayUtils.get().parse_dp(context, iconSize);
            // 点击右侧清除图标区域时清空内容
            if (x >= (editwidth - iconWidth - this.getPaddingRight()) - 20) {
                if (x <= editwidth && y >= 0 && y <= editheight) {
                    this.setText("");
                }
            }
        }
        // Every event still goes to EditText, so focus, cursor placement and the keyboard work as
        // usual, also for a press that clears.
        return super.onTouchEvent(event);
    }
}
