/*
 * Lets the user pick a destination folder for files chosen on another screen, then pastes them
 * there. The caller passes the selection as a serializable ArrayList<FileBean> under "check_list".
 * onCreate roots a FileManagerMainFragment in move mode at the storage directory inside
 * R.id.list_layout. The select button asks for confirmation, then a background thread calls
 * FileUtil.paste for each path into the folder the fragment shows. The outcome goes back to
 * mHandler on the main thread, which closes the progress dialog, shows a toast and, on success,
 * reloads the list. The create button opens CreateFolderActivity for the current folder and
 * reloads at the path it returns.
 */
package com.zaldetec.office.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zaldetec.office.CommonStatic;
import com.zaldetec.office.R;
import com.zaldetec.office.bean.FileBean;
import com.zaldetec.office.fragment.FileManagerMainFragment;
import com.zaldetec.office.util.CommonUtil;
import com.zaldetec.office.util.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MoveFileActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Outcome codes of moveFile. Success needs paste to return 0 for every file, a return of 1
	 * gives the exists case, and any other value gives failure.
	 */
	private final static int OPERATE_MOVE_SUCCESS = 6; // 移动成功
	private final static int OPERATE_MOVE_FAIL = 7; // 移动失败
	private final static int OPERATE_MOVE_EXIST = 8; // 文件已存在，移动失败
	
	private static final int MOVE_SUCCESS = 11;
	private static final int MOVE_FAIL = 10;

	private Button backBtn; // 返回按钮
	private Button createBtn; // 创建文件夹按钮
	private Button selectBtn; // 将文件管理（局域）Fragment（文档）当前路径设为操作路径按钮
	private Button cancelBtn; // 取消操作按钮
	private TextView titleTv; // 标题
	private LinearLayout resultLlyt;// 无SD卡时显示内容

	private FileManagerMainFragment moveMainFragment; // 移动时文件管理（局域）Fragment（文档）
	private ProgressDialog mProgressDialog;

	private List<FileBean> checkList; // 选中的文件列表
	private int curBrowseType; // 当前文件浏览类型
	private int operateType; // 文件操作类型
	private boolean sdCardExist; // SD 卡是否存在
	private File file; // 文件存储路径

	private static final int CREATE_DISK_FOLDER_REQUEST = 1;
	/**
	 * Each case dismisses mProgressDialog. bindProgressDialog creates it before the thread that
	 * posts these codes starts, so it is non-null for every code moveFile sends.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case OPERATE_MOVE_SUCCESS:// 移动成功
				mProgressDialog.dismiss();
				Toast.makeText(MoveFileActivity.this, "黏贴文件成功！",
						Toast.LENGTH_SHORT).show();
				// Only success reloads the list, at the folder it already shows, so the pasted
				// files appear.
				moveMainFragment.refreshUI(moveMainFragment.localPath);
				break;

			case OPERATE_MOVE_FAIL: // 移动失败
				mProgressDialog.dismiss();
				Toast.makeText(MoveFileActivity.this, "黏贴文件失败！",
						Toast.LENGTH_SHORT).show();
				break;

			case OPERATE_MOVE_EXIST: // 文件已存在，移动失败
				mProgressDialog.dismiss();
				Toast.makeText(MoveFileActivity.this, "文件存在，黏贴文件失败！",
						Toast.LENGTH_SHORT).show();
				break;
				
			case MOVE_SUCCESS:// 移动成功
				mProgressDialog.dismiss();
				Toast.makeText(MoveFileActivity.this, "黏贴文件成功！",
						Toast.LENGTH_SHORT).show();
				break;

			case MOVE_FAIL: // 移动失败
				mProgressDialog.dismiss();
				Toast.makeText(MoveFileActivity.this, "黏贴文件失败！",
						Toast.LENGTH_SHORT).show();
				break;

			default:
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Unchecked cast. The caller must put an ArrayList<FileBean> under "check_list", since
		// moveFile walks it with size() and get().
		checkList = (ArrayList<FileBean>) getIntent().getSerializableExtra(
				"check_list");

		setContentView(R.layout.activity_move_file_layout);
		curBrowseType = CommonStatic.BROWSE_FILE_TYPE;
		operateType = CommonStatic.OPERATE_MOVE_TYPE;
		sdCardExist = (Environment.getExternalStorageState()
				.equals(Environment.MEDIA_MOUNTED));
		if (sdCardExist) {
			file = Environment.getExternalStorageDirectory();
			moveMainFragment = getFileManagerMainFragment();
			initLocalFileMainFragment(file.getPath(), this.curBrowseType,
					this.operateType);
		} else {
			// 无SD卡时没有目标文件夹，新建与选择按钮隐藏
			resultLlyt.setVisibility(View.VISIBLE);
			createBtn.setVisibility(View.GONE);
			selectBtn.setVisibility(View.GONE);
		}
	}

	@Override
	protected void initViews() {
		super.initViews();
		backBtn = (Button) findViewById(R.id.back_btn);
		createBtn = (Button) findViewById(R.id.createfolder_btn);
		selectBtn = (Button) findViewById(R.id.select_btn);
		cancelBtn = (Button) findViewById(R.id.cancel_btn);
		titleTv = (TextView) findViewById(R.id.title_tv);
		resultLlyt = (LinearLayout) findViewById(R.id.result_llyt);
		// Hidden here, and shown again by onCreate only when storage is missing.
		resultLlyt.setVisibility(View.GONE);
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		backBtn.setOnClickListener(this);
		createBtn.setOnClickListener(this);
		selectBtn.setOnClickListener(this);
		cancelBtn.setOnClickListener(this);
	}

	protected FileManagerMainFragment getFileManagerMainFragment() {
		moveMainFragment = new FileManagerMainFragment();
		return moveMainFragment;

	}

	/**
	 * 初始化文件（局域）Fragment对象
	 */
	private void initLocalFileMainFragment(String local_path,
			int cur_browse_type, int operate_type) {
		// Configured with OPERATE_MOVE_TYPE before it is attached, so the list opens in move mode
		// at the storage root.
		moveMainFragment.setting(this, titleTv, local_path, cur_browse_type,
				operate_type);
		initFragmentContent(moveMainFragment);
	}

	/**
	 * Same replace-and-back-stack transaction as the main screen, but into R.id.list_layout.
	 */
	private void initFragmentContent(final Fragment fragment) {
		FragmentTransaction ft = getSupportFragmentManager()
				.beginTransaction();
		ft.replace(R.id.list_layout, fragment);
		ft.addToBackStack(null);
		ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		ft.commitAllowingStateLoss();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.back_btn) { // 返回按钮
			finish();
		} else if (id == R.id.createfolder_btn) { // 创建文件夹
			Intent intent = new Intent(this, CreateFolderActivity.class);
			// The new folder goes inside whatever folder the list shows now. This needs
			// moveMainFragment, which is why the button is hidden without storage.
			intent.putExtra("local_path", moveMainFragment.localPath);
			startActivityForResult(intent, CREATE_DISK_FOLDER_REQUEST);
		} else if (id == R.id.select_btn) { // 复制
			moveThread();
		} else if (id == R.id.cancel_btn) { // 取消
			// Only this button sets a result explicitly; the back button finishes with the
			// activity's default result.
			setResult(RESULT_CANCELED);
			finish();
		}
	}

	private void bindProgressDialog(String msg) {
		// One dialog is reused across pastes. The user cannot cancel it, so it stays up until
		// mHandler dismisses it.
		if (mProgressDialog == null) {
			mProgressDialog = new ProgressDialog(this);
		}
		mProgressDialog.setTitle("请稍候");
		mProgressDialog.setMessage(msg);
		mProgressDialog.setCanceledOnTouchOutside(false);
		mProgressDialog.setCancelable(false);
		mProgressDialog.show();
	}

	private void moveThread() {
		// Only asks for confirmation. The paste starts from the positive button, and the negative
		// one just closes the dialog.
		new AlertDialog.Builder(MoveFileActivity.this)
				.setTitle(CommonUtil.getStringValue(R.string.tipe_dialog))
				.setMessage("是否复制已选择的文件？")
				.setNegativeButton(
						CommonUtil.getStringValue(R.string.tipe_dialog_cancel),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialogInterface,
									int i) {
								dialogInterface.dismiss();
							}
						})
				.setPositiveButton(
						CommonUtil.getStringValue(R.string.tipe_dialog_ok),
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								moveFile();
							}
						}).show();
	}

	/**
	 * 删除文件
	 */
	private void deleteFile() {
		new Thread() {
			@Override
			public void run() {
				super.run();
				for (int i = 0; i < checkList.size(); i++) {
					FileBean bean = checkList.get(i);
					File file = new File(bean.getFile_path());
					FileUtil.deleteFolder(MoveFileActivity.this, file);
				}

			}
		}.start();
	}

	/**
	 * 移动文件
	 */
	private void moveFile() {

		bindProgressDialog("正在黏贴文件...");
		new Thread() {
			@Override
			public void run() {
				super.run();
				// flag stays 0 only if paste returns 0 for every file, and the loop stops at the
				// first other result. With three files where the second returns 1, flag becomes 1
				// and the third is never tried. Nothing here undoes the first file's paste.
				int flag = 0;
				for (int i = 0; i < checkList.size(); i++) {
					FileBean bean = checkList.get(i);
					int result = FileUtil.paste(MoveFileActivity.this,
							bean.getFile_path(), moveMainFragment.localPath);
					if (result == 1) {
						flag = 1;
						break;
					} else if (result != 0) {
						flag = -1;
						break;
					}
				}
				final int result = flag;
				// Hands the single outcome to mHandler on the main thread, where the dialog and
				// toasts are touched.
				MoveFileActivity.this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (result == 1) {
							mHandler.sendEmptyMessage(OPERATE_MOVE_EXIST);
						} else if (result == 0) {
							mHandler.sendEmptyMessage(OPERATE_MOVE_SUCCESS);
						} else {
							mHandler.sendEmptyMessage(OPERATE_MOVE_FAIL);
						}
					}
				});

			}
		}.start();

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Reloads at the path CreateFolderActivity returned, and data is read only for RESULT_OK.
		if (requestCode == CREATE_DISK_FOLDER_REQUEST
				&& resultCode == RESULT_OK) {
			String localPath = data.getStringExtra("local_path");
			moveMainFragment.refreshUI(localPath);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		// curBrowseType is only ever the file list here, so the fragment gets the key first whenever
		// storage was mounted. Otherwise only the back key closes the screen.
		if (curBrowseType == CommonStatic.BROWSE_FILE_TYPE && moveMainFragment != null) {
			result = moveMainFragment.onKeyDown(keyCode, event);
			if (result == false)
				return result;
			else if (keyCode == KeyEvent.KEYCODE_BACK) {
				// Back finishes only after the fragment has returned true for the key, and the
				// event then still reaches super.onKeyDown.
				finish();
			}

		} else if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}

		return super.onKeyDown(keyCode, event);
	}
}
