/*
 * Shows one file picked from a list: a zoomable, rotatable picture when the path decodes as a
 * bitmap, otherwise a panel with its name, date, time and type icon that opens the file when
 * tapped. The FileBean passed in the intent supplies the path, and the path is the key for each
 * FileManagerDao call. Those calls read, add or remove the file's favourite record and remove it
 * on delete. A DAO is opened per action and closed right after. Each way out (back button, back
 * key, confirmed delete) sets RESULT_OK before finishing.
 */
package com.zaldetec.office.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldetec.office.R;
import com.zaldetec.office.bean.FileBean;
import com.zaldetec.office.database.FileManagerDao;
import com.zaldetec.office.util.BitmapUtil;
import com.zaldetec.office.util.FileUtil;
import com.zaldetec.office.view.ImageZoomView;
import com.zaldetec.office.view.SimpleZoomListener;
import com.zaldetec.office.view.ZoomState;

import java.io.File;

/**
 * 
 * description: 已收藏文件操作界面
 */
public class OperateFileActivity extends BaseActivity implements View.OnClickListener {

	private Button backBtn, deleteBtn;
	private ImageView starIv, iconIv, rotateIv, zoomInIv, zoomOutIv;
	private TextView titleTv, nameTv, timeTv, tipTv;
	private RelativeLayout picLlyt;
	private LinearLayout infoLlyt, contentLlyt;

