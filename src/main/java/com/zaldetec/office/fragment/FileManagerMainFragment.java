/*
 * Shows disk folders as a stack of list fragments with a breadcrumb indicator above them. setting
 * must be called before the view is created, because the root list and every later list are built
 * from the context, title view, path and types it stores. A folder click pushes a new child
 * fragment onto the child back stack and adds a matching breadcrumb; the back key, goBack or a
 * breadcrumb tap pops the stack to a tag and takes localPath from the list then on top. The
 * indicator slides in when the user leaves the root and slides out on return.
 */
package com.zaldetec.office.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.AbsoluteLayout;
import android.widget.TextView;

import com.zaldetec.office.R;
import com.zaldetec.office.bean.FileBean;
import com.zaldetec.office.listener.EmptyAnimationListener;
import com.zaldetec.office.view.CommonTreeIndicator;

/**
 * 显示磁盘中的数据主fragment
 * 
 */
public class FileManagerMainFragment extends BaseFragment {
	protected LayoutInflater inflater;
	protected View contentView;
	protected CommonTreeIndicator treeIndicator;
	/**
	 * Used both as the back-stack name and as the breadcrumb tag of the root level, so comparing
	 * the current tag with it tells whether the root list is on top.
	 */
	protected static String rootTag = "文件管理";
	public String localPath;
	private int curBrowseType;

	private TextView titleTv;
	private Context mContext;
	private int operateType;

	public FileManagerMainFragment() {
	}

	/**
	 * 设置变量
	 * 
	 * @param context
	 * @param title_tv 需要显示标题的textview
	 * @param local_path 当前查看的路径
	 * @param cur_browse_type 当前浏览类型
	 * @param operate_type 当前操作类型
	 */
	public void setting(Context context, TextView title_tv, String local_path,
			int cur_browse_type, int operate_type) {
		mContext = context;
		localPath = local_path;
		curBrowseType = cur_browse_type;
		titleTv = title_tv;
		operateType = operate_type;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		freedomRootView();
		// The view is inflated and the root list pushed only when rootView is null, so the child
		// stack is built once and kept.
		if (rootView == null) {
			this.inflater = inflater;
			rootView = inflater.inflate(R.layout.fragment_main, null);
			initViews();
			initListeners();
			pushRoot();
		}
		return rootView;
	}

	public void removeParentView() {
		freedomRootView();
	}

