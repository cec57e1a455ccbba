/*
 * Shows the entries of one local folder as a list, with folders first and then files, and lets the
 * user open, copy, paste, rename and delete them, or pick several files in edit mode. The
 * constructor inflates the layout and registers the list listeners. setting() must then supply the
 * context, folder and mode before the view is created, because onCreateView starts loadData. Each
 * load, paste and delete runs on a worker thread and reports back through mHandler. The handler
 * updates dataList, the shared adapter and the progress dialog on the UI thread. Paste reads the
 * source path that an earlier copy stored in spm.
 */
package com.zaldetec.office.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zaldetec.office.CommonStatic;
import com.zaldetec.office.R;
import com.zaldetec.office.activity.EditFileActivity;
import com.zaldetec.office.activity.OperateFileActivity;
import com.zaldetec.office.adapter.FileManagerAdapter;
import com.zaldetec.office.bean.FileBean;
import com.zaldetec.office.database.FileManagerDao;
import com.zaldetec.office.util.CommonUtil;
import com.zaldetec.office.util.DateUtil;
import com.zaldetec.office.util.FileUtil;
import com.zaldetec.office.util.SharedPrefManager;
import com.zaldetec.office.view.CommonDialogView;
import com.zaldetec.office.view.CommonListView;
import com.zaldetec.office.view.CommonPopupWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The constructor takes a Context and builds the whole view tree before the fragment is attached,
 * so onCreateView returns that tree instead of inflating one.
 */
@SuppressLint("ValidFragment")
public class FileManagerLiskFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener{
	
	/**
	 * Inflated once in the constructor and returned by every onCreateView call.
	 */
	private LinearLayout rootView;
	
	private CommonListView listView;
	
	/**
	 * Shown in place of the list when a load finds no entries.
	 */
	private LinearLayout resultLlyt;
	
	/* 本地磁盘数据 */
	private List<FileBean> dataList = new ArrayList<FileBean>();
	
	/* 列表适配器 */
	private FileManagerAdapter adapter;

	private Context mContext;
	
	/**
	 * Holds the copy source path, which copy writes and paste reads, so the path outlives this
	 * menu.
	 */
	private SharedPrefManager spm;
	
	private TextView titleTv;
	
	/**
	 * A fresh instance is opened for each rename or delete, then closed and reset to null.
	 */
	private FileManagerDao dao;
	
	/* 选择添加的文件*/
	public List<FileBean> checkList = new ArrayList<FileBean>();
	
	/**
	 * Created on the first bindProgressDialog call and reused afterwards; the handler cases
	 * dismiss it when work ends.
	 */
	private ProgressDialog mProgressDialog;
	
	/**
	 * The folder listed by onCreateView and listed again after a paste; loadData with another path
	 * does not change it.
	 */
	String localPath;
	
	private int curBrowseType;
	
	/**
	 * Picks the click behaviour: edit type toggles selection, browse type opens files in
	 * OperateFileActivity, and long-press menus appear in every mode except edit.
	 */
	public int operateType;
	
	/**
	 * When non-empty, initData keeps only files whose extension FileUtil.FileType maps to this
	 * value, plus files with no extension; folders are kept either way.
	 */
	private String mime;
	
	private OnLocalFileItemClick onLocalFileItemClick;
	
	/**
	 * Message codes for mHandler; OPERATE_DELETE_SUCCESS carries the list position of the deleted
	 * entry in arg1.
	 */
	private static final int REQUEST_DISKDATA_FAIL = 0;
	private static final int REQUEST_DISKDATA_SUCCESS = 1;
	private static final int OPERATE_DELETE_SUCCESS = 2;
	private static final int OPERATE_DELETE_FAIL = 3;
	private static final int OPERATE_RENAME_SUCCESS = 4;
	private static final int OPERATE_RENAME_FAIL = 5;
	private static final int OPERATE_PASTE_SUCCESS = 6;
	private static final int OPERATE_PASTE_FAIL = 7;
	private static final int OPERATE_PASTE_EXIST = 8;
	
