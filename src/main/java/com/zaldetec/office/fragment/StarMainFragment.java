/*
 * Lists starred files read from the database and lets the user open or delete them. loadData shows
 * a progress dialog, reads the rows on a background thread and posts the result to mHandler, which
 * refills data and rebuilds the adapter or shows the empty area. A long press opens a delete menu
 * and a confirmation dialog; on confirmation the row is removed from data, and a message to the
 * handler then deletes the file on disk and its database row. A tap starts OperateFileActivity
 * through the host activity.
 */
package com.zaldetec.office.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zaldetec.office.CommonStatic;
import com.zaldetec.office.R;
import com.zaldetec.office.activity.OperateFileActivity;
import com.zaldetec.office.adapter.StarAdapter;
import com.zaldetec.office.bean.FileBean;
import com.zaldetec.office.database.FileManagerDao;
import com.zaldetec.office.util.FileUtil;
import com.zaldetec.office.view.CommonPopupWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 已收藏信息查看主fragment
 * 
 */
public class StarMainFragment extends BaseFragment implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
	/**
	 * Values of msg.what sent to mHandler by the loader thread and the delete dialog.
	 */
	protected static final int LOAD_DATA_FAIL_CODE = 0;
	protected static final int LOAD_DATA_SUCCESS_CODE = 1;
	protected static final int UPDATE_DATA_CODE = 2;
	protected static final int DELETE_DATA_CODE = 3;

	protected LayoutInflater mInflater;
	/**
	 * 查询结果为空时，该区域显示
	 */
	protected LinearLayout resultLlyt;
	protected ListView dataLv;
	/**
	 * The list the adapter shows; list positions index it directly in the click handlers.
	 */
	protected List<FileBean> data = new ArrayList<FileBean>();
	protected StarAdapter adapter;
	protected ProgressDialog mProgressDialog;
	protected FileManagerDao dao;

	/**
	 * This Handler is created with the fragment, so handleMessage runs on that thread. The loader
	 * thread only posts result codes here, with the rows it read, and data is refilled here.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// A null or empty query result also arrives here.
			case LOAD_DATA_FAIL_CODE:
				mProgressDialog.dismiss();
				data.clear();
				// 显示无数据区域
				resultLlyt.setVisibility(View.VISIBLE);
				break;
			case LOAD_DATA_SUCCESS_CODE:
				mProgressDialog.dismiss();
				data.clear();
				data.addAll((List<FileBean>) msg.obj);
				// 隐藏无数据区域
				resultLlyt.setVisibility(View.GONE);
				// 更新适配器中的数据
				updateAdapter();
				break;
			case DELETE_DATA_CODE:
				// By now the row was already taken out of data by the delete dialog, so only the
				// adapter is rebuilt.
				FileBean bean = (FileBean) msg.obj;
				// 删除
				deleteData(bean);
				// 更新适配器中的数据
				updateAdapter();
				break;
			default:
				break;
			}
		}
	};

	/**
	 * 删除当前数据
	 * 
	 * @param bean
	 */
	private void deleteData(FileBean bean) {
		// Checked after the removal, so deleting the only item leaves size 0 and shows the empty
		// area.
		if (data.size() > 0) {
			resultLlyt.setVisibility(View.GONE);
		} else {
			resultLlyt.setVisibility(View.VISIBLE);
		}
		// 删除文件
		FileUtil.deleteFile(getActivity(), new File(bean.getFile_path()));
		// 从数据库中删除
		dao = new FileManagerDao(getActivity());
		dao.deleteData(bean);
		if (null != dao) {
			dao.close();
			dao = null;
		}
	}

	protected void updateAdapter() {
		// A fresh adapter is set each time rather than notifying the old one.
		adapter = new StarAdapter(getActivity(), data);
		dataLv.setAdapter(adapter);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		freedomRootView();
		if (rootView == null) {
			mInflater = inflater;
			rootView = mInflater.inflate(R.layout.fragment_star_main, null);
			initViews();
			initListeners();
			loadData();
		}
		return rootView;
	}

	@Override
	protected void initViews() {
		super.initViews();
		resultLlyt = (LinearLayout) rootView.findViewById(R.id.result_llyt);
		dataLv = (ListView) rootView.findViewById(R.id.data_lv);
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		dataLv.setOnItemClickListener(this);
		dataLv.setOnItemLongClickListener(this);
	}

	/**
	 * 显示进度条
	 * 
	 * @param message
	 */
	protected void bindProgressDialog(String message) {
		// The dialog is created on the first load and reused by later loads.
		if (null == mProgressDialog) {
			mProgressDialog = new ProgressDialog(getActivity());
		}

		mProgressDialog.setTitle("请稍候");
		mProgressDialog.setMessage(message);
		mProgressDialog.setCanceledOnTouchOutside(false);

		// 显示进度对话框
		mProgressDialog.show();
	}

	/**
	 * 加载数据
	 ** 
	 */
	protected void loadData() {
		bindProgressDialog("正在加载数据...");
		// Each load keeps its own dao, so a second load cannot close the first one's.
		final FileManagerDao dao = new FileManagerDao(getActivity());
		new Thread() {
			@Override
			public void run() {
				List<FileBean> found = dao.findData();
				dao.close();

				if (null == found || found.size() <= 0) {
					mHandler.sendEmptyMessage(LOAD_DATA_FAIL_CODE);
				} else {
					mHandler.obtainMessage(LOAD_DATA_SUCCESS_CODE, found).sendToTarget();
				}
			}
		}.start();
	}

	public void updateFragment() {
		loadData();
	}

	/*-----------------------项目点击相关事件处理----------------------*/
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			final int position, long id) {
		// Bean and position are read now and captured, so the menu and dialog callbacks act on the
		// item that was pressed.
		final FileBean bean = data.get(position);
		// 删除菜单
		String[] content = { "删除" };
		CommonPopupWindow mWindow = new CommonPopupWindow(getActivity());
		mWindow.showPopupWindow(view, "操作", content,
				new CommonPopupWindow.PopupWindowItemClickListener() {
					@Override
					public void itemClick(int index) {
						if (index == 0) {
							dealDeleteOperate(bean, position);
						}
					}
				});
		// The press is used up by the menu, so no item click follows it.
		return true;
	}

	private void dealDeleteOperate(final FileBean bean, final int position) {
		new AlertDialog.Builder(getActivity())
				.setTitle("提醒").setMessage("确定删除该文件？")
				.setPositiveButton("删除", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The position was fixed when the menu opened; the row is removed here,
						// before the handler deletes the file and database row.
						dialog.dismiss();
						// 从界面中删除
						data.remove(position);

						// 删除该条数据，删除本地磁盘文件
						Message m = new Message();
						m.what = DELETE_DATA_CODE;
						m.obj = bean;
						mHandler.sendMessage(m);
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).show();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		FileBean bean = data.get(position);
		Intent intent = new Intent();
		intent.setClass(getActivity(), OperateFileActivity.class);
		intent.putExtra("file_bean", bean);
		// The activity starts the viewer, so the result is delivered to the activity, not this
		// fragment.
		getActivity().startActivityForResult(intent, CommonStatic.INTENT_OPERATE_FILE_ACTIVITY_REQUEST);
	}
}
