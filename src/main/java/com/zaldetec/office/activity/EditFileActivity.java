/*
 * Shows the folder given by the "local_path" and "browse_type" extras in a FileManagerLiskFragment
 * set to edit mode, and acts on the entries in the fragment's checkList. UPDATE_CODE messages on
 * mHandler relabel the delete and move buttons with the selection count. Delete asks for
 * confirmation, then deletes on a worker thread and reports back through mHandler. On success it
 * clears the selection and reloads the folder. Move passes checkList to MoveFileActivity, and the
 * folder is reloaded when that screen returns RESULT_CANCELED. The back button and the back key
 * both finish with RESULT_OK and the folder path.
 */
package com.zaldetec.office.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.zaldetec.office.BaseApplication;
import com.zaldetec.office.CommonStatic;
import com.zaldetec.office.R;
import com.zaldetec.office.bean.FileBean;
import com.zaldetec.office.fragment.FileManagerLiskFragment;
import com.zaldetec.office.util.CommonUtil;
import com.zaldetec.office.util.FileUtil;

import java.io.File;
import java.io.Serializable;

/**
 * Multi-select screen over FileManagerLiskFragment in edit mode. Delete and move act on the
 * fragment's checkList.
 */
public class EditFileActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Public message code; handling it recomputes both button labels from checkList.
	 */
	public static final int UPDATE_CODE = 1;
    private static final int DELETE_SUCCESS_CODE = 11;
    private static final int DELETE_FAIL_CODE = 10;
    private static final int MOVE_DISK_FILE_REQUEST = 2; 
	private Button backBtn;
	private TextView titleTv;
	private Button deleteBtn;
	private Button moveBtn;
	private ProgressDialog mProgressDialog;
    /**
     * A single fragment instance is created with the application object and reused for every
     * reload; setting() reconfigures it each time.
     */
    private FileManagerLiskFragment listFragment = new FileManagerLiskFragment(BaseApplication.Instance);
    private String filePath;
    private int curBrowseType;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		filePath = getIntent().getStringExtra("local_path");
		// Defaults to -1 when the extra is absent and is passed to the fragment unchanged.
		curBrowseType = getIntent().getIntExtra("browse_type", -1);
		setContentView(R.layout.activity_edit_file_layout);
		// Edit mode is reapplied on every reload so the fragment stays in it.
		initLocalFileMainFragment(filePath, curBrowseType, CommonStatic.OPERATE_EDIT_TYPE);
	}

	@Override
	protected void initViews() {
		super.initViews();
		backBtn = (Button)findViewById(R.id.back_btn);
		deleteBtn = (Button)findViewById(R.id.delete_btn);
		moveBtn = (Button)findViewById(R.id.move_btn);
		titleTv = (TextView)findViewById(R.id.title_tv);
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		backBtn.setOnClickListener(this);
		deleteBtn.setOnClickListener(this);
		moveBtn.setOnClickListener(this);
	}
	
	private void initLocalFileMainFragment(String local_path, int cur_browse_type, int operate_type) {
		listFragment.setting(this, titleTv, local_path, cur_browse_type, operate_type);
		initFragmentContent(listFragment);
	}
	   /**
     * 刷新Fragment的显示内容
     */
    private void initFragmentContent(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.list_layout, fragment);
        ft.addToBackStack(null);
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // The commit still goes through after the activity state has been saved, at the cost of
        // the change possibly being lost on restore.
        ft.commitAllowingStateLoss();
    }
    private void refreshUI(int operate){
    	String delete = CommonUtil.getStringValue(R.string.edit_diskfile_activity_delete_btn);
    	String move = CommonUtil.getStringValue(R.string.edit_diskfile_activity_move_btn);
    	// For example, with 3 checked entries the labels become the delete text plus "(3)" and the
    	// move text plus "(3)". With none they revert to the plain text.
    	if (operate == UPDATE_CODE) {
    		if (listFragment.checkList.size() > 0) {
    			deleteBtn.setText(delete + "("+listFragment.checkList.size()+")");
    			moveBtn.setText(move + "("+listFragment.checkList.size()+")");
    		}else {
    			deleteBtn.setText(delete);
    			moveBtn.setText(move);
    		}
		}else if(operate == DELETE_SUCCESS_CODE){
			// After a successful delete the selection is cleared, the labels reset, and the
			// fragment is put back in edit mode and reloaded from filePath so that removed entries
			// disappear.
			if (listFragment.checkList != null)
				listFragment.checkList.clear();
			deleteBtn.setText(delete);
			moveBtn.setText(move);
			listFragment.setting(this, titleTv, filePath, curBrowseType, CommonStatic.OPERATE_EDIT_TYPE);
		    listFragment.loadData(filePath);
		}
    }
    private void bindProgressDialog(String message) {
    	String progress = CommonUtil.getStringValue(R.string.progress_title);
		if (mProgressDialog == null) {
			mProgressDialog = new ProgressDialog(this);
		}
		mProgressDialog.setTitle(progress);
		mProgressDialog.setMessage(message);
		mProgressDialog.setCanceledOnTouchOutside(false);
		// Unlike a plain outside-touch block, this also stops the back key from dismissing the
		// dialog while deletion runs.
		mProgressDialog.setCancelable(false);
		mProgressDialog.show();
	}
    
    private boolean deleteFile() {
		boolean result = true;
		// Entries are deleted in list order, and the loop stops at the first failure. Entries
		// before it stay deleted, while the later ones are untouched. An empty list returns true.
		// This runs on the worker thread.
		for (int i = 0; i < listFragment.checkList.size(); i++) {
			FileBean bean = listFragment.checkList.get(i);
			File file = new File(bean.getFile_path());
			// deleteFolder is used for every entry, whether it is a file or a folder.
			result = FileUtil.deleteFolder(BaseApplication.Instance, file);
			if (!result)
				return false;
		}
		return result;
	}
    /**
	 * 开启删除文件任务
	 */
	private void startDeleteFileThread() {
		String option_text = CommonUtil.getStringValue(R.string.edit_delete_progroess);
		bindProgressDialog(option_text);
		new Thread() {

			@Override
			public void run() {
				super.run();
				final boolean result = deleteFile();
				// The result is sent from the UI thread, and mHandler handles it on a later pass
				// of the main loop.
				runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						if (result) {
							mHandler.sendEmptyMessage(DELETE_SUCCESS_CODE);
						} else {
							mHandler.sendEmptyMessage(DELETE_FAIL_CODE);
						}						
					}
				});

			}

		}.start();
	}
    
    public Handler mHandler = new Handler(){
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case UPDATE_CODE:
				refreshUI(UPDATE_CODE);
				break;
			case DELETE_SUCCESS_CODE:
				String delete_success = CommonUtil.getStringValue(R.string.delete_file_success);
				// The dialog exists here because startDeleteFileThread always shows it before
				// starting the worker.
				mProgressDialog.dismiss();
				Toast.makeText(EditFileActivity.this, delete_success, Toast.LENGTH_SHORT).show();
				refreshUI(DELETE_SUCCESS_CODE);
				break;
			case DELETE_FAIL_CODE:
				String delete_fail = CommonUtil.getStringValue(R.string.delete_file_fail);
				mProgressDialog.dismiss();
				Toast.makeText(EditFileActivity.this, delete_fail, Toast.LENGTH_SHORT).show();
				// On failure checkList and the labels are left as they were, so the same selection
				// can be acted on again.
				break;
			default:
				break;
			}
		}
	};
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			dealOnClickBackBtn();
			break;
		case R.id.delete_btn:
			dealOnClickDeleteBtn();
			break;
		case R.id.move_btn:
			dealOnClickMoveBtn();
			break;
		default:
			break;
		}
	}
	private void dealOnClickBackBtn(){
		Intent i = new Intent();
		i.putExtra("local_path", filePath);
		setResult(RESULT_OK, i);
		finish();
	}
	private void dealOnClickMoveBtn(){
		if (listFragment.checkList.size() > 0) {
			Intent i = new Intent(this,MoveFileActivity.class);
			// The cast lets the list travel as a Serializable extra under the key "check_list".
			i.putExtra("check_list", (Serializable)listFragment.checkList);
			startActivityForResult(i, MOVE_DISK_FILE_REQUEST);
		}else{			
			String toast = CommonUtil.getStringValue(R.string.edit_choice_move_file_toast);
			Toast.makeText(this, toast, Toast.LENGTH_SHORT).show();
		}
	}
	private void dealOnClickDeleteBtn(){
		if (listFragment.checkList.size() > 0) {
			// Only the positive button proceeds to deletion. The negative one just closes the
			// dialog.
			new AlertDialog.Builder(this).setTitle("提示").setMessage("是否删除已选择的文件？").setNegativeButton("否", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
			        dialog.dismiss();
				}}).setPositiveButton("是", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						dealDeleteOperate();
					}
				}).show();
		}else{
			Toast.makeText(this, "请先选择需要删除的文件！", Toast.LENGTH_SHORT).show();
		}
	}
	private void dealDeleteOperate(){
		// The selection size is checked again when the confirmation is accepted, before the worker
		// starts.
		if (listFragment.checkList.size() > 0) {
			startDeleteFileThread();
		}else{
			String toast = CommonUtil.getStringValue(R.string.edit_choice_delete_file_toast);
			Toast.makeText(this, toast, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a canceled move triggers a refresh here. The fragment is forced back to edit mode
        // first so the reload keeps checkboxes.
        if (resultCode == RESULT_CANCELED && requestCode == MOVE_DISK_FILE_REQUEST) {
            listFragment.operateType = CommonStatic.OPERATE_EDIT_TYPE;
            listFragment.updateDiskFragment(filePath);
        }
    }
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Same result as the back button: RESULT_OK with the current folder path so the caller can
		// reload it.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent i = new Intent();
    		i.putExtra("local_path", filePath);
    		setResult(RESULT_OK, i);
    		finish();
        }
        return super.onKeyDown(keyCode, event);
	}
}
