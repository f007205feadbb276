/*
 * Lets the signed-in member edit their nickname, signature and head image and then saves them
 * through the member web service. initData fills the form from getPerson(). Tapping the head image
 * offers camera (request 1) or gallery (request 2); both lead to the system crop screen (request
 * 3), whose 150×150 bitmap is PNG-encoded and stored in Base64 in headImageBase. The complete
 * button runs getData and then ModifyPersonInfoAsyncTask, which sends the member id, nickname,
 * signature and image string. On success the application's member is replaced, the bitmap caches
 * are cleared and PersonDetailActivity is reopened. headImageBase stays null unless a cropped
 * picture was set.
 */
package com.soltenix.app.person.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.BitmapUtils;
import com.soltenix.app.R;
import com.soltenix.app.ULApplication;
import com.soltenix.app.core.activity.ULBaseActivity;
import com.soltenix.app.custom.RoundedImageView;
import com.soltenix.app.entity.ServiceElement;
import com.soltenix.app.person.mode.PersonProcess;
import com.soltenix.member.entity.TerminalMember;
import com.soltenix.member.scheme.ChageScheme;
import com.soltenix.member.scheme.MemberInfoReturnScheme;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.kobjects.base64.Base64;

/**
 * @ClassName: ModifyInfoActivity
 * @Description:修改资料
 * 
 */
