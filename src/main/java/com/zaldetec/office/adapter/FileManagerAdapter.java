/*
 * Binds a list of files and folders to rows with icon, name, size and date. In edit mode each row
 * shows a checkbox whose state is read from checkedMap by file path. Otherwise file rows show a
 * star whose favourite state is looked up on a background thread and applied on the UI thread. A
 * star tap then toggles the favourite record. getCheckedMap hands the caller the same map the rows
 * read from.
 */
package com.zaldetec.office.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldetec.office.CommonStatic;
import com.zaldetec.office.R;
import com.zaldetec.office.bean.FileBean;
import com.zaldetec.office.database.FileManagerDao;
import com.zaldetec.office.util.FileUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description: 文件管理页面listview列表
 */

public class FileManagerAdapter extends BaseAdapter {

	private List<FileBean> data;
	private Context mContext;
	private Activity mActivity;
	private LayoutInflater mInflater;

	private int operateType;
	/**
	 * Keyed by file path, so beans sharing a path share one checked entry.
	 */
	private Map<String, Boolean> checkedMap;

	public FileManagerAdapter(Context context, Activity act, List<FileBean> fileList, int operate_type) {
		mContext = context;
		data = fileList;
		mActivity = act;
		operateType = operate_type;
		mInflater = LayoutInflater.from(mContext);
		// Every non-null bean starts unchecked; null entries are skipped here.
		initCheckMap(data);
	}
	
	/** 初始化选中列表 */
	private void initCheckMap(List<FileBean> data){
		checkedMap = new HashMap<String, Boolean>();
		for (FileBean fileBean : data) {
			if (fileBean != null) {
				checkedMap.put(fileBean.getFile_path(), false);
			}
		}
	}
	
	@Override
	public int getCount() {
		// A null list counts as empty, giving zero rows.
		return (data != null && data.size() > 0) ? data.size() : 0;
	}
	
	@Override
	public Object getItem(int position) {
		return (data != null && data.size() > 0) ? data.get(position) : null;
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// 获取列表项的数据
		final FileBean bean = data.get(position);

		// Final so the background thread and the star listener can reach this row's views.
		final ViewHolder mHolder;
		if (convertView == null) {
			mHolder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.adapter_layout_item, null);
			mHolder.iconIV = (ImageView) convertView.findViewById(R.id.icon_iv);
			mHolder.moreIV = (ImageView) convertView.findViewById(R.id.more_iv);
			mHolder.nameTV = (TextView) convertView.findViewById(R.id.name_tv);
			mHolder.sizeTV = (TextView) convertView.findViewById(R.id.size_tv);
			mHolder.dateTV = (TextView) convertView.findViewById(R.id.date_tv);
			mHolder.starIv = (ImageView) convertView.findViewById(R.id.star_iv);
			mHolder.checkedView = (CheckedTextView) convertView.findViewById(R.id.checked_view);
			// The holder rides on the row view, so a recycled row reuses its looked-up children.
			convertView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}
		
		// In edit mode the checkbox is shown and the more and star icons are hidden.
		if(operateType == CommonStatic.OPERATE_EDIT_TYPE){ // 显示选择框
			mHolder.checkedView.setVisibility(View.VISIBLE);
			mHolder.moreIV.setVisibility(View.GONE);
			mHolder.starIv.setVisibility(View.GONE);
			// Beans added to the list after construction have no entry yet and start unchecked
			// here.
			if(checkedMap.get(bean.getFile_path()) == null){
				checkedMap.put(bean.getFile_path(), false);
			}
			mHolder.checkedView.setChecked(checkedMap.get(bean.getFile_path()));
		}else{
			mHolder.checkedView.setVisibility(View.GONE);
			// Type 0 marks a folder, which shows neither the more icon nor the star.
			if (bean.getFile_type() == 0) { // 文件类型为文件夹
				mHolder.moreIV.setVisibility(View.GONE);
				mHolder.starIv.setVisibility(View.GONE);
			} else { // 文件类型为文件
				mHolder.moreIV.setVisibility(View.GONE); // 文件不显示更多按钮
				mHolder.starIv.setVisibility(View.VISIBLE);
				// The favourite lookup runs off the main thread, and its result is applied through
				// runOnUiThread. Views are recycled, so the icon's tag tells whether the holder still
				// shows this file by then.
				mHolder.starIv.setTag(bean.getFile_path());
				new Thread(){
					@Override
					public void run() {
						super.run();
						// Each row's thread keeps its own dao, so one thread cannot close another's.
						FileManagerDao dao = new FileManagerDao(mContext);
						final boolean isStarFile = dao.isStarFile(bean.getFile_path());
						dao.close();

						mActivity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// The tag is reset to the new path each time the holder is bound,
								// so a lookup for a file that has scrolled away is dropped.
								if (!bean.getFile_path().equals(mHolder.starIv.getTag()))
									return;
								if (isStarFile) {
									mHolder.starIv.setBackgroundResource(R.drawable.favorite_p);
								} else {
									mHolder.starIv.setBackgroundResource(R.drawable.favorite_n);
								}
							}
						});
					}
				}.start();
		}
		// Bound on every call outside edit mode, so a recycled row's star always acts on the bean
		// it now shows.
		mHolder.starIv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dealOnClickStar(bean, mHolder.starIv);
			}
		});
		}
		

		// Folders show no size; files show their size formatted by FileUtil.
		if (bean.getFile_type() == 0) {
			mHolder.sizeTV.setVisibility(View.GONE);
		} else {
			mHolder.sizeTV.setVisibility(View.VISIBLE);
			mHolder.sizeTV.setText(FileUtil.getFileSize(bean.getFile_size()));
		}

		int id = 0;
		if (bean.getFile_type() == 0) { // 是文件夹
			id = R.drawable.file_icon_folder;
		} else { // 不是文件夹
			id = FileUtil.getFileIconByName(bean.getFile_name());
		}
		mHolder.iconIV.setImageResource(id);

		mHolder.nameTV.setText(bean.getFile_name());
		mHolder.dateTV.setText(bean.getFile_date());

		return convertView;
	}

	/** 处理星标操作 */
	private void dealOnClickStar(final FileBean bean,final ImageView view) {
		// The database read runs on a worker thread. The insert or delete then runs on the UI
		// thread using the same dao, which each tap opens for itself.
		new Thread() {
			public void run() {
				final FileManagerDao dao = new FileManagerDao(mContext);
				final boolean isStarFile = dao.isStarFile(bean.getFile_path());
				mActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// The stored state read just above, not the icon, decides whether this tap
						// removes or adds the favourite.
						if (isStarFile) { // 之前为收藏,取消收藏
							view.setBackgroundResource(R.drawable.favorite_n);
							// 删除该数据
							dao.deleteData(bean.getFile_path());
						} else { // 之前为未收藏，添加收藏
							view.setBackgroundResource(R.drawable.favorite_p);
							// 插入该数据
							dao.insertData(bean);
						}
						dao.close();
					}
				});
			};
		}.start();
	}
	
	/** 返回所选择的要操作的文件项 */
	public Map<String, Boolean> getCheckedMap(){
		// Returns the map itself, not a copy, so the caller sees and changes the same entries the
		// rows are drawn from.
		return checkedMap;
	}

	class ViewHolder {
		ImageView iconIV, moreIV, starIv;
		TextView nameTV, sizeTV, dateTV;
		CheckedTextView checkedView;
	}


}
