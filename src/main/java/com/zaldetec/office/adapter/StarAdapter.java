/*
 * Lists favourite files and folders, each row showing icon, name, size, date and a star. Tapping
 * the star deletes the record with that path from the database. It then removes the bean from the
 * list and refreshes, so the row disappears at once.
 */
package com.zaldetec.office.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldetec.office.R;
import com.zaldetec.office.bean.FileBean;
import com.zaldetec.office.database.FileManagerDao;
import com.zaldetec.office.util.FileUtil;

import java.util.List;

/**
 * 
 * description: 已收藏文件列表
 */
public class StarAdapter extends BaseAdapter {
	private List<FileBean> data;
	private FileManagerDao dao;
	private Context mContext;
	private LayoutInflater mInflater;

	public StarAdapter(Context context, List<FileBean> fileList){
		mContext = context;
		// Holds the caller's list by reference, so removals here also shrink the caller's list.
		data = fileList;
		mInflater = LayoutInflater.from(mContext);
	}
	
	@Override
	public int getCount() {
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

		ViewHolder mHolder;
		if (convertView == null) {
			mHolder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.adapter_star_item, null);
			mHolder.iconIV = (ImageView) convertView.findViewById(R.id.icon_iv);
			mHolder.nameTV = (TextView) convertView.findViewById(R.id.name_tv);
			mHolder.sizeTV = (TextView) convertView.findViewById(R.id.size_tv);
			mHolder.dateTV = (TextView) convertView.findViewById(R.id.date_tv);
			mHolder.starIv = (ImageView) convertView.findViewById(R.id.star_iv);
			convertView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}

		// Type 0 marks a folder: it shows no size and gets the folder icon; files get a formatted
		// size and an icon chosen from the name.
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
		// Rebound on every call, so a recycled row's star acts on the bean it now shows.
		mHolder.starIv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dealOnClickStar(bean);
			}
		});
		return convertView;
	}

	/** 处理星标操作,取消收藏 */
	private void dealOnClickStar(final FileBean bean) {
		// The DAO is opened for this single delete and closed right after.
		dao = new FileManagerDao(mContext);
		dao.deleteData(bean.getFile_path());
		if (dao != null) {
			dao.close();
			dao = null;
		}
		// Removes the first element equal to this bean; notifyDataSetChanged then redraws the list
		// without that row.
		data.remove(bean);
		StarAdapter.this.notifyDataSetChanged();
	}

	/**
	 * Caches a row's child views so a recycled row is not searched again.
	 */
	class ViewHolder {
		ImageView iconIV, starIv;
		TextView nameTV, sizeTV, dateTV;
	}

}
