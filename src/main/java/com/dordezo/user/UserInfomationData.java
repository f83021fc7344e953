/*
 * Runs a personal-profile form screen for name, gender, identity document type and number, front
 * and back document photos, profession, education and employer. onCreate wires every row and
 * button to onClick and requests the stored profile with the user's uid and token, passing the
 * response to ProfileLoadCallback. Choice rows open bottom action sheets whose item listeners get
 * this activity and the sheet. Document photos come from the camera (request code 0) or a picker
 * (request code 1), and onActivityResult hands the file path to CertPhotoUploadTask. Saving runs a
 * fixed chain of field checks, then a confirmation dialog whose positive listener gets this
 * activity.
 */
package com.dordezo.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.MediaStore.MediaColumns;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dordezo.main.GlobalApplication;
import com.dordezo.main.R;
import com.dordezo.utils.HttpHelper;
import com.dordezo.utils.IdCardValidator;
import com.dordezo.utils.SharedPreferencesUtil;
import com.dordezo.utils.WindowUtils;
import com.dordezo.widgets.LoadingDialogFactory;
import com.dordezo.widgets.MAlertDialog;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;

/**
 * The fields are package-visible so the listener, callback and task classes constructed with this
 * activity can read and change the form.
 */
public class UserInfomationData extends Activity implements View.OnClickListener {

    ImageView nameClearButton;
    ImageView numberClearButton;
    ImageView workClearButton;
    private ImageView backButton;
    private TextView saveButton;
    private TextView numberText;
    private RelativeLayout nameLayout;
    private RelativeLayout sexLayout;
    private RelativeLayout paperTypeLayout;
    private RelativeLayout paperNumberLayout;
    private RelativeLayout professionLayout;
    private RelativeLayout degreeLayout;
    private RelativeLayout workLayout;

    ImageView frontPaperImage;
    ImageView backPaperImage;
    Bitmap photoBitmap;

    EditText nameEdit;
    TextView sexText;
    TextView paperTypeText;
    EditText numberEdit;
    TextView professionText;
    TextView degreeText;
    EditText workEdit;

    ListView sexList;
    ListView paperTypeList;
    ListView professionList;
    ListView degreeList;

    /**
     * Filled from the number field at save time only when still empty, so the first non-empty
     * number seen at a save keeps its value afterwards.
     */
    String originalIdNumber;

    GlobalApplication app;

    /**
     * The first two entries ask for a gallery pick or a photo.
     */
    private String photoActionOptions[] = {"选择本地图片", "拍照"};
    private String sexOptions[] = {"男", "女", ""};
    String paperTypeOptions[] = {"身份证", "护照", "港澳通行证", "驾驶证", ""};
    String professionOptions[] = {"计算机/互联网/通信/电子", "销售/客服/技术支持", "会计/金融/银行/保险", "生产/营运/采购/物流",
            "生物/制药/医疗/护理", "广告/市场/媒体/艺术", "建筑/房地产", "人事/行政/高级管理", "咨询/法律/教育/科研",
            "服务业", "公务员/翻译/其他", ""};
    String degreeOptions[] = {"高中及高中以下", "中专", "大专", "本科", "硕士", "博士", "其他", ""};
    /**
     * Index fields for the pickers.
     */
    int genderIndex;
    int educationIndex;
    /**
     * The save check uses paperTypeIndex - 1 as a position in paperTypeOptions: 1 takes the
     * ID-card branch, 4 the driving-licence branch, any other value the generic branch. Starting
     * at 1 makes the ID-card branch the default.
     */
    int paperTypeIndex = 1;
    int professionIndex;

    /**
     * Holds the masked display form of the document number. The save check compares the field
     * against it to tell whether the user left the masked value unchanged.
     */
    private StringBuffer maskedIdNumber;
    /**
     * Path of the file the camera is asked to write. It survives activity recreation through
     * onSaveInstanceState and onCreate.
     */
    private String photoPath = "";

    /**
     * Positions 1 and 2 are gallery pick and camera.
     */
    private String paperActionOptions[] = {"查看", "选择本地图片", "拍照", "取消"};
    /**
     * Set to "front" or "back" just before the photo action sheet opens, so the picked image can
     * be matched to the right side.
     */
    String paperSide;

    ListView paperList;

    private MAlertDialog alertDialog;