	private ZoomState mZoomState;
	private ImageZoomView picIv;
	private SimpleZoomListener mZoomListener;
	/**
	 * Read from the "file_bean" intent extra; its path is the key for the favourite lookup, insert
	 * and delete, and for opening or deleting the file.
	 */
	private FileBean item;
	/**
	 * Local copy of the favourite state, set once from the database and then flipped by each star
	 * tap, so the icon and the stored record are changed together.
	 */
	private boolean isStarFile;
	private FileManagerDao dao;
	/**
	 * The decoded picture; null means the file did not decode and the info panel is shown.
	 * Rotation replaces it, and onDestroy recycles whichever bitmap it holds then.
	 */
	private Bitmap bitmap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initValue reads this bean's path, so the bean must be taken from the intent before it
		// runs.
		item = (FileBean) getIntent().getSerializableExtra("file_bean");
		initValue();
		setContentView(R.layout.activity_operate_file_layout);
	}

	/** 查询该文件是否已收藏 */
	private void initValue() {
		// Fills isStarFile, which initViews reads to choose between the favorite_p and favorite_n
		// star backgrounds.
		dao = new FileManagerDao(this);
		isStarFile = dao.isStarFile(item.getFile_path());
		if (dao != null) {
			dao.close();
			dao = null;
		}
	}

	@Override
	protected void initViews() {
		super.initViews();
		backBtn = (Button) findViewById(R.id.back_btn);
		deleteBtn = (Button) findViewById(R.id.delete_btn);
		starIv = (ImageView) findViewById(R.id.star_iv);
		titleTv = (TextView) findViewById(R.id.title);
		nameTv = (TextView) findViewById(R.id.name_tv);
		timeTv = (TextView) findViewById(R.id.time_tv);
		tipTv = (TextView) findViewById(R.id.tips_view);
		iconIv = (ImageView) findViewById(R.id.icon_iv);
		infoLlyt = (LinearLayout) findViewById(R.id.info_llyt);
		picLlyt = (RelativeLayout) findViewById(R.id.pic_llyt);
		picIv = (ImageZoomView) findViewById(R.id.pic_iv);
		contentLlyt = (LinearLayout) findViewById(R.id.content);
		rotateIv = (ImageView) findViewById(R.id.pic_browser_btn_rotate);
		zoomInIv = (ImageView) findViewById(R.id.pic_browser_btn_zoom_in);
		zoomOutIv = (ImageView) findViewById(R.id.pic_browser_btn_zoom_out);
		if (isStarFile) {
			starIv.setBackgroundResource(R.drawable.favorite_p);
		} else {
			starIv.setBackgroundResource(R.drawable.favorite_n);
		}
		setTitleValue();
		showView();
	}
	
	private float zoom = 1f;
	/**
	 * Centres the pan at 0.5/0.5 and sets zoom to 1, then notifies the state's observers so the
	 * change takes effect.
	 */
	private void resetZoomState() {
		mZoomState.setPanX(0.5f);
		mZoomState.setPanY(0.5f);
		mZoomState.setZoom(1f);
		mZoomState.notifyObservers();
	}

	/** 能解码为图片时显示图片，否则显示文件信息 */
	private void showView() {
		// BitmapFactory returns null for anything it cannot decode, so folders and non-image files
		// fall through to the info panel.
		bitmap = BitmapFactory.decodeFile(item.getFile_path());
		if (bitmap != null) {
			picLlyt.setVisibility(View.VISIBLE);
			infoLlyt.setVisibility(View.GONE);
			// 创建图片可缩放的核心对象
			mZoomState = new ZoomState();
			mZoomListener = new SimpleZoomListener();
			mZoomListener.setZoomState(mZoomState);
			picIv.setZoomState(mZoomState);
			picIv.setOnTouchListener(mZoomListener);
			// The zoom state is reset before the bitmap is set, so a new image starts at zoom 1
			// and centred pan.
			resetZoomState();
			picIv.setImage(bitmap);
		} else {
			// The open-file tap is wired only here, so a decodable picture is shown in place
			// rather than handed to FileUtil.openFile.
			contentLlyt.setOnClickListener(this);
			infoLlyt.setVisibility(View.VISIBLE);
			picLlyt.setVisibility(View.GONE);
			setViewData();
		}
	}

	private void setTitleValue() {
		// A null or empty name falls back to the fixed title; any other name is shown as is.
		if (item.getFile_name() == null || item.getFile_name().equals("")) {
			titleTv.setText("文件操作");
		} else {
			titleTv.setText("" + item.getFile_name());
		}
	}

	private void setViewData() {
		if (item != null) {
			if (item.getFile_name() != null) {
				nameTv.setText("" + item.getFile_name());
			}
			String date = "";
			if (item.getFile_date() != null) {
				date = item.getFile_date();
			}
			String time = "";
			if (item.getFile_time() != null) {
				time = item.getFile_time();
			}
			// Date and time are joined with no separator, each null part counting as empty; date
			// "D" with a null time shows just "D".
			String content = date + time;
			timeTv.setText(content);
			// 设置图片
			int id = 0;
			// Type 0 marks a folder and always gets the folder icon; any other type gets an icon
			// chosen by FileUtil from the file name.
			if (item.getFile_type() == 0) {
				id = R.drawable.file_icon_folder;
			} else {
				id = FileUtil.getFileIconByName(item.getFile_name());
			}
			iconIv.setBackgroundResource(id);
		}
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		backBtn.setOnClickListener(this);
		starIv.setOnClickListener(this);
		deleteBtn.setOnClickListener(this);
		rotateIv.setOnClickListener(this);
		zoomInIv.setOnClickListener(this);
		zoomOutIv.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			// The caller gets RESULT_OK whether or not the favourite state changed here.
			setResult(RESULT_OK);
			finish();
			break;
		case R.id.star_iv:
			dealOnClickStar();
			break;
		case R.id.delete_btn: // 删除按钮
			dealDeleteOperate();
			break;
		case R.id.content: // 打开文件
			FileUtil.openFile(this, item.getFile_path());
			break;
		case R.id.pic_browser_btn_rotate:
			// Each tap turns the current bitmap another 90 degrees, so four taps bring it back to
			// its first orientation.
			bitmap = BitmapUtil.getRotateBitmap(bitmap, 90);
			picIv.setImage(bitmap);
			break;
		case R.id.pic_browser_btn_zoom_in:
			// Steps of 0.25 from the current zoom: 1.0, then 1.25, then 1.5.
			mZoomState.setZoom(mZoomState.getZoom() + 0.25f);
			mZoomState.notifyObservers();
			break;
		case R.id.pic_browser_btn_zoom_out:
			// Zoom stays above 0, where the picture would vanish or turn upside down.
			mZoomState.setZoom(Math.max(0.25f, mZoomState.getZoom() - 0.25f));
			mZoomState.notifyObservers();
			break;
		default:
			break;
		}
	}

	/** 弹出删除文件提醒框 */
	private void dealDeleteOperate() {
		// Nothing is deleted until the user confirms; the cancel button only dismisses the dialog.
		new AlertDialog.Builder(this).setTitle("提醒")
				.setMessage("确定删除该文件？")
				.setPositiveButton("删除", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						dealOnClickSure();
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).show();
	}

	/** 处理删除文件按钮操作 */
	private void dealOnClickSure() {
		// 删除文件或文件夹
		FileUtil.deleteFile(this, new File(item.getFile_path()));
		// 删除数据
		dao = new FileManagerDao(this);
		// The file is removed from storage first, then its record with the same path, so it no
		// longer appears among the favourites.
		dao.deleteData(item.getFile_path());
		if (dao != null) {
			dao.close();
			dao = null;
		}
		setResult(RESULT_OK);
		finish();
	}

	/** 处理收藏文件操作 */
	private void dealOnClickStar() {
		dao = new FileManagerDao(this);
		// The in-memory flag decides the direction: a favourite is deleted from the database,
		// otherwise the bean is inserted, and the icon is switched to match.
		if (isStarFile) { // 之前为收藏,取消收藏
			isStarFile = false;
			starIv.setBackgroundResource(R.drawable.favorite_n);
			// 删除该数据
			dao.deleteData(item.getFile_path());
		} else { // 之前为未收藏，添加收藏
			isStarFile = true;
			starIv.setBackgroundResource(R.drawable.favorite_p);
			// 插入该数据
			dao.insertData(item);
		}
		if (dao != null) {
			dao.close();
			dao = null;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the bitmap held at exit, which after rotations is the latest rotated one.
		if (bitmap != null) {
			bitmap.recycle();
		}
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Matches the back button by setting RESULT_OK and finishing; the event is still passed on
		// to the superclass afterwards.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult(RESULT_OK);
			finish();
		}
        return super.onKeyDown(keyCode, event);
	}
}
