/*
 * Lets the user browse device storage or starred files on one screen, switching between them from
 * a drop-down under the title and opening create-folder and edit screens from a second pop-up
 * menu. onCreate checks storage. When it is mounted, onCreate puts a FileManagerMainFragment
 * rooted at the storage directory into R.id.content, and the browse pop-up later swaps in a new
 * file fragment or a StarMainFragment. Results from child screens come back through
 * onActivityResult, which posts to mHandler so the file fragment reloads either its current folder
 * or the path the child returned. curBrowseType is the shared state that decides the title, the
 * more button's visibility and which fragment handles refreshes and keys.
 */
package com.zaldetec.office.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zaldetec.office.CommonStatic;
import com.zaldetec.office.R;
import com.zaldetec.office.fragment.FileManagerMainFragment;
import com.zaldetec.office.fragment.StarMainFragment;

import java.io.File;

/**
 * Hosts one list at a time in R.id.content: the local file fragment or the starred fragment.
 * onActivityResult and onKeyDown tell the file list from the starred list by curBrowseType.
 */
public class FileManagerMainActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Message codes for mHandler. The two plain refresh codes reload mainFragment's own current
	 * folder, while OPERATE_UPDATE_CODE reloads the folder passed as a String in Message.obj.
	 */
	public static final int SWITCH_LOCAL_FILE_MAIN_CODE = 0;
	public static final int OPERATE_UPDATE_CODE = 10;
	public static final int OPERATE_DELETE_FILE_REQUEST = 11;

	/**
	 * Private code whose message clears isExit; its value 1 does not clash with the public codes
	 * 0, 10 and 11.
	 */
	private static final int EXIT_CODE = 1;

	private Button listBtn; // 显示视图方式按钮
	private Button moreBtn; // 功能菜单弹出按钮
	private LinearLayout resultLlyt; // 无SD卡时显示内容
	private LinearLayout browseTypeLlyt; // 文件浏览类型（包括文件，列表也星标文件）选择布局
	private TextView titleTv; // 标题
	private View arrowView; // 文件浏览类型（包括文件，列表也星标文件）选择布局中的箭头

	private FileManagerMainFragment mainFragment; // 文件管理（局域）Fragment（文档）
	private StarMainFragment starFragment; // 标星文件Fragment
	private PopupWindow browsePopupWindow; // 文件浏览类型（包括文件，列表也星标文件）选择PopupWindow对象
	private PopupWindow morePopupWindow; // 文件功能PopupWindow对象

	/**
	 * Compared against CommonStatic.BROWSE_FILE_TYPE, BROWSE_SORT_TYPE and BROWSE_STAR_TYPE. It
	 * starts as the file type in onCreate and is changed afterwards only by the browse pop-up.
	 */
	private int curBrowseType; // 当前文件浏览类型
	private int operateType; // 文件操作类型
	private boolean isExit = false; // 系统退出标志
	private boolean sdCardExist; // SD 卡是否存在
	/**
	 * Storage root, also used as the fallback folder in goOpearteActivity. It stays null without
	 * storage, and in that case the more button that leads there is never shown.
	 */
	private File file; // 文件存储路径

	/**
	 * Built as a field on the main thread, so every message, including those posted from
	 * onActivityResult, is handled there. Each refresh case needs mainFragment, which exists only
	 * when storage is mounted.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SWITCH_LOCAL_FILE_MAIN_CODE: // 刷新当前文件列表
				mainFragment.refreshUI(mainFragment.localPath);
				break;
			case OPERATE_UPDATE_CODE: // 更新文件列表
				// The path comes from the child screen's result through sendMsgUpdata, so the list
				// moves to that folder instead of reloading the one it was showing.
				String local_Path = (String) msg.obj;
				mainFragment.refreshUI(local_Path);
				break;
			case OPERATE_DELETE_FILE_REQUEST: // 更新文件列表
				mainFragment.refreshUI(mainFragment.localPath);
				break;
			case EXIT_CODE:
				isExit = false;
				break;

			default:
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_layout);
		// The screen always opens in file mode with plain browsing, and these same values are
		// handed to the fragment below.
		curBrowseType = CommonStatic.BROWSE_FILE_TYPE;
		operateType = CommonStatic.OPERATE_BROWSE_TYPE;
		resultLlyt.setVisibility(View.GONE);

		// Only the mounted case sets file and mainFragment. Otherwise both stay null and only the
		// no-SD layout is shown, without the more button, whose actions need a folder.
		sdCardExist = (Environment.getExternalStorageState()
				.equals(Environment.MEDIA_MOUNTED));
		if (sdCardExist) {
			file = Environment.getExternalStorageDirectory();
			mainFragment = getFileManagerMainFragment();
			initLocalFileMainFragment(file.getPath(), curBrowseType,
					this.operateType);
			CommonStatic.openAdvert(this);
		} else {
			resultLlyt.setVisibility(View.VISIBLE);
			moreBtn.setVisibility(View.GONE);
		}
	}

	@Override
	protected void initViews() {
		super.initViews();

		titleTv = (TextView) findViewById(R.id.title_tv);
		listBtn = (Button) findViewById(R.id.list_btn);
		moreBtn = (Button) findViewById(R.id.more_btn);
		resultLlyt = (LinearLayout) findViewById(R.id.result_llyt);
		browseTypeLlyt = (LinearLayout) findViewById(R.id.browse_type_llyt);
		arrowView = findViewById(R.id.arrow_view);

		CommonStatic.setShowWallBtn(listBtn);

		setTitleValue();
	}

	private void setTitleValue() {
		if (curBrowseType == CommonStatic.BROWSE_FILE_TYPE)
			titleTv.setText("文件管理");
		else if (curBrowseType == 2)
			titleTv.setText("星标文件");
		else if (curBrowseType == 1)
			titleTv.setText("文件分类");

	}

	@Override
	protected void initListeners() {
		super.initListeners();
		listBtn.setOnClickListener(this);
		moreBtn.setOnClickListener(this);
		browseTypeLlyt.setOnClickListener(this);
	}

	/**
	 * 初始化文件（局域）Fragment对象
	 */
	private void initLocalFileMainFragment(String local_path,
			int cur_browse_type, int operate_type) {
		// Configured before initFragmentContent attaches it, so the fragment already has its
		// folder, its modes and the title view when it is added.
		mainFragment.setting(this, titleTv, local_path, cur_browse_type,
				operate_type);
		initFragmentContent(mainFragment);
	}

	private void initStarMainFragment() {
		starFragment = getStarMainFragment();
		initFragmentContent(starFragment);
	}

	/**
	 * Always builds a fresh fragment rooted at the storage directory, so coming back from the
	 * starred list starts again at the top folder and not where the user left off.
	 */
	private void initManagerMainFragment() {
		mainFragment = getFileManagerMainFragment();
		initLocalFileMainFragment(file.getPath(), curBrowseType, operateType);
	}

	/**
	 * Each switch replaces what R.id.content holds and adds a back-stack entry.
	 * commitAllowingStateLoss lets the commit go through even after the activity state has been
	 * saved, with the change then not kept on restore.
	 */
	private void initFragmentContent(final Fragment fragment) {
		FragmentTransaction ft = getSupportFragmentManager()
				.beginTransaction();
		ft.replace(R.id.content, fragment);
		ft.addToBackStack(null);
		ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
		ft.commitAllowingStateLoss();
	}

	/**
	 * Both getters create a new instance on each call and store it in the matching field as well
	 * as returning it, so the field points at the most recently created fragment.
	 */
	protected StarMainFragment getStarMainFragment() {
		starFragment = new StarMainFragment();
		return starFragment;

	}

	protected FileManagerMainFragment getFileManagerMainFragment() {
		mainFragment = new FileManagerMainFragment();
		return mainFragment;

	}

	/**
	 * 初始化PopupWindow对象
	 * 
	 * @param layoutId
	 *            PopupWindow对应的布局文件id
	 */
	private PopupWindow getTypePopupWindow(int layoutId,
			final boolean isArrow) {
		// A new pop-up and all its views are built on every call. isArrow is true only for the
		// browse-type pop-up, whose showing and dismissing turn arrowView.
		View popupView = inflater.inflate(layoutId, null);
		PopupWindow popupWindow = new PopupWindow(popupView,
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT) {
			@Override
			public void showAtLocation(View parent, int gravity, int x, int y) {
				super.showAtLocation(parent, gravity, x, y);
				// Rotates the arrow about its centre from 0 to 180 degrees over 200 ms, and
				// setFillAfter keeps it turned while the pop-up is open. dismiss below turns it
				// back from 180 to 0.
				if (isArrow) {
					Animation animation = new RotateAnimation(0f, 180f,
							Animation.RELATIVE_TO_SELF, 0.5f,
							Animation.RELATIVE_TO_SELF, 0.5f);
					animation.setDuration(200);
					animation.setFillAfter(true);
					arrowView.startAnimation(animation);
				}
			}

			@Override
			public void dismiss() {
				super.dismiss();
				if (isArrow) {
					Animation animation = new RotateAnimation(180f, 0f,
							Animation.RELATIVE_TO_SELF, 0.5f,
							Animation.RELATIVE_TO_SELF, 0.5f);
					animation.setDuration(200);
					animation.setFillAfter(true);
					arrowView.startAnimation(animation);
				}
			}
		};
		// 设置文件浏览类型（包括文件，列表也星标文件）选择及功能按钮弹出布局中的按钮监听事件
		if (layoutId == R.layout.ui_browse_type_popup_window) {
			popupView.findViewById(R.id.document_tv).setOnClickListener(
					new View.OnClickListener() { // 点击文档视图
						@Override
						public void onClick(View v) {
							browsePopupWindow.dismiss();
							curBrowseType = CommonStatic.BROWSE_FILE_TYPE;
							titleTv.setText("文件管理");
							if (sdCardExist) {
								moreBtn.setVisibility(View.VISIBLE);
								// mainFragment is non-null here because onCreate created it
								// whenever sdCardExist is true. The old fragment's
								// removeParentView runs before a fresh one replaces it.
								mainFragment.removeParentView();
								initManagerMainFragment();
							} else { // 无SD卡：移除星标列表，只显示无SD卡布局
								// A null name with POP_BACK_STACK_INCLUSIVE pops every entry.
								// Without storage, the only fragments ever added are starred ones.
								getSupportFragmentManager().popBackStack(null,
										FragmentManager.POP_BACK_STACK_INCLUSIVE);
							}
						}
					});

			popupView.findViewById(R.id.sort_tv).setOnClickListener(
					new View.OnClickListener() { // 点击文件分类
						@Override
						public void onClick(View v) {
							browsePopupWindow.dismiss();
							curBrowseType = CommonStatic.BROWSE_SORT_TYPE;
							titleTv.setText("文件分类");

						}
					});

			popupView.findViewById(R.id.star_tv).setOnClickListener(
					new View.OnClickListener() { // 点击标星文件
						@Override
						public void onClick(View v) {
							browsePopupWindow.dismiss();
							curBrowseType = CommonStatic.BROWSE_STAR_TYPE;
							titleTv.setText("标星文件");
							// The more actions work on a folder of the file list, so the button is
							// hidden while starred files are shown. Only the document item shows
							// it again, and only when storage exists.
							moreBtn.setVisibility(View.GONE);
							initStarMainFragment();

						}
					});
		}

		if (layoutId == R.layout.ui_more_operate_popup_window) { // 设置功能按钮弹出布局中的按钮监听事件
			popupView.findViewById(R.id.create_tv).setOnClickListener(
					new View.OnClickListener() { // 创建
						@Override
						public void onClick(View v) {
							morePopupWindow.dismiss();
							goOpearteActivity(CreateFolderActivity.class,
									CommonStatic.INTENT_CREATE_FOLDER_ACTIVITY_REQUEST);
						}
					});

			popupView.findViewById(R.id.edit_tv).setOnClickListener(
					new View.OnClickListener() { // 编辑
						@Override
						public void onClick(View v) {
							morePopupWindow.dismiss();
							goOpearteActivity(EditFileActivity.class,
									CommonStatic.INTENT_EDIT_FILE_ACTIVITY_REQUEST);
						}
					});
		}

		popupWindow.setBackgroundDrawable(new BitmapDrawable()); // 响应返回键必须的语句
		popupWindow.setFocusable(true); // 设置PopupWindow可获得焦点
		popupWindow.setOutsideTouchable(true); // 设置PopupWindow可触摸补充
		popupWindow.setAnimationStyle(R.style.PopDown_Center); // 设置动画

		return popupWindow;
	}

	/**
	 * 前往文件操作页面
	 */
	private void goOpearteActivity(Class cls, int request_code) {
		Intent intent = new Intent(this, cls);
		// Falls back to the storage root when the fragment has no folder or sits at "/". For
		// example, a localPath of "/" sends file.getPath() instead. This needs both mainFragment
		// and file, which exist only with storage.
		String path = mainFragment.localPath;
		if (TextUtils.isEmpty(path) || path.equals("/"))
			path = file.getPath();
		intent.putExtra("local_path", path);
		startActivityForResult(intent, request_code);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.more_btn) { // 点击功能菜单按钮
			// The menu is built anew on each tap.
			morePopupWindow = getTypePopupWindow(
					R.layout.ui_more_operate_popup_window, false);
			if (morePopupWindow.isShowing())
				morePopupWindow.dismiss();
			else {
				// The vertical offset puts the menu's top at the button's bottom minus its top
				// padding. A button at y = 100 with height 60 and top padding 8 gives y = 152.
				int[] location = new int[2];
				moreBtn.getLocationOnScreen(location);
				// H Location
				// [1]为文件管理层与标题栏的总高度，location[1]+moreBtn.getHeight()为两者的高度
				morePopupWindow.showAtLocation(moreBtn, Gravity.RIGHT
						| Gravity.TOP, location[1]
						- (morePopupWindow.getWidth()), location[1]
						+ moreBtn.getHeight() - moreBtn.getPaddingTop());

			}

		} else if (id == R.id.browse_type_llyt) { // 点击文件浏览类型选择布局
			browsePopupWindow = getTypePopupWindow(
					R.layout.ui_browse_type_popup_window, true);
			if (browsePopupWindow.isShowing())
				browsePopupWindow.dismiss();
			else {
				// Centred horizontally, 20 pixels below the bottom of the title layout. With
				// location[1] = 50 and a height of 48, the pop-up's top lands at y = 118.
				int[] location = new int[2];
				browseTypeLlyt.getLocationOnScreen(location);
				// H Location
				// [1]为文件管理层与标题栏的总高度，location[1]+browseTypeLlyt.getHeight()为两者的高度
				browsePopupWindow.showAtLocation(browseTypeLlyt,
						Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, location[1]
								+ browseTypeLlyt.getHeight() + 20);

			}
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK is handled. The create and edit requests read "local_path" from data. The
		// details request refreshes whichever list is current.
		if (resultCode == RESULT_OK) {
			// In star mode starFragment is non-null, since choosing that mode is what creates it.
			// In the sort mode, a details result refreshes nothing.
			if (requestCode == CommonStatic.INTENT_CREATE_FOLDER_ACTIVITY_REQUEST)
				sendMsgUpdata(data);
			else if (requestCode == CommonStatic.INTENT_OPERATE_FILE_ACTIVITY_REQUEST) { // 文件移动更新
											// 或 删除更新
				if (curBrowseType == CommonStatic.BROWSE_FILE_TYPE)
					mHandler.sendEmptyMessage(OPERATE_DELETE_FILE_REQUEST);
				else if (curBrowseType == CommonStatic.BROWSE_STAR_TYPE)
					starFragment.updateFragment();
			} else if (requestCode == CommonStatic.INTENT_EDIT_FILE_ACTIVITY_REQUEST) {// 文字类文件编辑更新
				sendMsgUpdata(data);
			}
		}
	}

	private void sendMsgUpdata(Intent data) {
		// data must be non-null here. A missing "local_path" extra leaves obj null, and that null
		// is passed on to refreshUI.
		String path = data.getStringExtra("local_path");
		Message msg = new Message();
		msg.what = OPERATE_UPDATE_CODE;
		msg.obj = path;
		mHandler.sendMessage(msg);
	}

	/**
	 * In the file list, a false result from the fragment is returned as is. Otherwise, and in any
	 * other mode or without storage, only the back key closes the screen.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		if (curBrowseType == CommonStatic.BROWSE_FILE_TYPE && mainFragment != null) {
			result = mainFragment.onKeyDown(keyCode, event);
			if (result == false)
				return result;
			else if (keyCode == KeyEvent.KEYCODE_BACK) {

				// exitAdvert runs before finish, and the event then still reaches super.onKeyDown
				// below.
				CommonStatic.exitAdvert(this);
				finish();
			}

		} else if (keyCode == KeyEvent.KEYCODE_BACK) {
			CommonStatic.exitAdvert(this);
			finish();
		}

		return super.onKeyDown(keyCode, event);
	}

}