	@Override
	protected void initViews() {
		super.initViews();
		treeIndicator = (CommonTreeIndicator) rootView
				.findViewById(R.id.tree_indicator);
		contentView = rootView.findViewById(R.id.content);
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		treeIndicator.setOnBackListener(new CommonTreeIndicator.OnBackListener() {
			
			@Override
			public void backto(String tag) {
				// Flag 0 pops the entries above the named one and keeps it, so the tapped level
				// stays visible.
				getChildFragmentManager().popBackStack(tag, 0);
				
				if (!tag.equals(treeIndicator.getTag())) {
					resetPathValue();
				}
			}
		});

		CommonTreeIndicator.OnTagChangedListener tagChangedListener = new CommonTreeIndicator.OnTagChangedListener() {
			// Tracks whether the indicator is shown, so the animation runs only when moving
			// between the root and a subfolder, not between two subfolders.
			boolean isNavShowing = false;

			@Override
			public void changed(String tag) {
				if (isNavShowing && tag.equals(rootTag)) {
					isNavShowing = false;
					// The content gets the full parent height because the indicator is about to be
					// hidden; its top moves from the indicator height to 0, so with a 48 px
					// indicator it sits at 24 px halfway through.
					final int height = ((View) contentView.getParent())
							.getHeight();
					Animation anim = new Animation() {
						@Override
						protected void applyTransformation(float interpolatedTime,
								Transformation t) {
							super.applyTransformation(interpolatedTime, t);

							int y = (int) ((1 - interpolatedTime) * treeIndicator
									.getHeight());
							AbsoluteLayout.LayoutParams alp = new AbsoluteLayout.LayoutParams(
									AbsoluteLayout.LayoutParams.FILL_PARENT,
									height, 0, y);
							contentView.setLayoutParams(alp);
						}
					};
					anim.setDuration(300);
					anim.setAnimationListener(new EmptyAnimationListener() {
						@Override
						public void onAnimationEnd(Animation animation) {
							treeIndicator.setVisibility(View.INVISIBLE);
						}
					});
					contentView.startAnimation(anim);
				} else if (!isNavShowing && !tag.equals(rootTag)) {
					isNavShowing = true;
					// The content shrinks by the indicator height so it fits below it while its
					// top moves from 0 down to that height.
					final int height = ((View) contentView.getParent())
							.getHeight() - treeIndicator.getHeight();
					treeIndicator.setVisibility(View.VISIBLE);
					Animation anim = new Animation() {
						@Override
						protected void applyTransformation(float interpolatedTime,
								Transformation t) {
							super.applyTransformation(interpolatedTime, t);

							int y = (int) (treeIndicator.getHeight() * interpolatedTime);
							AbsoluteLayout.LayoutParams alp = new AbsoluteLayout.LayoutParams(
									AbsoluteLayout.LayoutParams.FILL_PARENT,
									height, 0, y);
							contentView.setLayoutParams(alp);
						}
					};
					anim.setDuration(300);
					contentView.startAnimation(anim);
				}
			}
		};
		treeIndicator.setOnTagChangedListener(tagChangedListener);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returns false when a level was popped, so the back press is consumed; at the root it
		// returns true so the caller can handle it.
		boolean result = true;
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& !rootTag.equals(treeIndicator.getCurrentTag())) {
			treeIndicator.back();
			result = false;
		}
		return result;
	}

	public boolean goBack() {
		boolean result = true;
		if (!rootTag.equals(treeIndicator.getCurrentTag())) {
			treeIndicator.back();
			result = false;
		}
		return result;
	}

	/**
	 * 根据当前上级目录，设置当前路径值
	 */
	private void resetPathValue() {
		// The path is the one the list now on top was opened with, the root list included,
		// however many levels were popped.
		localPath = ((FileManagerLiskFragment) getChildFragmentManager()
				.findFragmentByTag(treeIndicator.getCurrentTag())).localPath;
	}

	/**
	 * 刷新当前查看界面
	 * 
	 * @param local_path
	 */
	public void refreshUI(String local_path) {
		FragmentManager fm = getChildFragmentManager();
		String curTag = treeIndicator.getCurrentTag();
		FileManagerLiskFragment topList = (FileManagerLiskFragment) fm
				.findFragmentByTag(curTag);
		topList.updateDiskListFragment(local_path);
	}

	protected void pushRoot() {
		pushFolder(null);
	}

	protected void pushFolder(FileBean model) {
		String tag;
		String text;

		if (model != null) {
			// The current time in milliseconds gives each pushed level its own tag, so popping to
			// a tag returns to that exact level.
			tag = System.currentTimeMillis() + "";
			text = model.getFile_name();
			// Set before the list is built so the new list opens this folder; the root push keeps
			// the path given to setting.
			localPath = model.getFile_path();
		} else {
			tag = rootTag;
			text = rootTag;
		}

		FragmentManager fm = getChildFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();

		// The root appears without animation; deeper levels slide in from the right and slide back
		// out to the right when popped.
		if (model == null) {
			ft.setCustomAnimations(0, 0, 0, 0);
		} else {
			ft.setCustomAnimations(R.anim.fragment_slide_left_enter,
					R.anim.fragment_slide_left_exit,
					R.anim.fragment_slide_right_enter,
					R.anim.fragment_slide_right_exit);
		}

		FileManagerLiskFragment listFragment = new FileManagerLiskFragment(
				mContext);
		listFragment.setting(mContext, titleTv, localPath, curBrowseType,
				operateType);
		ft.add(R.id.content, listFragment, tag);
		// The entry gets the same name as the fragment tag, which the back listener passes to
		// popBackStack.
		ft.addToBackStack(tag);
		ft.commitAllowingStateLoss();
		ft.setCustomAnimations(0, 0, 0, 0);

		treeIndicator.add(text, tag);

		listFragment
				.setOnLocalFileItemClick(new FileManagerLiskFragment.OnLocalFileItemClick() {

					@Override
					public void onClick(View view, FileBean model) {
						// Each list's folder click pushes the next level, so the stack grows one
						// fragment per folder opened.
						pushFolder(model);
					}
				});
	}

}
