/*
 * Lets the user name a new folder under the parent path from the "local_path" extra and creates it
 * on a background thread. A tapped OK trims the name, checks whether that folder already exists,
 * then rejects an empty name, and only then shows the progress dialog and starts the worker. The
 * worker reports through mHandler with CREATE_SUCCESS or CREATE_FAIL. The handler dismisses the
 * dialog, shows a toast and finishes with the matching result.
 */
package com.zaldetec.office.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.zaldetec.office.R;
import com.zaldetec.office.util.FileUtil;

/**
 * Dialog-style screen that creates one folder under the "local_path" extra. Success returns
 * RESULT_OK with "local_path"; cancel or failure returns RESULT_CANCELED with no data.
 */
public class CreateFolderActivity extends BaseActivity implements View.OnClickListener{
	private Button cancelBtn;
	private Button okBtn;
	private EditText nameEt;
	private String localPath;
	private ProgressDialog mProgressDialog;
	private static final int CREATE_FAIL = 0;
	private static final int CREATE_SUCCESS = 1;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ui_create_folder_dialog_layout);
        // The same parent path is used for the existence check and for the creation call; if the
        // extra is missing it is null and goes to FileUtil as null.
        localPath = getIntent().getStringExtra("local_path");
    }

	@Override
	protected void initViews() {
		super.initViews();
		cancelBtn = (Button)findViewById(R.id.cancel_btn);
		okBtn = (Button)findViewById(R.id.ok_btn);
		nameEt = (EditText)findViewById(R.id.folder_name_edt);
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		cancelBtn.setOnClickListener(this);
		okBtn.setOnClickListener(this);
	}
	
	private void bindProgressDialog(String message) {
		// One dialog is created lazily and reused, so a second attempt only updates its text.
		if (mProgressDialog == null) {
			mProgressDialog = new ProgressDialog(this);
		}
		mProgressDialog.setTitle("请稍候");
		mProgressDialog.setMessage(message);
		mProgressDialog.setCanceledOnTouchOutside(false);
		mProgressDialog.show();
	}
	
	private boolean createDiskFolder(String folder_name) {
		boolean flag = false;
		// The existence check runs before the empty-name check, so FileUtil is asked about an
		// empty name too.
		if (FileUtil.isExistFolder(this, localPath, folder_name)) {
			Toast.makeText(this, "已经存在该文件夹！", Toast.LENGTH_SHORT).show();
		} else if(!TextUtils.isEmpty(folder_name)){
			String message = "正在创建文件夹...";
			bindProgressDialog(message);
			createFolder(folder_name);
		}else{
			Toast.makeText(this, "文件夹名不能为空！", Toast.LENGTH_SHORT).show();
		}
		return flag;
	}
	
	private void createFolder(final String folder_name) {
		new Thread() {
			
			@Override
			public void run() {
				super.run();
				// Disk work runs off the main thread; its only output is one of the two message
				// codes.
				boolean result = FileUtil.createFolder(CreateFolderActivity.this, localPath,
						folder_name);
				if (result) {
					mHandler.sendEmptyMessage(CREATE_SUCCESS);
				}else{
					mHandler.sendEmptyMessage(CREATE_FAIL);
				}
			}
		}.start();
	}

	/**
	 * The Handler is built during field initialisation on the main thread, so handleMessage runs
	 * there and may touch the dialog, toasts and finish().
	 */
	Handler mHandler = new Handler(){
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case CREATE_SUCCESS:
				mProgressDialog.dismiss();
				Toast.makeText(CreateFolderActivity.this, "文件夹创建成功！", Toast.LENGTH_SHORT).show();
				Intent i = new Intent();
				i.putExtra("local_path", localPath);
				// The caller gets the parent path back so it can reload it.
				setResult(RESULT_OK, i);
				finish();
				break;
			case CREATE_FAIL:
				mProgressDialog.dismiss();
				Toast.makeText(CreateFolderActivity.this, "文件夹创建失败！", Toast.LENGTH_SHORT).show();
				setResult(RESULT_CANCELED);
				finish();
				break;
			default:
				break;
			}
		}
	};
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cancel_btn:
			setResult(RESULT_CANCELED);
			finish();
			break;
		case R.id.ok_btn:
			// Trimming makes a blank entry such as "   " empty, so it is rejected, and " docs "
			// becomes "docs".
			String folder_name = nameEt.getText().toString().trim();
			createDiskFolder(folder_name);
			
			break;
		default:
			break;
		}
	}

}
