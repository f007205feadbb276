/*
 * Collects the profile a new member finishes after registering: an avatar, nickname, sex and
 * birthday, sent with the member id and phone number from the starting intent. The avatar passes
 * through three activity results: camera (1) or gallery (2) leads to a system crop (3), whose
 * bitmap becomes a Base64 PNG in headImageBase. The date picker fills year, month, day, birthday
 * and age through Datelistener. On submit, onClick validates, getData reads the extras and form,
 * and CompleteRegisterAsyncTask sends everything in the background, storing the returned member
 * and opening the main screen.
 */
package com.soltenix.app.person.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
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
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenix.app.R;
import com.soltenix.app.ULApplication;
import com.soltenix.app.activity.MainActivity;
import com.soltenix.app.core.activity.ULBaseActivity;
import com.soltenix.app.custom.RoundedImageView;
import com.soltenix.app.entity.ServiceElement;
import com.soltenix.app.person.mode.PersonProcess;
import com.soltenix.member.entity.TerminalMember;
import com.soltenix.member.scheme.CompleteRegisterScheme;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.kobjects.base64.Base64;

public class CompleteInformationActivity extends ULBaseActivity implements
		View.OnClickListener {

	private Button completeInfoBtn;
	private RoundedImageView infoUserhead;
	private ImageView back;
	private TextView title;
	private TextView sexTextView;
	private RadioButton infoMan;
	private RadioButton infoWoman;
	private EditText infoUesrname;
	private TextView infoAge;
	// 头像图片数据
	private String headImageBase = null;
	/**
	 * Stays null until a date is picked, which is how submit knows no birthday was chosen.
	 */
	private Date birthday;

	/** 头像拍照上传 */
	private File mCurrentPhotoFile;

	/**
	 * Picker state, with month zero-based as in Calendar and DatePicker, so updateDate adds one
	 * when printing; initData seeds these to 1990, 0, 1.
	 */
	private int year, month, day;
	/**
	 * Current year minus picked year only, ignoring month and day; a future year makes it
	 * negative.
	 */
	private int age;
	private String nickName;
	private String sex;
	private String memberId;
	/* 设置监听 */
	private DatePickerDialog.OnDateSetListener Datelistener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker dp, int myyear, int monthOfYear,
				int dayOfMonth) {

			year = myyear;
			month = monthOfYear;
			day = dayOfMonth;
			// 更新日期
			updateDate();
		}

		// 更新日期
		private void updateDate() {

			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			// Builds an unpadded string (for example, 1995, month 4, day 7 gives "1995-5-7"),
			// which the yyyy-MM-dd parser still reads; a parse failure falls back to the current
			// date.
			String dstr = (new StringBuilder().append(year).append("-")
					.append(month + 1).append("-").append(day)).toString();
			Date date;
			try {
				date = sdf.parse(dstr);
			} catch (ParseException e) {
				date = new Date();
			}
			birthday = date;
			Calendar c = Calendar.getInstance();
			// For example, picking 2000 gives the current year minus 2000 whether or not the
			// birthday has passed this year; submit rejects values below 0 or above 120.
			age = c.get(Calendar.YEAR) - year;
			infoAge.setText("你的生日是" + year + "-" + (month + 1) + "-" + day);
		}

	};

	@Override
	public int getLayoutResId() {
		return R.layout.activity_complete_information;
	}

	@Override
	public void initView() {
		sexTextView = (TextView) getViewById(R.id.sex);
		back = (ImageView) getViewById(R.id.back);
		back.setOnClickListener(this);
		title = (TextView) getViewById(R.id.title);
		title.setText(R.string.complete_info);
		// 完善资料
		completeInfoBtn = (Button) getViewById(R.id.complete_info);
		completeInfoBtn.setOnClickListener(this);
		// 上传头像
		infoUserhead = (RoundedImageView) getViewById(R.id.info_userhead);
		infoUserhead.setOnClickListener(this);
		// 男
		infoMan = (RadioButton) getViewById(R.id.info_man);
		infoMan.setOnClickListener(this);
		// 女
		infoWoman = (RadioButton) getViewById(R.id.info_woman);
		infoWoman.setOnClickListener(this);
		/** 昵称 */
		infoUesrname = (EditText) getViewById(R.id.info_uesrname);
		infoUesrname.setOnClickListener(this);
		// 生日
		infoAge = (TextView) getViewById(R.id.info_age);
		infoAge.setOnClickListener(this);
	}

	@SuppressLint("SimpleDateFormat")
	@Override
	public void initData() {
		// 日历
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Calendar mycalendar = Calendar.getInstance(Locale.CHINA);
		String dstr = "1990-01-01";
		Date date;
		try {
			date = sdf.parse(dstr);
		} catch (Exception e) {
			date = new Date();
		}
		mycalendar.setTime(date);
		// These only set the picker's opening date; birthday stays null, so the user must still
		// pick one.
		year = mycalendar.get(Calendar.YEAR);
		month = mycalendar.get(Calendar.MONTH);
		day = mycalendar.get(Calendar.DAY_OF_MONTH);

	}

	/** 获取数据 */
	private void getData() {
		// 获取手机号
		Bundle mBundle = getIntent().getExtras();
		// 会员编号
		memberId = mBundle.getString("memberId");
		// Stored in the mobileCode field declared below, which the task sends as the member
		// mobile.
		mobileCode = mBundle.getString("mobileCode");
		// 昵称
		nickName = infoUesrname.getText().toString();
		// 性别
		if (infoMan.isChecked())
			sex = "M";
		// With neither button checked, sex keeps its earlier value, null at first; only this
		// branch also updates the label.
		if (infoWoman.isChecked()) {
			sexTextView.setText("女");
			sex = "F";
		}

	}

	/** 手机号 */
	private String mobileCode;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.info_userhead:
			// Item index maps to request codes: 0 starts the camera as request 1, 1 the gallery as
			// request 2, and 2 just closes the dialog.
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("更换用户头像");
			final String[] photo = { "拍照上传", "从相册中选择上传", "取消" };
			// 设置一个下拉的列表选择项
			builder.setItems(photo, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					switch (which) {
					// 拍照
					case 0:
						dialog.dismiss();
						Intent intent = new Intent(
								MediaStore.ACTION_IMAGE_CAPTURE);
						// The camera writes its full image to this file in the external storage
						// root; onActivityResult later finds it in the media store by the same
						// file name.
						mCurrentPhotoFile = new File(
								Environment.getExternalStorageDirectory(),
								getPhotoFileName()); // 给新照的照片文件命名
						intent.putExtra(MediaStore.EXTRA_OUTPUT,
								Uri.fromFile(mCurrentPhotoFile));
						startActivityForResult(intent, 1); // 用户点击了从照相机获取
						break;
					case 1:
						// 从相册中选择
						dialog.dismiss();
						Intent intent1 = new Intent(Intent.ACTION_PICK, null);
						intent1.setDataAndType(
										android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
										"image/*");
						startActivityForResult(intent1, 2); // 采用ForResult打开
						break;
					case 2:
						dialog.dismiss();
						break;

					}
				}
			});
			builder.create().show();
			break;

		case R.id.info_age:
			// Opens on the last picked date, or on 1990-01-01 before any pick.
			DatePickerDialog dpd = new DatePickerDialog(this, Datelistener,
					year, month, day);
			dpd.show();
			break;
		case R.id.info_man:
			sexTextView.setText("男");
			break;
		case R.id.info_woman:
			sexTextView.setText("女");
			break;
		case R.id.complete_info:
			// Checks run in this order and the first failure toasts and stops: avatar, then
			// nickname (trimmed only for this check, since getData sends the text as typed), then
			// birthday, then age from 0 to 120.
			if (headImageBase == null || "".equals(headImageBase)) {
				Toast.makeText(getApplicationContext(), "上传个头像吧,让更多的人认识你",
						Toast.LENGTH_SHORT).show();
				break;
			}
			if (infoUesrname.getText().toString().trim().equals("")) {
				Toast.makeText(getApplicationContext(), "请输入昵称",
						Toast.LENGTH_SHORT).show();
				break;
			}
			if (birthday == null) {
				Toast.makeText(getApplicationContext(), "请选择你的出生年月",
						Toast.LENGTH_SHORT).show();
				break;
			}
			if (age < 0 || age > 120) {
				Toast.makeText(getApplicationContext(), "你是未来使者吗 请输入正常生日",
						Toast.LENGTH_SHORT).show();
				break;
			}
			// Disabled so repeat taps do nothing while the request runs; both the no-network
			// branch and onPostExecute turn it back on.
			completeInfoBtn.setClickable(false);
			getData();
			if (isNetworkAvailable(this)) {
				showProgressDialog("资料提交中...");
				// 手机端网络访问交给线程控制比较好
				new CompleteRegisterAsyncTask().execute();
			} else {
				completeInfoBtn.setClickable(true);
				showToast("没有网络");
			}
			break;
		case R.id.back:
			finish();
			break;
		default:
			break;
		}

	}
	
	@SuppressLint("SimpleDateFormat") 
	private String getPhotoFileName() {
		Date date = new Date(System.currentTimeMillis());
		// The quoted IMG is literal, giving IMG_ followed by yyyyMMdd_HHmmss and .jpg; two
		// captures within one second get the same name.
		SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
		return dateFormat.format(date) +".jpg" ;
	}

	/**
	 * 更新头像
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 1:
			// The camera's returned Intent is not used; the photo is found through
			// mCurrentPhotoFile instead.
			Uri imgUri = android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
			ContentResolver cr = this.getContentResolver();
			if (mCurrentPhotoFile != null && resultCode == RESULT_OK) {
				// update the gallery when a new image is captured
				Uri fileUri = Uri.fromFile(mCurrentPhotoFile);
				sendBroadcast(new Intent(
						Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, fileUri));
				try {
					// Gives the scan broadcast time to index the file before the query below looks
					// it up by display name.
					Thread.sleep(3000);
				} catch (InterruptedException e) {
				}
				Cursor cursor = cr.query(imgUri, null, "_display_name=?",
						new String[] { mCurrentPhotoFile.getName() }, null);
				Uri uri = null;
				if (cursor != null && cursor.getCount() > 0) {
					// If several rows share the name, the last one is taken, and column 0 is read
					// as its id to build a content URI; with no row, no crop starts.
					cursor.moveToLast();
					long id = cursor.getLong(0);
					uri = ContentUris.withAppendedId(imgUri, id);
				}

				if (cursor != null) {
					cursor.close();
				}
				if (uri != null) {
					startPhotoZoom(uri);
				}
			}
			break;
		case 2:
			// 相册
			if (data != null) {
				// Gallery result: the picked item's URI goes straight to cropping.
				startPhotoZoom(data.getData());
			}
			break;
		case 3:
			// Crop result: the bitmap travels in the extras because startPhotoZoom asks for
			// return-data.
			if (data != null) {
				setPicToView(data);
			}
			break;
		}
		// Called for every request code, including ones not handled above.
		super.onActivityResult(requestCode, resultCode, data);
	}

	public void startPhotoZoom(Uri uri) {// 剪切尺寸
		// Asks the crop activity for a 1:1 square scaled to 150 by 150, returned as a bitmap in
		// the data extra and delivered back as request 3.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		// 可以随意调节 剪切正方形 偏向自由式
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
	 * 保存裁剪之后的图片数据
	 * 
	 * @param picdata
	 */
	private void setPicToView(Intent picdata) {
		Bundle extras = picdata.getExtras();
		if (extras != null) {
			Bitmap photo = extras.getParcelable("data");
			if (photo != null) {
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				// PNG is lossless, so the quality argument has no effect; the bytes are then
				// Base64 encoded into the string the request sends.
				photo.compress(Bitmap.CompressFormat.PNG, 100, baos);
				headImageBase = new String(Base64.encode(baos.toByteArray()));
				infoUserhead.setImageBitmap(photo);
			}
		}
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// On each press, the keyboard is hidden for the focused view when isShouldHideInput allows
		// it, and normal dispatch then continues.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();
			if (isShouldHideInput(v, ev)) {

				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				if (imm != null) {
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				}
			}
			return super.dispatchTouchEvent(ev);
		}
		// 必不可少，否则所有的组件都不会有TouchEvent了
		if (getWindow().superDispatchTouchEvent(ev)) {
			return true;
		}
		return onTouchEvent(ev);

	}
	
	/**
	 * 完善个人资料
	 * */
	private class CompleteRegisterAsyncTask extends AsyncTask<Object, Object, TerminalMember> {
		
		@Override
		protected void onPostExecute(TerminalMember member) {
			// The button is re-enabled in both branches; on success the member is kept in the
			// application object and MainActivity opens with its id as personId, while this screen
			// stays on the stack.
			dismissProgressDialog();
			if (member != null) {
				ULApplication app = getULApplication();
				app.setPerson(member);
				completeInfoBtn.setClickable(true);
				Intent pointintent = new Intent(CompleteInformationActivity.this, MainActivity.class);
				pointintent.putExtra("personId", member.getMemberId());
				startActivity(pointintent);
			} else {
				completeInfoBtn.setClickable(true);
				showToast("网络连接错误，请稍后重试");
			}
		}

		@Override
		protected TerminalMember doInBackground(Object... arg0) {
			
			PersonProcess process = new PersonProcess();
			
			ServiceElement element = new ServiceElement();
			element.setMethodName("completeRegister");
			element.setNameSpace("http://www.soltenix.com/member/api/android");
			element.setSchemeName("completeRegisterScheme");
			element.setServiceUrl("http://members.example:9990/member-api/MemberAPI/AndroidMemberManager");
			
			CompleteRegisterScheme scheme = new CompleteRegisterScheme();
			scheme.setAge(age);
			scheme.setBirthday(birthday);
			scheme.setHeadImage(headImageBase);
			scheme.setNickName(nickName);
			scheme.setMemberId(memberId);
			scheme.setSex(sex);
			scheme.setMemberMobile(mobileCode);
			
			// A null return is shown as a network error in onPostExecute.
			TerminalMember member = process.completeRegister(element, scheme);
			return member;
		}
		
	}
}