    SharedPreferencesUtil prefs;
    com.nostra13.universalimageloader.core.ImageLoader imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
    /**
     * Built in onCreate: shows the loading drawable while an image loads, caches in memory and on
     * disk, and downsamples with an integer sample size.
     */
    DisplayImageOptions displayOptions;

    /**
     * Resolved once at class load from the external storage root. takePhoto builds the same
     * directory again when it creates the file.
     */
    public static final String imageDirectory = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + "/myimage/";

    public static String defaultImagePath;
    /**
     * The save check needs both flags true. In this class they are only initialized to false.
     */
    boolean frontUploaded = false;
    boolean backUploaded = false;

    /**
     * Builds the form and starts the profile request. photoPath is restored first so a camera
     * result arriving after recreation still finds its file.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null bundle means the activity is being recreated, possibly while the camera was
        // open.
        if (savedInstanceState != null) {
            photoPath = savedInstanceState.getString("photoPath", "");
        }
        setContentView(R.layout.person_info_data);

        app = (GlobalApplication) getApplication();

        nameClearButton = (ImageView) findViewById(R.id.iv_person_info_name_img);
        numberClearButton = (ImageView) findViewById(R.id.iv_num);
        workClearButton = (ImageView) findViewById(R.id.iv_work);
        backButton = (ImageView) findViewById(R.id.iv_person_info_data_back_btn);
        saveButton = (TextView) findViewById(R.id.tv_person_info_data_save);
        numberText = (TextView) findViewById(R.id.tv_person_info_data_num);

        nameLayout = (RelativeLayout) findViewById(R.id.relativelayout_person_info_data_name);
        sexLayout = (RelativeLayout) findViewById(R.id.relativelayout_person_info_data_sex);
        paperTypeLayout = (RelativeLayout) findViewById(R.id.relativelayout_person_info_data_papers_type);
        paperNumberLayout = (RelativeLayout) findViewById(R.id.relativelayout_person_info_data_papers_num);
        professionLayout = (RelativeLayout) findViewById(R.id.relativelayout_person_info_data_profession);
        degreeLayout = (RelativeLayout) findViewById(R.id.relativelayout_person_info_data_degree);
        workLayout = (RelativeLayout) findViewById(R.id.relativelayout_person_info_data_work);

        frontPaperImage = (ImageView) findViewById(R.id.iv_paper_front);
        backPaperImage = (ImageView) findViewById(R.id.iv_paper_rev);
        numberText = (TextView) findViewById(R.id.tv_person_info_data_num);
        nameEdit = (EditText) findViewById(R.id.et_person_name);
        sexText = (TextView) findViewById(R.id.tv_person_info_data_sex);
        paperTypeText = (TextView) findViewById(R.id.tv_person_info_data_type);
        numberEdit = (EditText) findViewById(R.id.et_person_num);
        professionText = (TextView) findViewById(R.id.tv_person_info_data_profession);
        degreeText = (TextView) findViewById(R.id.tv_person_info_data_degree);
        workEdit = (EditText) findViewById(R.id.et_person_work);

        nameClearButton.setOnClickListener(this);
        nameClearButton.setClickable(false);
        numberClearButton.setOnClickListener(this);
        numberClearButton.setClickable(false);
        workClearButton.setOnClickListener(this);
        workClearButton.setClickable(false);
        backButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        nameLayout.setOnClickListener(this);
        sexLayout.setOnClickListener(this);
        paperTypeLayout.setOnClickListener(this);
        nameEdit.setOnClickListener(this);
        numberEdit.setOnClickListener(this);
        workEdit.setOnClickListener(this);
        paperNumberLayout.setOnClickListener(this);
        frontPaperImage.setOnClickListener(this);
        backPaperImage.setOnClickListener(this);
        professionLayout.setOnClickListener(this);
        degreeLayout.setOnClickListener(this);
        workLayout.setOnClickListener(this);

        prefs = new SharedPreferencesUtil(UserInfomationData.this);

        // Masks the account name as its first three characters, four asterisks, then characters 7
        // to 10. A value shorter than 11 characters throws here. An 11-character value
        // "ABCDEFGHIJK" shows as "ABC****HIJK".
        String encNumber = app.userName;
        if (!TextUtils.isEmpty(encNumber) && encNumber.length() > 0)
            numberText
                    .setText(encNumber.substring(0, 3) + "****" + encNumber.substring(7, 11));

        // These placeholders are the exact text the save check compares against to detect an unset
        // choice.
        sexText.setText("未设置");
        professionText.setText("未设置");
        degreeText.setText("未设置");

        displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.loading).cacheInMemory(true)
                .cacheOnDisk(true).imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.IN_SAMPLE_INT).build();

        alertDialog = new MAlertDialog(this);

        // Every editable field starts read-looking: no cursor, edit icon, clear button disabled.
        // Tapping a field turns the clear button on.
        nameEdit.setCursorVisible(false);
        numberEdit.setCursorVisible(false);
        workEdit.setCursorVisible(false);
        nameClearButton.setImageDrawable(getResources().getDrawable(R.drawable.bianji));
        nameClearButton.setClickable(false);
        numberClearButton.setImageDrawable(getResources().getDrawable(R.drawable.bianji));
        numberClearButton.setClickable(false);
        workClearButton.setImageDrawable(getResources().getDrawable(R.drawable.bianji));
        workClearButton.setClickable(false);

        // 参数列表
        RequestParams requestParams = new RequestParams();
        requestParams.put("uid", app.getUid());
        requestParams.put("token", app.getToken());

        // Loads the stored profile asynchronously. ProfileLoadCallback gets this activity so it
        // can fill the fields when the response arrives.
        HttpHelper.sendRequest(this, "https://api.service.example/user/profile", requestParams, "处理中...",
                new ProfileLoadCallback(this));

        // maskIdNumber appends to this buffer, so it has to exist before any call to that method.
        maskedIdNumber = new StringBuffer();

        // Only covers focus changes until the number field is first clicked. onClick then replaces
        // it.
        numberEdit.setOnFocusChangeListener(new CertNumFocusListener(this));

        WindowUtils.setWindowStyle(true, this);
    }

    /**
     * 对证件号码进行脱敏显示
     */
    public final void maskIdNumber(String originalNumber) {
        // Appends the first character, four asterisks and the last character. "ABCDEFG" becomes
        // "A****G". An empty or null number leaves the buffer and the field untouched. The buffer
        // is never cleared here, so each call adds to what it already holds.
        if (!TextUtils.isEmpty(originalNumber)) {
            maskedIdNumber.append(originalNumber.charAt(0));
            maskedIdNumber.append("****");
            maskedIdNumber.append(originalNumber.charAt(originalNumber.length() - 1));
            numberEdit.setText(maskedIdNumber.toString());

        }
    }

