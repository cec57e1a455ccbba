/*
 * Shows menus, prompts and a tappable view in one full-screen, focusable PopupWindow that each
 * instance reuses. Every show method swaps in new content, wires a tap on that content's root to
 * dismiss, and shows the window centred over the parent view's window. Menu rows report their
 * index to a PopupWindowItemClickListener, and the prompt's buttons report their view id through
 * the same callback. The list menu also reads the stored paste text to decide whether its paste
 * row appears.
 */
package com.zaldetec.office.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.text.TextUtils.TruncateAt;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zaldetec.office.R;
import com.zaldetec.office.util.CommonUtil;
import com.zaldetec.office.util.SharedPrefManager;

/**
 * 通用PopupWindow界面
 */
public class CommonPopupWindow {
    /**
     * Read for every list-menu row to check whether paste text is stored.
     */
    private SharedPrefManager spm;
    private Context context;
    /**
     * Shared by all show methods, so showing a new menu replaces whatever content was set before.
     */
    private PopupWindow mPopupWindow;

    public CommonPopupWindow(Context context) {
        this.context = context;
        spm = SharedPrefManager.getInstance(context);
        //初始化PopupWindow
        mPopupWindow = new PopupWindow(new View(context),
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
        // Full-screen and focusable, with a transparent background. The placeholder view
        // is replaced by each show method.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setAnimationStyle(R.style.PopDown_Center);
        mPopupWindow.update();
    }

    /**
     * 隐藏View
     */
    public void dismiss() {
        mPopupWindow.dismiss();
    }

    /**
     * 全屏显示child，点击后关闭
     */
    public void showPasteImgWindow(View parent, View child) {
        // child is the caller's own view. Tapping it dismisses the window and sets the view
        // INVISIBLE, so a caller showing the same view again must make it visible first.
        mPopupWindow.setContentView(child);
        child.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
                view.setVisibility(View.INVISIBLE);
            }
        });
        // Replaces the constructor's ColorDrawable with an empty BitmapDrawable. Each show method
        // does this before showing.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    /**
     * 显示popupWindow
     */
    @SuppressLint("ResourceAsColor")
    public void showPopupWindow(final View parent, String title,
                                String[] items, final PopupWindowItemClickListener itemClickListener) {

        // Inflated fresh on every call, so the INVISIBLE state set by a dismiss tap never carries
        // over to the next menu.
        final View view = LayoutInflater.from(context).inflate(
                R.layout.ui_popup_window, null);
        final LinearLayout itemLayout = (LinearLayout) view
                .findViewById(R.id.msg_center_popup_window_item_layout);
        TextView viewTitle = (TextView) view.findViewById(R.id.msg_center_popup_window_title);
        // A null title hides the title row. An empty string keeps the row with no text.
        if (title == null) {
            viewTitle.setVisibility(View.GONE);
        } else {
            viewTitle.setText(title);
            viewTitle.setSingleLine();
            viewTitle.setEllipsize(TruncateAt.END);
        }
        mPopupWindow.setContentView(view);

        //popup的空白区域监听
        view.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                mPopupWindow.dismiss();
                v.setVisibility(View.INVISIBLE);
            }
        });
        //popup空白区域的点击监听（不关闭）
        itemLayout.setOnClickListener(new OnClickListener() {
            // Any listener makes itemLayout clickable, so taps on the item area are consumed there
            // instead of reaching the root, whose listener dismisses.
            @Override
            public void onClick(View view) {
            }
        });
        // Each row is tagged with its index in items, even when earlier rows are hidden. Example:
        // for {"Open", "", "Copy"} the middle row is hidden, and tapping "Copy" still reports 2.
        for (int i = 0; i < items.length; i++) {
            TextView textView = new TextView(context);
            textView.setBackgroundResource(R.drawable.list_item_bg_selector);
            textView.setText(items[i]);
            textView.setTag(i);
            textView.setTextSize(20);
            textView.setPadding(35, 25, 0, 25);
            textView.setTextColor(context.getResources().getColor(R.color.black));
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With a null listener, tapping a row does nothing and the window stays open.
                    if (itemClickListener != null) {
                        itemClickListener.itemClick((Integer) view.getTag());
                        mPopupWindow.dismiss();
                    }
                }
            });
            // Set only for the paste row, and used below to hide the divider after it when that
            // row is hidden.
            boolean is_show_paste = false;
            String paste = spm.getPasteText();
            // The paste row is recognised by its text, compared case-insensitively with the paste
            // label resource. It shows only when non-empty paste text is stored.
            if (items[i].equalsIgnoreCase(CommonUtil.getStringValue(R.string.operate_file_paste))) {
                if (!TextUtils.isEmpty(paste)) {
                    textView.setVisibility(View.VISIBLE);
                    is_show_paste = true;
                } else {
                    textView.setVisibility(View.GONE);
                }
            } else {
                if (TextUtils.isEmpty(items[i]) || items[i].equals("")) {
                    textView.setVisibility(View.GONE);
                } else {
                    textView.setVisibility(View.VISIBLE);
                }
            }
            //添加进父控件
            itemLayout.addView(textView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            //添加分隔符
            if (i != items.length - 1) {
                // Dividers go between rows, with none after the last. A divider is hidden when the
                // row before it is hidden.
                View dividingLine = new View(context);
                dividingLine.setBackgroundColor(context.getResources().getColor(R.color.black));
                if (items[i].equalsIgnoreCase(CommonUtil.getStringValue(R.string.operate_file_paste))) {
                    if (is_show_paste) {
                        dividingLine.setVisibility(View.VISIBLE);
                    } else {
                        dividingLine.setVisibility(View.GONE);
                    }
                } else {
                    if (TextUtils.isEmpty(items[i]) || items[i].equals("")) {
                        dividingLine.setVisibility(View.GONE);
                    }
                }
                // The divider height of 1 is in pixels.
                itemLayout.addView(dividingLine, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
        }
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    /**
     * 显示带标题、提示、选项和左右按钮的popupWindow
     */
    @SuppressLint("ResourceAsColor")
    public void showPopupWindow(final View parent, final String title, final boolean tip,
                                final String tip_text, String[] items,
                                final boolean left_Btn, final boolean right_Btn,
                                String left_text, String right_text,
                                final PopupWindowItemClickListener itemClickListener) {
        // Builds a prompt from a title, tip text, optional option rows and up to two buttons. The
        // tip, left_Btn and right_Btn flags hide their parts, while the texts are set either way.
        final View view = LayoutInflater.from(context).inflate(R.layout.ui_popupwindow_layout, null);
        final LinearLayout itemLayout = (LinearLayout) view.findViewById(R.id.content);
        TextView titleTv = (TextView) view.findViewById(R.id.title_tv);
        TextView tipTv = (TextView) view.findViewById(R.id.tip_tv);
        TextView leftBtn = (TextView) view.findViewById(R.id.left_btn);
        TextView rightBtn = (TextView) view.findViewById(R.id.right_btn);
        // Both buttons pass their view id, not a position, to the same listener. A caller tells
        // button taps from row taps by comparing with R.id.left_btn and R.id.right_btn.
        leftBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.itemClick(v.getId());
                mPopupWindow.dismiss();
            }
        });
        rightBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.itemClick(v.getId());
                mPopupWindow.dismiss();

            }
        });
        if (title == null) {
            titleTv.setVisibility(View.GONE);
        } else {
            titleTv.setText(title);
            titleTv.setSingleLine();
            titleTv.setEllipsize(TruncateAt.END);
        }
        if (!left_Btn) leftBtn.setVisibility(View.GONE);
        if (!right_Btn) rightBtn.setVisibility(View.GONE);
        if (!tip) tipTv.setVisibility(View.GONE);
        leftBtn.setText(left_text);
        rightBtn.setText(right_text);
        tipTv.setText(tip_text);
        mPopupWindow.setContentView(view);
        //popup的空白区域监听
        view.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                mPopupWindow.dismiss();
                v.setVisibility(View.INVISIBLE);
            }
        });
        //popup空白区域的点击监听（不关闭）
        itemLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // A divider is placed before every row, including the first. With null or empty items, the
        // whole row area is hidden.
        if (items != null && items.length > 0) {
            for (int i = 0; i < items.length; i++) {
                View dividingLine = new View(context);
                dividingLine.setBackgroundColor(context.getResources().getColor(R.color.ui_popupwindow_split_color));
                itemLayout.addView(dividingLine, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                TextView textView = new TextView(context);
                textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                textView.setBackgroundResource(R.drawable.list_item_bg_selector);
                textView.setText(items[i]);
                textView.setTag(i);
                textView.setTextSize(18);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(context.getResources().getColor(R.color.black));
                textView.setPadding(0, 20, 0, 20);
                textView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // As in the list menu, a null listener leaves the window open after a row
                        // tap.
                        if (itemClickListener != null) {
                            itemClickListener.itemClick((Integer) view.getTag());
                            mPopupWindow.dismiss();
                        }
                    }
                });
                itemLayout.addView(textView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        } else {
            itemLayout.setVisibility(View.GONE);
        }
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    /**
     * Receives a row's index in items, or, for the prompt's buttons, the id of the tapped view.
     */
    public interface PopupWindowItemClickListener {
        void itemClick(int position);
    }
}
