/*
 * Lets the user edit a file's name in a dialog. The four-argument constructor inflates its layout
 * into itself, fills the field with the bean's current name, makes itself the dialog's content and
 * shows the dialog at once. The text setters therefore change a dialog already on screen, and the
 * listener should be set before the user can tap. The left button dismisses. The right button
 * passes the bean and a trimmed, non-empty name to the listener.
 */
package com.zaldetec.office.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zaldetec.office.R;
import com.zaldetec.office.bean.FileBean;

/**
 * 文件名重命名对话框
 */
public class CommonDialogView extends LinearLayout implements View.OnClickListener {
    public static final int FILE_RENAME_TYPE = 0;
    private TextView titleTv;
    private EditText nameEt;
    private Button leftBtn, rightBtn;
    private Context mContext;
    private Dialog mDialog;
    private FileBean mBean;
    private int mType;
    private OnCommonDialogBtnClick onCommonDialogBtnClick;

    public void setOnCommonDialogBtnClick(OnCommonDialogBtnClick listener) {
        this.onCommonDialogBtnClick = listener;
    }

    /**
     * Only the four-argument constructor inflates the layout, finds the views and shows the
     * dialog.
     */
    public CommonDialogView(Context context) {
        super(context);
    }

    public CommonDialogView(Context context, Dialog dialog, FileBean bean, int type) {
        super(context);
        mContext = context;
        mBean = bean;
        mDialog = dialog;
        mType = type;
        initView();
        initListener();
    }

    private void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.ui_common_dialog_layout, this);
        titleTv = (TextView) findViewById(R.id.title_tv);
        nameEt = (EditText) findViewById(R.id.name_edit);
        leftBtn = (Button) findViewById(R.id.left_btn);
        rightBtn = (Button) findViewById(R.id.right_btn);
        nameEt.setText(mBean.getFile_name());
        mDialog.setContentView(this);
        mDialog.show();
    }

    private void initListener() {
        leftBtn.setOnClickListener(this);
        rightBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.left_btn) {
            mDialog.dismiss();
        } else if (id == R.id.right_btn) {
            // Trimming makes a name of only spaces count as empty, which keeps the dialog open
            // with a toast. Example: " a.txt " is passed on as "a.txt".
            String rename = nameEt.getText().toString().trim();
            if (!TextUtils.isEmpty(rename)) {
                // The dialog is dismissed before the listener runs, so the callback cannot keep it
                // open.
                mDialog.dismiss();
                if (onCommonDialogBtnClick != null) {
                    onCommonDialogBtnClick.onClick(view, mBean, rename);
                }
            } else {
                Toast.makeText(mContext, "名称不能为空！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the dialog and consumes the key. Other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mDialog.dismiss();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public void setNameEtHint(String hint_str) {
        nameEt.setHint(hint_str);
    }

    public void setTitleValue(String title_str) {
        titleTv.setText(title_str);
    }

    public void setLeftValue(String left_str) {
        leftBtn.setText(left_str);
    }

    public Button getLeftBtn() {return leftBtn;}

    public void setRightValue(String right_str) {
        rightBtn.setText(right_str);
    }

    public Button getRightBtn() {
        return rightBtn;
    }

    /**
     * Receives the tapped right button, the bean given to the constructor and the trimmed new
     * name.
     */
    public interface OnCommonDialogBtnClick {
        void onClick(View view, FileBean bean, String rename);
    }
}