    // 证件照片操作选择框
    private void showPaperActionDialog() {
        // Takes the name and number fields out of edit mode before the sheet covers the screen.
        nameEdit.setCursorVisible(false);
        nameClearButton.setImageDrawable(getResources().getDrawable(R.drawable.bianji));
        nameClearButton.setClickable(false);
        numberEdit.setCursorVisible(false);
        numberClearButton.setImageDrawable(getResources().getDrawable(R.drawable.bianji));
        numberClearButton.setClickable(false);

        final Dialog dlg = new Dialog(this, R.style.ActionSheet2);
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(
                R.layout.dialog_paper, null);
        // A minimum width far larger than any screen stretches the sheet to the full width the
        // window allows.
        layout.setMinimumWidth(10000);

        paperList = (ListView) layout.findViewById(R.id.lv_paper);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                R.layout.dialog_paper_item, paperActionOptions);
        paperList.setAdapter(adapter);

        // CertPhotoPickItemListener gets the dialog along with this activity, and acts on
        // whichever side paperSide names.
        paperList.setOnItemClickListener(new CertPhotoPickItemListener(this, dlg));

        Window win = dlg.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = -1000;
        // Bottom gravity anchors the sheet to the bottom edge of the screen.
        lp.gravity = Gravity.BOTTOM;
        dlg.onWindowAttributesChanged(lp);
        dlg.setCanceledOnTouchOutside(true);
        dlg.setContentView(layout);
        dlg.show();
    }

    /**
     * Runs the upload in CertPhotoUploadTask behind a loading dialog. The path goes in through the
     * constructor, so execute gets an empty argument array.
     */
    private void uploadPaperImage(String imagePath) {
        final Dialog dialog = LoadingDialogFactory.showLoadingDialog(UserInfomationData.this,
                "证件照片正在上传...");

        // Not cancelable, so the user cannot dismiss the progress dialog while the upload task
        // holds it.
        dialog.setCancelable(false);

        new CertPhotoUploadTask(this, dialog, imagePath).execute(new String[0]);
    }

    /**
     * Confirmation for number changes that passed validation. SaveProfileWithCertClickListener is
     * used here. An unchanged masked ID-card number goes through SaveProfileClickListener instead.
     */
    private void showSaveConfirmDialog() {
        alertDialog
                .builder()
                .setPositiveButton("保存", new SaveProfileWithCertClickListener(this))
                .setNegativeButton("取消", new NoOpClickListenerData(this))
                .setMsg("是否保存个人资料？").show();
    }

    /**
     * Request code 1 carries a picked image URI. Request code 0 is the camera, which writes to
     * photoPath and returns no data.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) { // 从文件选择中返回的Activity
            if (data != null) {
                try {
                    Uri originalUri = null;
                    String path = "";
                    originalUri = data.getData();
                    if (originalUri != null
                            && originalUri.getScheme().compareTo("file") == 0) {
                        path = originalUri.toString();
                        path = path.replace("file://", "");
                    } else {
                        if (originalUri != null) {
                            String[] proj = {MediaColumns.DATA};
                            // Other URIs are resolved through the media provider's DATA column to
                            // a file path.
                            Cursor cursor = managedQuery(originalUri, proj, null, null, null);

                            int column_index = cursor
                                    .getColumnIndexOrThrow(MediaColumns.DATA);

                            // If the cursor has no row, path stays "" and that empty path is still
                            // passed to the upload.
                            if (cursor.moveToFirst()) {
                                path = cursor.getString(column_index);
                            }
                        }
                    }

                    // Any exception in resolving or starting the upload is only printed, so a
                    // failed pick silently uploads nothing.
                    uploadPaperImage(path);
                } catch (Exception e) {
                    System.out.println(e.getMessage());
                }
            }
        } else if (requestCode == 0) { // 打开相机
            // The camera's result intent is not read. The image is at the path chosen in
            // takePhoto, and a cancelled capture uploads nothing.
            if (resultCode == RESULT_OK) {
                uploadPaperImage(photoPath);
            }
        }
    }

    /**
     * Compresses at JPEG quality 100 into memory and returns a stream over that byte array, so the
     * whole encoded image is held at once.
     */
    public static InputStream bitmapToInputStream(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return new ByteArrayInputStream(baos.toByteArray());
    }

    /**
     * Keeps photoPath across recreation so the camera result in onActivityResult still knows where
     * the image was written.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photoPath", photoPath);
    }

    // 拍照时调用系统照相机
    public final void takePhoto() {

        // The directory is created only when external storage is mounted. If it is not, a toast is
        // shown and the camera is not launched.
        Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File file = new File(imageDirectory);
            if (!file.exists()) {
                file.mkdirs();
            }
        } else {
            Toast.makeText(UserInfomationData.this, "无法保存上传的头像，请检查SD卡是否挂载", Toast.LENGTH_SHORT)
                    .show();
            return;
        }

        // The file name is the current time in milliseconds plus ".jpg", giving each capture a new
        // file.
        File fileUri = new File(Environment.getExternalStorageDirectory() + "/myimage/",
                String.valueOf(System.currentTimeMillis()) + ".jpg");

        // Stored before launch because onActivityResult for request code 0 uploads this path.
        photoPath = fileUri.getPath();
        getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(fileUri));
        // Request code 0 is what onActivityResult treats as a camera return.
        startActivityForResult(getImageByCamera, 0);
    }

    /**
     * A single handler for all clickable views, dispatched on view id.
     */
    @Override
    public void onClick(View view) {
        Dialog dialog;
        LinearLayout layout;
        OnItemClickListener alertDialogItemClicked;
        WindowManager.LayoutParams lp;

        switch (view.getId()) {
            case R.id.iv_person_info_data_back_btn: {
                finish();
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                break;
            }

            // Puts the name field in edit mode: visible cursor, clear icon, clear button enabled.
            // NameBlurListener then handles leaving the field.
            case R.id.et_person_name: {
                nameEdit.setCursorVisible(true);
                nameClearButton.setImageDrawable(getResources().getDrawable(
                        R.drawable.search_clear_pressed));
                nameClearButton.setClickable(true);
                nameEdit.setOnFocusChangeListener(new NameBlurListener(this));
                break;
            }
            // Only reaches here once the button has been made clickable by clicking the field.
            case R.id.iv_person_info_name_img:
                nameEdit.setText("");
                break;
            case R.id.et_person_num: {
                numberEdit.setCursorVisible(true);
                numberClearButton.setImageDrawable(getResources().getDrawable(
                        R.drawable.search_clear_pressed));
                numberClearButton.setClickable(true);
                // This replaces the CertNumFocusListener set in onCreate for the rest of the
                // screen's life.
                numberEdit.setOnFocusChangeListener(new CertNumBlurListener(this));
                break;
            }
            case R.id.iv_num:
                numberEdit.setText("");
                break;
            case R.id.et_person_work: {
                workEdit.setCursorVisible(true);
                workClearButton.setImageDrawable(getResources().getDrawable(
                        R.drawable.search_clear_pressed));
                workClearButton.setClickable(true);
                workEdit.setOnFocusChangeListener(new CompanyBlurListener(this));
                break;
            }
            case R.id.iv_work:
                workEdit.setText("");
                break;
            // Checks run in a fixed order and only the first failure is shown: name, gender,
            // document type, number, front photo, back photo, profession, employer. Education is
            // not required.
            case R.id.tv_person_info_data_save:
                if (TextUtils.isEmpty(nameEdit.getText().toString())) {
                    alertDialog.builder().setMsg("姓名不能为空！").show();

                } else if (sexText.getText().toString().equals("未设置")) {
                    alertDialog.builder().setMsg("性别不能为空！").show();

                } else if (paperTypeText.getText().toString().equals("未设置")) {
                    alertDialog.builder().setMsg("证件类型不能为空！").show();
                } else if (TextUtils.isEmpty(numberEdit.getText().toString())) {
                    alertDialog.builder().setMsg("证件号码不能为空！").show();

                } else if (!frontUploaded) {
                    alertDialog.builder().setMsg("正面证件照片不能为空！").show();

                } else if (!backUploaded) {
                    alertDialog.builder().setMsg("反面证件照片不能为空！").show();

                } else if (professionText.getText().toString().equals("未设置")) {
                    alertDialog.builder().setMsg("职业不能为空！").show();
                } else if (TextUtils.isEmpty(workEdit.getText().toString())) {
                    alertDialog.builder().setMsg("工作单位不能为空！").show();

                } else {
                    nameClearButton.setImageDrawable(getResources().getDrawable(R.drawable.bianji));
                    nameEdit.setCursorVisible(false);
                    nameClearButton.setClickable(false);
                    numberEdit.setCursorVisible(false);
                    numberClearButton.setImageDrawable(getResources().getDrawable(R.drawable.bianji));
                    numberClearButton.setClickable(false);
                    workEdit.setCursorVisible(false);
                    workClearButton.setImageDrawable(getResources().getDrawable(R.drawable.bianji));
                    workClearButton.setClickable(false);

                    // Records the number as it stands before format validation.
                    if (TextUtils.isEmpty(originalIdNumber))
                        originalIdNumber = numberEdit.getText().toString();

                    // 若证件类型为身份证，使用进行算法验证
                    if (paperTypeIndex - 1 == 0) {
                        // An unchanged masked number is not run through the ID-card validator,
                        // because the field only shows its first and last characters.
                        if (maskedIdNumber.toString().equals(numberEdit.getText().toString())) {
                            alertDialog
                                    .builder()
                                    .setPositiveButton("保存", new SaveProfileClickListener(this))
                                    .setNegativeButton("取消", new NoOpClickListenerCert(this))
                                    .setMsg("是否保存个人资料？").show();

                        } else if (!IdCardValidator.isValid(numberEdit
                                .getText().toString().replace("X", "x"))) {
                            alertDialog.builder().setMsg("身份证号格式不正确！").show();

                        } else {
                            showSaveConfirmDialog();
                        }
                    } else if (paperTypeIndex - 1 == 3) { // 若使用驾驶证验证
                        // The driving-licence number is checked with the same ID-card validator.
                        // Uppercase X is lowered first in both branches.
                        if (!IdCardValidator.isValid(numberEdit
                                .getText().toString().replace("X", "x"))) {
                            alertDialog.builder().setMsg("驾驶证号格式不正确！").show();

                        } else {
                            showSaveConfirmDialog();
                        }
                    } else { // 若证件类型为其他

                        // Other document types get no format check, but an asterisk marks the
                        // still-masked value, so it is refused.
                        if (numberEdit.getText().toString().contains("*")) {
                            alertDialog.builder().setMsg("证件号码格式不正确！").show();

                        } else {
                            showSaveConfirmDialog();
                        }
                    }
                }
                break;
            // Row taps give the cursor to their own field and take edit mode from the others.
            case R.id.relativelayout_person_info_data_name:

                nameEdit.setCursorVisible(true);
                nameEdit.setText(nameEdit.getText().toString());
                numberEdit.setCursorVisible(false);
                numberClearButton.setImageDrawable(getResources().getDrawable(R.drawable.bianji));
                workEdit.setCursorVisible(false);
                workClearButton.setImageDrawable(getResources().getDrawable(R.drawable.bianji));
                numberClearButton.setClickable(false);
                break;
            // Gender, document type, profession and education rows share one sequence: leave all
            // edit modes, then open a full-width bottom sheet listing that row's options.
            case R.id.relativelayout_person_info_data_sex:
                nameEdit.setCursorVisible(false);
                nameClearButton.setImageDrawable(getResources().getDrawable(R.drawable.bianji));
                nameClearButton.setClickable(false);
                numberEdit.setCursorVisible(false);
                numberClearButton.setImageDrawable(getResources().getDrawable(R.drawable.bianji));
                numberClearButton.setClickable(false);
                workEdit.setCursorVisible(false);
                workClearButton.setImageDrawable(getResources().getDrawable(R.drawable.bianji));
                workClearButton.setClickable(false);


                dialog = new Dialog(this, R.style.ActionSheet2);
                layout = (LinearLayout) LayoutInflater.from(this).inflate(
                        R.layout.dialog_sex, null);
                layout.setMinimumWidth(10000);

                sexList = (ListView) layout.findViewById(R.id.lv_sex);
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                        R.layout.dialog_sex_text, sexOptions);
                sexList.setAdapter(adapter);

                // GenderPickListener gets the sheet along with this activity, like the other
                // pickers.
                alertDialogItemClicked = new GenderPickListener(this, dialog);

                sexList.setOnItemClickListener(alertDialogItemClicked);

                lp = dialog.getWindow().getAttributes();
                lp.x = 0; // 新位置X坐标
                lp.y = -1000;
                lp.gravity = Gravity.BOTTOM;
                dialog.onWindowAttributesChanged(lp);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setContentView(layout);
                dialog.show();
                break;
            case R.id.relativelayout_person_info_data_papers_type:
                nameEdit.setCursorVisible(false);
                nameClearButton.setImageDrawable(getResources().getDrawable(R.drawable.bianji));
                nameClearButton.setClickable(false);
                numberEdit.setCursorVisible(false);
                numberClearButton.setImageDrawable(getResources().getDrawable(R.drawable.bianji));
                numberClearButton.setClickable(false);
                workEdit.setCursorVisible(false);
                workClearButton.setImageDrawable(getResources().getDrawable(R.drawable.bianji));
                workClearButton.setClickable(false);

                dialog = new Dialog(this, R.style.ActionSheet2);
                layout = (LinearLayout) LayoutInflater.from(this).inflate(
                        R.layout.dialog_type, null);
                layout.setMinimumWidth(10000);

                paperTypeList = (ListView) layout.findViewById(R.id.lv_type);
                ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this,
                        R.layout.dialog_type_text, paperTypeOptions);
                paperTypeList.setAdapter(adapter1);

                // The document-type listener decides paperTypeIndex, which steers the validation
                // branch at save.
                alertDialogItemClicked = new CertTypePickListener(this, dialog);
                paperTypeList.setOnItemClickListener(alertDialogItemClicked);

                lp = dialog.getWindow().getAttributes();
                lp.x = 0; // 新位置X坐标
                lp.y = -1000;
                lp.gravity = Gravity.BOTTOM;
                dialog.onWindowAttributesChanged(lp);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setContentView(layout);
                dialog.show();
                break;
            // Gives the number field the cursor without enabling its clear button, which the
            // field's own click does.
            case R.id.relativelayout_person_info_data_papers_num:
                numberEdit.setCursorVisible(true);
                nameEdit.setCursorVisible(false);
                nameClearButton.setImageDrawable(getResources().getDrawable(R.drawable.bianji));
                nameClearButton.setClickable(false);
                workEdit.setCursorVisible(false);
                workClearButton.setImageDrawable(getResources().getDrawable(R.drawable.bianji));
                workClearButton.setClickable(false);
                numberEdit.setText(numberEdit.getText().toString());
                break;
            case R.id.relativelayout_person_info_data_profession:
                nameEdit.setCursorVisible(false);
                nameClearButton.setImageDrawable(getResources().getDrawable(R.drawable.bianji));
                nameClearButton.setClickable(false);
                numberEdit.setCursorVisible(false);
                numberClearButton.setImageDrawable(getResources().getDrawable(R.drawable.bianji));
                numberClearButton.setClickable(false);
                workEdit.setCursorVisible(false);
                workClearButton.setImageDrawable(getResources().getDrawable(R.drawable.bianji));
                workClearButton.setClickable(false);


                dialog = new Dialog(this, R.style.ActionSheet2);
                layout = (LinearLayout) LayoutInflater.from(this).inflate(
                        R.layout.dialog_pre, null);
                layout.setMinimumWidth(10000);

                professionList = (ListView) layout.findViewById(R.id.lv_pre);
                ArrayAdapter<String> adapte13 = new ArrayAdapter<String>(this,
                        R.layout.dialog_pre_text, professionOptions);
                professionList.setAdapter(adapte13);

                alertDialogItemClicked = new JobPickListener(this, dialog);
                professionList.setOnItemClickListener(alertDialogItemClicked);

                lp = dialog.getWindow().getAttributes();
                lp.x = 0; // 新位置X坐标
                lp.y = -1000;
                lp.gravity = Gravity.BOTTOM;
                dialog.onWindowAttributesChanged(lp);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setContentView(layout);
                dialog.show();
                break;
            case R.id.relativelayout_person_info_data_degree:
                nameEdit.setCursorVisible(false);
                nameClearButton.setImageDrawable(getResources().getDrawable(R.drawable.bianji));
                nameClearButton.setClickable(false);
                numberEdit.setCursorVisible(false);
                numberClearButton.setImageDrawable(getResources().getDrawable(R.drawable.bianji));
                numberClearButton.setClickable(false);
                workEdit.setCursorVisible(false);
                workClearButton.setImageDrawable(getResources().getDrawable(R.drawable.bianji));
                workClearButton.setClickable(false);

                dialog = new Dialog(this, R.style.ActionSheet2);
                layout = (LinearLayout) LayoutInflater.from(this).inflate(
                        R.layout.dialog_edu, null);
                layout.setMinimumWidth(10000);

                degreeList = (ListView) layout.findViewById(R.id.lv_edu);
                ArrayAdapter<String> adapte14 = new ArrayAdapter<String>(this,
                        R.layout.dialog_edu_text, degreeOptions);
                degreeList.setAdapter(adapte14);

                alertDialogItemClicked = new EducationPickListener(this, dialog);
                degreeList.setOnItemClickListener(alertDialogItemClicked);

                lp = dialog.getWindow().getAttributes();
                lp.x = 0; // 新位置X坐标
                lp.y = -1000;
                lp.gravity = Gravity.BOTTOM;
                dialog.onWindowAttributesChanged(lp);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setContentView(layout);
                dialog.show();
                break;
            // Same as the number row, applied to the employer field.
            case R.id.relativelayout_person_info_data_work:
                workEdit.setCursorVisible(true);
                nameEdit.setCursorVisible(false);
                nameClearButton.setImageDrawable(getResources().getDrawable(R.drawable.bianji));
                nameClearButton.setClickable(false);
                numberEdit.setCursorVisible(false);
                numberClearButton.setImageDrawable(getResources().getDrawable(R.drawable.bianji));
                numberClearButton.setClickable(false);
                workEdit.setText(workEdit.getText().toString());
                break;
            // paperSide has to be set before the sheet opens, because its item listener reads
            // which side to act on.
            case R.id.iv_paper_front:
                paperSide = "front";
                showPaperActionDialog();
                break;
            case R.id.iv_paper_rev:
                paperSide = "back";
                showPaperActionDialog();
                break;
            default:
                break;
        }

    }

    /**
     * Analytics pause and resume calls come in pairs so the library can measure time on this
     * screen.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