	/**
	 * A no-argument Handler binds to the looper of the thread that builds the fragment, so worker
	 * threads hand results to the UI thread through it.
	 */
	@SuppressLint("HandlerLeak")
	Handler mHandler = new Handler() {
		@SuppressWarnings("deprecation")
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case REQUEST_DISKDATA_FAIL:
				// Views are left alone if the fragment has left its activity or the activity is
				// finishing; updateAdapter dismisses the loading dialog.
				if (getActivity() == null || getActivity().isFinishing()) {
					break;
				}
				listView.setVisibility(View.GONE);
				resultLlyt.setVisibility(View.VISIBLE);
				
				updateAdapter();
				break;
			case REQUEST_DISKDATA_SUCCESS:
				if (getActivity() == null || getActivity().isFinishing()) {
					break;
				}
				resultLlyt.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
				updateAdapter();
				break;
			case OPERATE_DELETE_SUCCESS:
				mProgressDialog.dismiss();
				// arg1 is the position captured when the long press opened the menu; the entry is
				// removed there without listing the folder again.
				dataList.remove(msg.arg1);
				updateAdapter();
				Toast.makeText(mContext, "删除文件成功！", Toast.LENGTH_SHORT).show();
				break;
			case OPERATE_DELETE_FAIL:
				mProgressDialog.dismiss();
				Toast.makeText(mContext, "删除文件失败！", Toast.LENGTH_SHORT).show();
				break;
			case OPERATE_RENAME_SUCCESS:
				// The renamed entry has already replaced the old one in dataList, so only a redraw
				// is needed.
				updateAdapter();
				Toast.makeText(mContext, "重命名成功！", Toast.LENGTH_SHORT).show();
				break;
			case OPERATE_RENAME_FAIL:
				Toast.makeText(mContext, "重命名失败！", Toast.LENGTH_SHORT).show();
				break;
			case OPERATE_PASTE_SUCCESS:
				mProgressDialog.dismiss();
				Toast.makeText(mContext, "黏贴文件成功！", Toast.LENGTH_SHORT).show();
				// 重新加载当前文件夹，黏贴到这里的文件随之显示
				loadData(localPath);
				break;
			case OPERATE_PASTE_FAIL:
				mProgressDialog.dismiss();
				Toast.makeText(mContext, "黏贴文件失败！", Toast.LENGTH_SHORT).show();
				break;
			case OPERATE_PASTE_EXIST:
				mProgressDialog.dismiss();
				Toast.makeText(mContext, "文件存在，黏贴文件失败！", Toast.LENGTH_SHORT).show();
				break;
			}
		}
	};
	
	/**
	 * The dialog is dismissed before the finishing check so it closes even when the list is not
	 * redrawn. The first load creates the adapter, and later loads only notify it, since it holds
	 * dataList itself.
	 */
	private void updateAdapter() {
		mProgressDialog.dismiss();
		if (getActivity().isFinishing()) {
			return;
		}
		
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		} else {
			setAdapter();
		}
	}
	
	/**
	 * Must run before onCreateView: mContext is used by the progress dialog and adapter, and
	 * localPath by the first load.
	 */
	public void setting(Context context, TextView title_tv, String local_path, int cur_browse_type, int operate_type) {
		mContext = context;
		localPath = local_path;
		curBrowseType = cur_browse_type;
		titleTv = title_tv;
		operateType = operate_type;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		// The view tree comes from the constructor, so inflater and container go unused here.
		rootView.setBackgroundColor(Color.WHITE);
		
		loadData(localPath);
		
		return rootView;
	}

	/**
	 * The adapter receives the dataList instance itself, so later clear and addAll calls show up
	 * after notifyDataSetChanged.
	 */
	private void setAdapter() {
		adapter = new FileManagerAdapter(mContext, getActivity(), dataList, operateType);
		listView.setAdapter(adapter);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	/**
	 * One dialog is reused, with its title and message reset on each call; outside touches cannot
	 * close it while work is running.
	 */
	private void bindProgressDialog(String message) {
		if (mProgressDialog == null) 
            mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setTitle("请稍候");
        mProgressDialog.setMessage(message);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();
	}
	
	/**
	 * Lists the given folder without storing it in localPath.
	 */
	public void updateDiskFragment(String path) {
		loadData(path);
	}
	
	/**
	 * The folder is listed on a worker thread, and dataList is changed only on the UI thread
	 * before the handler is told the result. The handler, not the activity, takes the result
	 * back, so the load may end after the fragment has left its activity.
	 */
	public void loadData(final String disk_path) {
		
		bindProgressDialog("正在加载数据...");
		new Thread() {
			@Override
			public void run() {
				final List<FileBean> d = initData(disk_path);
				mHandler.post(new Runnable() {
					
					@Override
					public void run() {
						dataList.clear();
						dataList.addAll(d);
						// An empty result from an empty, missing or unreadable folder (listFiles
						// gives null) shows the empty-result layout.
						if (dataList == null || dataList.size() <= 0) {
							mHandler.sendEmptyMessage(REQUEST_DISKDATA_FAIL);
						} else {
							mHandler.sendEmptyMessage(REQUEST_DISKDATA_SUCCESS);
						}
					}
				});
			};
		}.start();
	}
	
	/**
	 * Folders are added to data as they are found, and files are collected separately and appended
	 * at the end. For example, a listing of b.txt, A, c.pdf becomes A, b.txt, c.pdf. Within each
	 * group, the order returned by listFiles is kept.
	 */
	private List<FileBean> initData(String local_path) {
		List<FileBean> data = new ArrayList<FileBean>();
		List<FileBean> files = new ArrayList<FileBean>();
		// A null or empty path gives an empty list, which the load treats as a failure.
		if (local_path != null && !local_path.equals("")) {
			File currentFile = new File(local_path);		//得到本地路径
			File[] listFiles = currentFile.listFiles();	//得到本地路径下一级文件列表
			if (listFiles != null && listFiles.length > 0) {
				for (File f : listFiles) {
					
					FileBean bean = new FileBean();
					// File_date and file_time both receive the same formatted modification date.
					Date date = new Date(f.lastModified());
					String dateStr = DateUtil.dateToStr(date);
					bean.setFile_name(f.getName());					//设置名称
					bean.setFile_path(f.getPath());					//设置路径
					bean.setFile_date(dateStr);					//设置日期
					bean.setFile_time(dateStr);					//设置日期
					
					//判断是文件夹还是文件
					if (f.isDirectory()) {
						// Type 0 marks a folder and 1 a file; clicks, the long-press menu, paste
						// and open all test this value.
						bean.setFile_type(0);
						data.add(bean);
					} else {
						bean.setFile_size(f.length());				//设置文件大小
						bean.setFile_type(1);
						
						if (mime != null && !mime.equals("")) {
							if (f.getName().contains(".")) {
								// The extension is the text after the last dot, so
								// "report.final.pdf" gives "pdf".
								String type = f.getName().substring(f.getName().lastIndexOf(".") + 1, f.getName().length());
								if (FileUtil.FileType(type).equals(mime)) {
									files.add(bean);
								}
							}  else {
								files.add(bean);
							}
						} else {
							files.add(bean);
						}
					}
				}
			}
		}
		data.addAll(files);
		return data;
	}
	
	
	/**
	 * Entries are matched by full file path, the same key the adapter's checked map uses.
	 */
	private void removeByName(String path) {
		checkList.remove(findCheckedPositionByName(path));
	}
	
	/**
	 * A linear scan that returns the index of the first entry whose path equals the argument, or
	 * -1. For example, with paths /a and /b, "/b" gives 1.
	 */
	private int findCheckedPositionByName(String name) {
		int i=-1;
		for(FileBean bean:checkList){
			i++;
			if (name.equals(bean.getFile_path())) {
				return i;
			}
		}
		return -1;
	}
	
	/**
	 * Returns the list object itself, so the caller sees selections made later.
	 */
	public List<FileBean> returnCheckList() {
		return checkList;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		final FileBean itemBean = dataList.get(position); 
		
		// Edit mode is multi-select. Checked state is keyed by file path in the adapter's map and
		// mirrored in checkList, and the host must be EditFileActivity, which is told through
		// UPDATE_CODE.
		if (operateType == CommonStatic.OPERATE_EDIT_TYPE) {
			Map<String, Boolean> checkedMap = adapter.getCheckedMap();
			
			// The checkbox is read as child 4 of the row, which depends on the adapter's row
			// layout.
			CheckedTextView checkbox = (CheckedTextView) ((LinearLayout) view).getChildAt(4);
			if (checkbox.isChecked()) {
				checkedMap.put(itemBean.getFile_path(), false);
				removeByName(itemBean.getFile_path());
				
			} else {
				checkedMap.put(itemBean.getFile_path(), true);
				checkList.add(itemBean);
			}
			
			adapter.notifyDataSetChanged();
			EditFileActivity activity = (EditFileActivity)getActivity();
			// This cast assumes the host is EditFileActivity whenever edit mode is active.
			activity.mHandler.sendEmptyMessage(EditFileActivity.UPDATE_CODE);
			
		} else {
			// In every non-edit mode, a folder tap is passed to the host listener to change
			// folders; without a listener, the tap does nothing.
			if (itemBean.getFile_type() == 0) {
				//文件夹，切换路径，更新数据和UI
				if (onLocalFileItemClick != null) {
					onLocalFileItemClick.onClick(view, itemBean);
				}
				return;
			}
			if (operateType == CommonStatic.OPERATE_BROWSE_TYPE) {
				Intent intent = new Intent(mContext, OperateFileActivity.class);
				intent.putExtra("file_bean", itemBean);
				// The activity, not this fragment, starts OperateFileActivity, so the result is
				// delivered to the activity.
				getActivity().startActivityForResult(intent, CommonStatic.INTENT_OPERATE_FILE_ACTIVITY_REQUEST);
				
			} else if (operateType == CommonStatic.OPERATE_CREATE_TYPE) {
				
			} else if (operateType == CommonStatic.OPERATE_DELETE_TYPE) {
				
			} else {
				//暂不处理
			}
		}
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, final View view, final int position, long id) {
		// Edit mode has no long-press menu.
		if (operateType != CommonStatic.OPERATE_EDIT_TYPE) {
			final FileBean bean = dataList.get(position); 
			String[] items;
			if (bean.getFile_type() == 0) {
				items = CommonUtil.getStringArray(R.array.operateFolder);
			} else {
				items = CommonUtil.getStringArray(R.array.operateFile);
			}
			String title = CommonUtil.getStringValue(R.string.operate_file_commonPopup_window_title);
			CommonPopupWindow popupWindow = new CommonPopupWindow(mContext);
			popupWindow.showPopupWindow(view, title, items, new CommonPopupWindow.PopupWindowItemClickListener() {
				@Override
				public void itemClick(int index) {
					// Menu indexes 0 to 4 map to open, copy, paste, rename and delete, for both
					// folder and file entries.
					if (index == 0) {
						//打开文件
						dealOpenFileOperate(view, bean);
					} else if (index == 1) {
						//拷贝文件
						spm.setPasteText(bean.getFile_path());
						
					} else if (index == 2) {
						//黏贴文件
						dealPasteFileOperate(bean);
						
					} else if (index == 3) {
						//重命名文件
						dealRenameOperate(bean, position);
						
					} else if (index == 4) {
						//删除文件
						deleteSureDialog(bean, position);
					}
					
				}
			});
		}
		// The press is used up when the menu shows, so no item click follows it.
		return operateType != CommonStatic.OPERATE_EDIT_TYPE;
	}
	
	private void dealOpenFileOperate(View view, FileBean bean) {
		if (bean.file_type == 0) {
			if (onLocalFileItemClick != null) {
				onLocalFileItemClick.onClick(view, bean);
			}
		} else {
			FileUtil.openFile(mContext, bean.getFile_path());
		}
	}
	
	/**
	 * The paste target is the pressed folder itself, or the parent folder of a pressed file. A
	 * missing source shows a toast and clears the stored path.
	 */
	private void dealPasteFileOperate(final FileBean bean) {
		String pastePath = spm.getPasteText();
		final File pasteFile = new File(pastePath);
		if (pasteFile != null &&  pasteFile.exists()) {
			final File toFile;
			if (bean.getFile_type() == 0) {
				toFile = new File(bean.getFile_path());
			} else {
				File file = new File(bean.getFile_path());
				toFile = file.getParentFile();
			}
			
			new AlertDialog.Builder(getActivity()).
				setTitle(CommonUtil.getStringValue(R.string.tipe_dialog)).setMessage("是否将文件'" 
						+ pasteFile.getName() + "'复制到文件夹'" + toFile.getName() + "'下？")
				.setNegativeButton(CommonUtil.getStringValue(R.string.tipe_dialog_cancel), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				})
				.setPositiveButton(CommonUtil.getStringValue(R.string.tipe_dialog_ok), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The dialog is shown before the worker starts, and the paste handler
						// cases dismiss it.
						bindProgressDialog("正在黏贴文件...");
						pasteSureDialog(pasteFile, bean);
						dialog.dismiss();
					}
				}).show();
			
			
		} else {
			Toast.makeText(mContext, "文件不存在，黏贴失败!", Toast.LENGTH_SHORT).show();
			spm.setPasteText(null);
		}
	}
	
	/**
	 * Runs the paste on a worker and finds the target folder again there. Per the branches below,
	 * FileUtil.paste returns 1 when the target already exists, 0 on success, and any other value
	 * on failure.
	 */
	private void pasteSureDialog(final File pasteFile, final FileBean bean) {
		new Thread() {
			@Override
			public void run() {
				super.run();
				
				File toFile;
				if (bean.getFile_type() == 0) {
					toFile = new File(bean.getFile_path());
				} else {
					File file = new File(bean.getFile_path());
					toFile = file.getParentFile();
				}
				
				int result = FileUtil.paste(mContext, pasteFile.getPath(), toFile.getPath());
				if (result == 1) {
					mHandler.sendEmptyMessage(OPERATE_PASTE_EXIST);
				} else if (result == 0) {
					mHandler.sendEmptyMessage(OPERATE_PASTE_SUCCESS);
				} else {
					mHandler.sendEmptyMessage(OPERATE_PASTE_FAIL);
				}
			}
		}.start();
		
	}
	
	/**
	 * Asks for confirmation, then shows the progress dialog and starts the background delete at
	 * the given list position.
	 */
	private void deleteSureDialog(final FileBean bean, final int position) {
		new AlertDialog.Builder(getActivity()).
		setTitle(CommonUtil.getStringValue(R.string.tipe_dialog))
				.setMessage(CommonUtil.getStringValue(R.string.delete_file_tipe_dialog_text))
				.setNegativeButton(CommonUtil.getStringValue(R.string.tipe_dialog_cancel), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				})
				.setPositiveButton(CommonUtil.getStringValue(R.string.tipe_dialog_ok), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						bindProgressDialog("正在删除文件...");
						dealDeleteOperate(bean, position);
						dialog.dismiss();
					}
				}).show();
	}
	
	/**
	 * The rename runs in the dialog's button callback; on success the list entry and any starred
	 * database row move to the new name and path.
	 */
	private void dealRenameOperate(final FileBean bean, final int position) {
		Dialog dialog = new Dialog(mContext, R.style.dialog);
        CommonDialogView dialogView = new CommonDialogView(mContext, dialog, bean, CommonDialogView.FILE_RENAME_TYPE);
        dialogView.setTitleValue("重命名");
        dialogView.setLeftValue("取消");
        dialogView.setRightValue("确定");
        dialogView.setOnCommonDialogBtnClick(new CommonDialogView.OnCommonDialogBtnClick() {
			@Override
			public void onClick(View view, FileBean mBean, String rename) {
				// Receives the old full path and only the new name.
				boolean result = FileUtil.fileRename(mBean.getFile_path(), rename);
				if (result){
					dao = new FileManagerDao(getActivity());
					// dao.deleteData gets reBean while it still holds the old name and path; a
					// starred file is reinserted only after its fields change.
					FileBean reBean = dataList.get(position);
					boolean isStarFile = dao.isStarFile(reBean.getFile_path());
					
					//将旧的经过重命名的数据删除，更新新的
					dao.deleteData(reBean);
					
					reBean.setFile_name(rename);
					// getRenamePath reads the old path still stored in reBean, so this must run
					// before anything else overwrites it.
					reBean.setFile_path(FileUtil.getRenamePath(reBean.getFile_path(), rename));
					reBean.setFile_date(mBean.getFile_date());
					reBean.setFile_size(mBean.getFile_size());
					reBean.setFile_time(mBean.getFile_time());
					reBean.setFile_type(mBean.getFile_type());
					
					dataList.remove(position);
					dataList.add(position, reBean);
					
					//插入重命名后的数据
					if (isStarFile)
						dao.insertData(reBean);
						
					if (dao != null) {
						dao.close();
						dao = null;
					}
					
					mHandler.sendEmptyMessage(OPERATE_RENAME_SUCCESS);
				} else {
					mHandler.sendEmptyMessage(OPERATE_RENAME_FAIL);
				}
			}
		});
	}
	
	/**
	 * deleteFolder is called for both files and folders. On success, the file's database row is
	 * removed as well, and the list entry is removed later on the UI thread.
	 */
	private void dealDeleteOperate(final FileBean bean, final int position) {
		new Thread() {
			@Override
			public void run() {
				super.run();
				boolean result = FileUtil.deleteFolder(mContext, new File(bean.getFile_path()));
				if (result) {
					dao = new FileManagerDao(getActivity());
					dao.deleteData(bean);
					
					if (dao != null) {
						dao.close();
						dao = null;
					}
					// dataList is changed on the UI thread, where the adapter reads it.
					mHandler.obtainMessage(OPERATE_DELETE_SUCCESS, position, 0).sendToTarget();
				} else {
					mHandler.sendEmptyMessage(OPERATE_DELETE_FAIL);
				}
			}
		}.start();
		
	}
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		default:
			break;
		}
	}
	
	public void updateDiskListFragment(String local_path) {
		loadData(local_path);
	}
	

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Needs a Context at construction, because the layout is inflated here with no parent, before
	 * the fragment is attached.
	 */
	public FileManagerLiskFragment(Context context) {
		spm = SharedPrefManager.getInstance(context);
		rootView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.fragment_list, null);
		listView = (CommonListView) rootView.findViewById(R.id.list_view);
		resultLlyt = (LinearLayout) rootView.findViewById(R.id.result_llyt);

		// The fragment itself handles taps and long presses on the list.
		listView.setOnItemClickListener(this);
		listView.setOnItemLongClickListener(this);
		resultLlyt.setOnClickListener(this);
		
	}
	
	public void setOnLocalFileItemClick(OnLocalFileItemClick l) {
        onLocalFileItemClick = l;
    }
    
    /**
     * Implemented by the host to switch to a tapped folder, typically by calling
     * updateDiskFragment with the bean's path.
     */
    public interface OnLocalFileItemClick {
        void onClick(View view, FileBean bean);
    }
	
}