public class ModifyInfoActivity extends ULBaseActivity implements
		View.OnClickListener {

	private ImageView back;
	private TextView title;
	private Button completeInfoBtn;// 完成按钮
	private RoundedImageView infoUserhead;// 用户头像
	private EditText infoUesrname;// 用户名
	private EditText infoSignature;// 签名
	private TerminalMember member; // 用户信息

	/**
	 * Written only by setPicToView; if no picture was cropped, the task sends null as the head
	 * image.
	 */
	private String headImageBase = null;// 头像 base64
	/**
	 * Set when the camera option is chosen; the request-1 branch of onActivityResult reads its
	 * name and path.
	 */
	private File mCurrentPhotoFile;// 照相机拍照得到的图片
	private String nickName, signature;// 用户名，签名

	/**
	 * 获取布局文件
	 */
	@Override
	public int getLayoutResId() {
		return R.layout.activity_modify_info;
	}

	/**
	 * 初始化控件
	 */
	@Override
	public void initView() {
		back = (ImageView) getViewById(R.id.back);
		back.setOnClickListener(this);
		title = (TextView) getViewById(R.id.title);
		title.setText("修改资料");
		completeInfoBtn = (Button) getViewById(R.id.complete_info);
		completeInfoBtn.setOnClickListener(this);
		infoUserhead = (RoundedImageView) getViewById(R.id.info_userhead);
		infoUserhead.setOnClickListener(this);
		infoUesrname = (EditText) getViewById(R.id.info_uesrname);
		infoUesrname.setOnClickListener(this);
		infoSignature = (EditText) getViewById(R.id.info_signature);
		infoSignature.setOnClickListener(this);

	}

	/**
	 * 初始化数据
	 */
	@Override
	@SuppressLint("SimpleDateFormat")
	public void initData() {
		member = getPerson();
		// Null or empty tags show placeholder text in the editable field, and getData submits that
		// text as the signature unless the user changes it.
		if (member.getMemberTags() != null
				&& !"".equals(member.getMemberTags())) {
			infoSignature.setText(member.getMemberTags());
		} else {
			infoSignature.setText("这家伙很懒，什么都没写");
		}
		infoUesrname.setText(member.getNickName());
		BitmapUtils bitmapUtils = new BitmapUtils(this);
		// The head image is loaded from the member's stored head value, not from headImageBase.
		bitmapUtils.display(infoUserhead, member.getMemberHead());
	}

	/**
	 * 获取数据
	 */
	private boolean getData() {
		nickName = infoUesrname.getText().toString().trim();
		// A nickname that is empty after trimming makes getData return false, and the complete
		// button shows a toast instead of saving.
		if (nickName == null || "".equals(nickName)) {
			return false;
		}
		signature = infoSignature.getText().toString().trim();
		// An empty signature is still valid and is sent as "".
		if (signature == null || "".equals(signature)) {
			signature = "";
		}
		return true;
	}

	/**
	 * 视图点击事件
	 */
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.info_userhead:// 更换头像
			// 实例化一个bulid ，弹出头像选择
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			// 设置标题
			builder.setTitle("更换用户头像");
			// 设置选项
			final String[] photo = { "拍照上传", "从相册中选择上传", "取消" };
			builder.setItems(photo, new DialogInterface.OnClickListener() {
				// 实例化一个点击事件。
				@Override
				public void onClick(DialogInterface dialog, int which) {

					// The "which" index follows the order of the photo array: 0 is camera, 1 is
					// album, 2 is cancel.
					switch (which) {
					case 0:// 拍照上传
						dialog.dismiss();
						Intent intent = new Intent(
								MediaStore.ACTION_IMAGE_CAPTURE);
						// 创建一个file，用来存储拍照的图片
						mCurrentPhotoFile = new File(
								Environment.getExternalStorageDirectory(),
								getPhotoFileName());
						// 指定存储路径，这里指定的是SD卡根目录
						intent.putExtra(MediaStore.EXTRA_OUTPUT,
								Uri.fromFile(mCurrentPhotoFile));
						startActivityForResult(intent, 1);
						break;

					case 1:// 从相册选择
						dialog.dismiss();
						Intent intent1 = new Intent(Intent.ACTION_PICK, null);
						intent1.setDataAndType(
								MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
								"image/*");
						startActivityForResult(intent1, 2);
						break;

					case 2:
						dialog.dismiss();
						break;
					}
				}
			});
			// 创建并显示对话框
			builder.create().show();
			break;
		case R.id.info_uesrname:
			// Tapping the nickname field clears it, so the user types a new name from scratch; the
			// signature field behaves the same way.
			infoUesrname.setText("");
			break;
		case R.id.complete_info:// 完成按钮的跳转
			if (!getData()) {
				showToast("昵称不能为空");
			} else {
				// 有网络才跳转
				if (isNetworkAvailable(this)) {
					showProgressDialog("加载中...");
					new ModifyPersonInfoAsyncTask().execute();
				} else {
					showToast("没有网络");
				}
			}
			break;
		case R.id.back:
			finish();
			break;
		case R.id.info_signature:
			infoSignature.setText("");
			break;
		}

	}

	/** 用当前时间给取得的图片命名 */
	@SuppressLint("SimpleDateFormat")
	private String getPhotoFileName() {
		// The quoted 'IMG' is literal, followed by the date and time down to seconds and then
		// ".jpg", so two photos taken in the same second get the same name.
		Date date = new Date(System.currentTimeMillis());
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"'IMG'_yyyyMMdd_HHmmss");
		return dateFormat.format(date) + ".jpg";
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		switch (requestCode) {
		case 1:// 照相拍摄
			if (resultCode != RESULT_OK) {
				break;
			}
			// The camera returns no URI, so the saved file is broadcast to the media scanner to
			// give it a MediaStore entry; after a 3-second wait the entry is looked up by its file
			// name.
			Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
			ContentResolver cr = this.getContentResolver();
			Uri temp = Uri.fromFile(mCurrentPhotoFile);
			Intent finalIntent = new Intent(
					Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, temp);
			sendBroadcast(finalIntent);
			try {
				// The wait gives the scanner time to index the file; if the thread is interrupted,
				// the wait ends early and the lookup still runs.
				Thread.sleep(3000);
			} catch (InterruptedException e1) {
			}
			Cursor cursor = cr.query(uri, null, "_display_name='"
					+ mCurrentPhotoFile.getName() + "'", null, null);
			Uri photoUri = null;
			// When several rows match the name, the last one is used and column 0 is read as its
			// id; if no row matches, photoUri stays null and no crop starts.
			if (cursor != null && cursor.getCount() > 0) {
				long id = 0;
				cursor.moveToLast();
				id = cursor.getLong(0);
				photoUri = ContentUris.withAppendedId(uri, id);
			}
			if (cursor != null) {
				cursor.close();
			}
			if (photoUri != null) {
				startPhotoZoom(photoUri);
			}

			break;

		case 2:
			// The gallery returns the chosen image's URI in data, so it goes straight to cropping.
			if (data != null) {
				startPhotoZoom(data.getData());
			}
			break;
		case 3:
			if (data != null) {
				// The crop result carries the bitmap itself in its extras, because startPhotoZoom
				// asks for return-data.
				setPicToView(data);
			}
			break;
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Asks the system crop activity for a square (1:1) crop scaled to 150×150 and sets return-data
	 * so the bitmap comes back under "data"; the result arrives as request code 3.
	 */
	public void startPhotoZoom(Uri uri) {

		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		// aspectX aspectY 是宽高的比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// outputX outputY 是裁剪图片宽高
		intent.putExtra("outputX", 150);
		intent.putExtra("outputY", 150);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, 3);
	}

	/**
	 * 处理截取的图片
	 * 
	 * @param picdata
	 */
	private void setPicToView(Intent picdata) {
		Bundle extras = picdata.getExtras();
		if (extras != null) {
			Bitmap photo = extras.getParcelable("data");
			if (photo != null) {
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				// PNG is lossless, so the quality value 100 does not change the output.
				photo.compress(Bitmap.CompressFormat.PNG, 100, baos);// 100是质量参数
				// The Base64 text of the PNG bytes is what the web service receives as the head
				// image.
				headImageBase = new String(Base64.encode(baos.toByteArray()));
				infoUserhead.setImageBitmap(photo);

			}
		}

	}

	/*
	 * 点击空白处，隐藏键盘
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();
			if (isShouldHideInput(v, ev)) {
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				if (imm != null) {
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				}
			}
			return super.dispatchTouchEvent(ev);
		}
		if (getWindow().superDispatchTouchEvent(ev)) {
			return true;
		}
		return onTouchEvent(ev);
	}

	// 保存个人信息的异步上传
	private class ModifyPersonInfoAsyncTask extends
			AsyncTask<Object, Object, String> {

		@Override
		protected void onPostExecute(String result) {
			// A null result means modifyPersonInfo returned no reply; a reply that does not parse,
			// or that has a code other than "000", counts as a failed change.
			if (result != null) {
				// 解析出来
				MemberInfoReturnScheme returnScheme = JSON.parseObject(result,
						MemberInfoReturnScheme.class);
				if (returnScheme != null
						&& "000".equals(returnScheme.getCode())) {
					// 跳转到个人信息页面，并且给application 的member赋值
					ULApplication app = getULApplication();
					// The returned member replaces the application's copy, so later getPerson
					// calls see the new nickname, tags and head image.
					app.setPerson(returnScheme.getElement());
					// 可以再点击
					completeInfoBtn.setClickable(true);
					if (PersonDetailActivity.mInstace != null) {
						// The old detail screen is closed so the one started below is the only one
						// and shows the updated data.
						PersonDetailActivity.mInstace.finish();
					}
					// 修改成功后，清空缓存
					BitmapUtils bitmapUtils = new BitmapUtils(
							ModifyInfoActivity.this);
					// 清除本地缓存和内存缓存
					bitmapUtils.clearDiskCache();
					bitmapUtils.clearMemoryCache();
					// 需要传用户编号
					Intent intent = new Intent(ModifyInfoActivity.this,
							PersonDetailActivity.class);
					intent.putExtra("personId", returnScheme.getElement()
							.getMemberId());
					startActivity(intent);
					ModifyInfoActivity.this.finish();

				} else {
					showToast("修改失败，请稍后重试");
				}
			} else {
				showToast("网络连接超时，请稍后重试");
			}
			// Dismissing at the end covers every branch above, including both failure toasts.
			dismissProgressDialog();
		}

		@Override
		protected String doInBackground(Object... params) {
			PersonProcess process = new PersonProcess();
			// 封装调用哪一个webservice以及命名空间，函数名等
			ServiceElement element = new ServiceElement();
			element.setMethodName("changeTerminalMember");
			element.setNameSpace("http://www.soltenix.com/member/api/android");
			element.setSchemeName("changeTerminalMemberScheme");
			element.setServiceUrl("http://member-api.example:9990/member-api/MemberAPI/AndroidMemberManager");
			// 封装webservice调用所需参数
			ChageScheme scheme = new ChageScheme();
			// This is null when no new picture was cropped.
			scheme.setHeadImage(headImageBase);
			scheme.setMemberName(nickName);
			scheme.setMemberId(member.getMemberId());
			scheme.setTags(signature);
			String result = process.modifyPersonInfo(element, scheme);
			return result;
		}

	}
}
