/*
 * Connects native game code to Android services. Results go back through CommonNatives callbacks.
 * The constructor stores each new instance in sBaseActivity, and every static entry point forwards
 * to that instance, so one must exist before native code calls in. onCreate sets up sharing,
 * starts X5 web setup and turns the launch extras into a JSON string, which onNewIntent refreshes
 * and pushes to native code. Image picking keeps its target path and crop settings in static
 * fields between ShowImagePicker and onActivityResult, then writes a PNG and reports a status
 * code. The class also chooses the data directory, lists contacts, and manages an in-game browser
 * overlay held in static fields.
 */
package org.syvirex.lib;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.google.zxing.client.android.CaptureActivity;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;
import org.syvirex.minibrowser.AppPlayBrowser;
import org.syvirex.platformad.OnBrowserAdCallback;

/**
 * Activity whose static methods are called from native code; almost all of them dereference
 * sBaseActivity, the newest constructed instance.
 */
public class GameBaseActivity extends Activity
{
	/**
	 * DoSetPackageName fills these three: the package name, the APK path, and the data directory,
	 * which it may switch to a public external folder.
	 */
	static protected String msPackageName = null;
	static protected String msPkgSourcePath = null;
	static protected String msPackageDataDir = null;
	
	/**
	 * Set in the constructor to the newest instance; the static helpers below forward to it.
	 */
	public static GameBaseActivity sBaseActivity = null;
	/**
	 * Mirror the current browser's view and WebView; OpenBrowser sets them, and they are reset to
	 * null together with mAppPlayBrowser.
	 */
	public static View mbrowserview = null;
	public static WebView mbrowser = null;
	/**
	 * Scheme data as JSON, or an empty string when the intent had no extras; rewritten by onCreate
	 * and onNewIntent.
	 */
	public static String mSchemeJson = "";
	
    OnlineShare onlineShare;
    
    /**
     * Created lazily by OpenBrowser and added full-size over the content view; browsers are placed
     * inside it.
     */
    public FrameLayout mFramelayout = null;
	    
	public GameBaseActivity()
	{
		sBaseActivity = this;
	}
	    
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// _StartOnlineShare uses this object, so sharing works only after onCreate has run.
		onlineShare = new OnlineShare(this);
        onlineShare.ShareInit();
         
		this.initX5(); //初始x5

		// The launching intent carries the scheme extras; later intents arrive through onNewIntent
		// instead.
		Intent intent = getIntent();
      	mSchemeJson = GetIntentJson(intent);
	}

    @Override
    protected void onNewIntent(Intent intent) {
        // The JSON comes from the new intent argument, not getIntent(), and unlike onCreate it is
        // also pushed straight to native code, so a running game learns of the relaunch.
        mSchemeJson = GetIntentJson(intent);
		Log.d("appplay.lib", "kekeke GameBaseActivity onNewIntent");
		CommonNatives.OnNewIntent(mSchemeJson);
    }
    
    /**
     * Builds {"type","uin","password"} from the extras schemetype, schemeuin and schemepw. A
     * missing schemeuin reads as 0 (Bundle.getInt default), and a missing string leaves its key
     * out, since JSONObject.put with null removes the mapping. Example: type "login", uin 1001
     * gives {"type":"login","uin":1001,...}. Returns "" when there are no extras or building the
     * JSON throws.
     */
    public String GetIntentJson(Intent intent)
    {
        Bundle bundle = intent.getExtras(); 
        	
        if ( bundle != null ) {
        	String type = bundle.getString("schemetype");
        	int uin = bundle.getInt("schemeuin");
        	String pw = bundle.getString("schemepw");
        	
        	JSONObject member = new JSONObject(); 
        	try { 
        		member.put("type", type); 
        		member.put("uin", uin); 
        		member.put("password", pw);
        		Log.d("appplay.lib", "kekeke GameBaseActivity");
        		Log.d("appplay.lib", "kekeke GameBaseActivity type " + type + " uin " + uin);
	        	return member.toString(); 
        	}
        	catch (JSONException e) {
        		e.printStackTrace();
        	}
        }

        return "";
    }
    
    /**
     * Native code reads the JSON captured from the latest intent through this getter.
     */
    public static String _GetSchemeJson()
    {
    	Log.d("appplay.ap", "_GetSchemeJson " );
    	return mSchemeJson;
    }
    
    /**
     * Returns the region code of the default locale, e.g. "CN"; it is an empty string when the
     * locale has no region.
     */
    public static String _GetConfigCountry()
    {
    	Log.d("appplay.ap", "kekeke _GetConfigCountry" );
    	Locale locale = Locale.getDefault();
    	String country = null;
	    if(null != locale) {
	         country = locale.getCountry();
	    }
    	
    	
    	Log.d("appplay.ap", "kekeke _GetConfigCountry:" + country );
    	return country;
    }
    
    /**
     * Maps the language of the resource configuration to a number and sends it to native code as
     * "lang". Traces: zh_CN gives 0, zh_TW gives 2, en 1, th 3, es 4, pt 5, fr 6, ja 7, ar 8; any
     * other language, e.g. "de", keeps the default 1.
     */
    public static void SetGameEnvJNI()
    {
    	Log.d("appplay.ap", "kekeke SetGameEnvJNI" );
    	Locale locale = sBaseActivity.getResources().getConfiguration().locale;
	    if(null != locale) {
	         String language = locale.getLanguage();
	         Log.d("appplay.ap", "kekeke SetGameEnvJNI lang:" + language );
	         int val = 1;
	         // Only Chinese is split by country: CN gives 0, and any other region or none gives 2.
	         if( language.equals("zh") ) {
	        	 if( locale.getCountry().equals("CN") )
	        	 {
	        		 val = 0;
	        	 }
	        	 else
	        	 {
	        		 val = 2;
	        	 }
	         }
	         else if( language.equals("en") ) {
	        	 val = 1;
	         }
	         else if( language.equals("th") ) {
	        	 val = 3;
	         }
	         else if( language.equals("es") ) {
	        	 val = 4;
	         }
	         else if( language.equals("pt") ) {
	        	 val = 5;
	         }
	         else if( language.equals("fr") ) {
	        	 val = 6;
	         }
	         else if( language.equals("ja") ) {
	        	 val = 7;
	         }
	         else if( language.equals("ar") ) {
	        	 val = 8;
	         }
	         Log.d("appplay.ap", "kekeke SetGameEnvJNI val:" + val );
	         CommonNatives.OnSetGameData("lang", val);
	    }
    }

    /* 初始化TencentX5*/
    public void initX5() {

        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean arg0) {
                //x5內核初始化完成的回调
                Log.d("appplay.lib", "x5webview onViewInitFinished is " + arg0);
            }

            @Override
            public void onCoreInitFinished() {
            }
        };

        // Uses the application context; results arrive only through the callback above, which just
        // logs, so nothing here waits for the engine.
        QbSdk.initX5Environment(getApplicationContext(), cb);
    }
    
	/**
	 * Reads manifest meta-data "apiid" through AppPlayMetaData and defaults to 1 when it is
	 * absent. A non-numeric value makes Integer.parseInt throw NumberFormatException. Values of
	 * 300 or more disable the QR scanner and the contact query below.
	 */
	public static int _GetGameApiId()
	{
		int apiId = 1;
		String msg = AppPlayMetaData.GetMetaData( sBaseActivity, "apiid" );
		if( msg != null )
		{
			apiId = Integer.parseInt(msg);
		}
		Log.d("appplay.lib", "apiId " + apiId);
		return apiId;
	}
	
    public static void StartOnlineShare(String imgpath, String url) {
    	// Static bridge for native code, routed to the instance on sBaseActivity.
    	sBaseActivity._StartOnlineShare(imgpath, url);
    }

    /**
     * An image wins over a URL. A non-empty imgpath shares the image and ignores url. Otherwise a
     * non-empty url is shared. When both are null or empty, nothing happens.
     */
    void _StartOnlineShare(String imgpath, String url) {
        Log.i("guan", "StartOnlineShare: '" + imgpath + "', '" + url + "'");

        if ((imgpath == null) || (imgpath.length() == 0)) {

            if ((url == null) || (url.length() == 0)) {
            }
            else {
                onlineShare.ShareUrl(url);
            }
        }
        else {

            onlineShare.ShareImage(imgpath);
        }

    }

    

    public static boolean IsAppExist(String pkgname) {
    	return sBaseActivity._IsAppExist(pkgname);
    }
    
    /**
     * An app counts as installed when PackageManager can resolve its package info;
     * NameNotFoundException maps to false.
     */
    public boolean _IsAppExist(String pkgname) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = getPackageManager().getPackageInfo(pkgname, 0);
        }
        catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
        }

        if( packageInfo == null ) {
            return false;
        }

        return true;
    }

	// 获得屏幕dpi
    public static float GetScreenDpi() {
    	return sBaseActivity._GetScreenDpi();
    }
    
    /**
     * Returns a fresh random UUID string (36 characters with hyphens); no state is involved.
     */
    public static String GenerateUUID() {
    	return UUID.randomUUID().toString(); 
    }
    
    /**
     * Returns the mean of the physical x and y dpi, not densityDpi; e.g. xdpi 400 and ydpi 410
     * give 405.
     */
    float _GetScreenDpi() {
    	DisplayMetrics dm = getResources().getDisplayMetrics();
		Log.d("guan", "densityDpi = " + dm.densityDpi);// 屏幕密度DPI
		Log.d("guan", "xdpi = " + dm.xdpi);// 屏幕在X上的精确物理尺寸
		Log.d("guan", "ydpi = " + dm.ydpi);// 屏幕在Y上的精确物理尺寸
		Log.d("guan", "avgdpi = " + (dm.xdpi + dm.ydpi)*0.5f);// 屏幕在XY上的平均精确尺寸dpi值.

    	return (dm.xdpi + dm.ydpi)*0.5f;
    }

	/**
	 * Must run before anything reads msPackageName, msPkgSourcePath or msPackageDataDir. When
	 * <dataDir>/data exists, it only schedules a copy to the external folder and keeps the
	 * internal directory for this run. Otherwise it switches msPackageDataDir to the external
	 * folder when that folder exists or can be created with more than 5 MB usable.
	 */
	protected void DoSetPackageName()
	{
		msPackageName = getApplication().getPackageName();
		
	    // get apk source
		PackageManager packMgmr = getApplication().getPackageManager();
	    ApplicationInfo appInfo = null;
	    try
	    {
	    	appInfo = packMgmr.getApplicationInfo(msPackageName, 0);
	    }
	    catch(PackageManager.NameNotFoundException e)
	    {
	    	e.printStackTrace();
	    	// Without ApplicationInfo there is no source or data directory to use, so startup
	    	// stops with an unchecked exception.
	    	throw new RuntimeException("Unable to locate assets, aborting...");
	    }
	    
		msPkgSourcePath = appInfo.sourceDir;
	    
		msPackageDataDir = appInfo.dataDir;
		
		Log.i("guan", "old dir = " + new File( appInfo.dataDir ).getAbsolutePath() );
    	// The presence of <dataDir>/data is what selects the copy-scheduling branch.
    	File olddatapath = new File( appInfo.dataDir + "/data" );
    	
    	// Public external folder miniplay/<package>; e.g. package com.example.game gives
    	// .../miniplay/com.example.game on primary external storage.
    	File extpath = Environment.getExternalStoragePublicDirectory( "miniplay/" + msPackageName );

    	if( olddatapath.exists() )
    	{
			Log.d("appplay.lib", olddatapath.getAbsolutePath() + " exists");
    		// has old dir
            try {
                if (extpath.exists()) {
                    // new dir exists, check unsuccessful mark file.
                    File unsuccessfulMarkFile = new File(extpath.getAbsolutePath() + "/_transfer_unfinish.data");
                    if (unsuccessfulMarkFile.exists()) {
                        // found unsuccessful mark file, means not complete data transfer.
                        Log.i("guan", "found dir " + extpath.getAbsolutePath() + " but has unsuccessful mark.");
                        FileUtils.delete(extpath);
                    }
                }
                // A separate check rather than an else, because the delete above may have just
                // removed the folder.
                if (!extpath.exists()) {
                    File srcDir = new File(appInfo.dataDir);

                    long srcDirSize = FileUtils.getSize(srcDir);

                    // Example: with srcDirSize 10,000,000 bytes, free space must exceed 15,242,880
                    // bytes.
                    long freeSpace = FileUtils.getExternalStorageFreeSpace();

                    Log.i("guan", "transfer check: free=" + freeSpace + ", required=" + srcDirSize + " + 5242880");

                    // keep 5MB of headroom beyond the data size
                    if (freeSpace > (5242880L + srcDirSize)) {
                        // has enough free space, transfer!
                        Log.i("guan", "can transfer");
                        // Only records source, destination and state 1 for UpdateManagerBase; no
                        // copying happens here, and msPackageDataDir stays on internal storage.
                        UpdateManagerBase.transferSrcDir = srcDir.getAbsolutePath();
                        UpdateManagerBase.transferDstDir = extpath.getAbsolutePath();
                        UpdateManagerBase.transferState = 1;
                    } else {
                        // not enough free space, using old dir.
                        Log.i("guan", "can not transfer: not enough space");
                    }
                }
            }
            catch (IllegalArgumentException e)
            {
                // An IllegalArgumentException from the checks above skips scheduling and keeps the
                // internal directory.
                Log.i("keke", "DoSetPackageName IllegalArgumentException");
            }
            // end of old dir exists
    	}
    	else
		{
            // has not old dir
            boolean direxist = extpath.exists();
            // An existing folder is accepted without a space check. A missing one must be created
            // by mkdirs and then report more than 5 MB usable; otherwise msPackageDataDir stays
            // the internal dataDir.
            if( direxist ||( !direxist && extpath.mkdirs() && extpath.getUsableSpace() > 5242880L) )
            {
                // exists or created
                msPackageDataDir = extpath.getAbsolutePath();
            }
        }

		Log.i("guan", "new dir = " + Environment.getExternalStoragePublicDirectory( "miniplay/" + msPackageName ).getAbsolutePath());
        Log.i("guan", "msPackageDataDir = " + msPackageDataDir);
	} // end sub

    /****************************************************/
    /************ 图片选择相关 begin *************************/
    /****************************************************/
    private static final int PHOTO_REQUEST_GALLERY = 123;
    /**
     * onActivityResult also forwards every result to the browser, so these request codes are what
     * mark picker results.
     */
    private static final int SELECT_CAMER = 124;
    private static final int CROP_PHOTO = 125;

    /**
     * Picker state lives in statics between ShowImagePicker and onActivityResult. Only one pick is
     * tracked; a new call overwrites it.
     */
    static String s_imagePickerImagePath = null;
    private static boolean mCrop;
    private static int mCropX;
    private static int mCropY;
    private static Uri mTempImageUri;
    private static File tempFile;

    /**
     * Type 1 opens the gallery and type 2 opens the camera writing to tempImage.jpg. Any other
     * type starts nothing yet still returns true. When crop is true, x and y act as both the
     * aspect ratio and the output size.
     */
    public static boolean ShowImagePicker(String targetPath, int type, boolean crop, int x, int y) {
        Log.i("kekeke", "@ShowImagePicker: " + targetPath);

        s_imagePickerImagePath = targetPath;
        mCrop = crop;
        mCropX = x;
        mCropY = y;
        // 声明file对象
        tempFile = new File(Environment.getExternalStorageDirectory(), "tempImage.jpg");
        //若该文件存在
        if (tempFile.exists()) {
            tempFile.delete();
        }
        // Recreated empty so the camera and the cropper write into a fresh file; on failure native
        // code gets -4005 and the method returns false.
        try {
            tempFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            CommonNatives.OnImagePicked(-4005);
            return false;
        }

        // 把文件地址转换成Uri地址
        mTempImageUri = Uri.fromFile(tempFile);

        if (type == 1) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            sBaseActivity.startActivityForResult(intent, PHOTO_REQUEST_GALLERY);
        } else if (type == 2) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera saves the full image into the temp file, which the SELECT_CAMER and
            // CROP_PHOTO branches later decode.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mTempImageUri);
            sBaseActivity.startActivityForResult(intent, SELECT_CAMER);
        }


        return true;
    }

    /**
     * Resolves the gallery Uri to a file path through the MediaStore DATA column, decodes it and
     * re-encodes it as PNG at s_imagePickerImagePath. Status 0 on success, -4002 when writing or
     * compressing throws, -4003 when close throws, -4001 when the query or path lookup throws. A
     * close failure after success sends a second status.
     */
    void OnImagePicked(Uri selectedImage) {
        Log.i("guan", "@OnImagePicked: " + selectedImage.toString());


        try {
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
            String picturePath;
            try {
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                picturePath = cursor.getString(columnIndex);
                Log.i("guan", "picturePath = '" + picturePath + "'");
            } finally {
                // The finally releases the cursor even when reading the path throws; that
                // exception then reaches the outer catch and gives -4001.
                cursor.close();
            }
            // decodeFile returns null for an unreadable file; compress on null then throws inside
            // the inner try, which reports -4002.
            Bitmap bitmap = BitmapFactory.decodeFile(picturePath);

            FileOutputStream out = null;
            try {
                out = new FileOutputStream(s_imagePickerImagePath);
                // PNG is lossless, so the quality 100 has no effect; the boolean result of
                // compress is not checked here.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                CommonNatives.OnImagePicked(0);
            } catch (Exception e) {
                e.printStackTrace();
                CommonNatives.OnImagePicked(-4002);
            } finally {
                try {
                    if (out != null) {
                        out.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    CommonNatives.OnImagePicked(-4003);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            CommonNatives.OnImagePicked(-4001);
        }

    }

    /**
     * Writes an in-memory bitmap (camera thumbnail, decoded temp file or cropped result) as PNG to
     * the target path, after deleting any old file. Reports 0 on success and -4004 when compress
     * returns false. Exceptions give -4002, -4003 or -4001 as in OnImagePicked. A null bitmap
     * throws in compress and yields -4002.
     */
    void OnImagePickedByBitmap(Bitmap bitmap) {

        Log.i("kekeke", "@OnImagePickedByBitmap:" + msPackageDataDir);


        try {
            // mkdir creates only the last level, so photo is made only when
            // <msPackageDataDir>/data/http already exists; the result is not checked.
            File file = new File(msPackageDataDir + "/data/http/photo");
            if (!file.exists()) {
                file.mkdir();
            }

            File image = new File(s_imagePickerImagePath);
            if (image.exists()) {
                image.delete();
            }

            FileOutputStream out = null;
            try {
                Log.i("kekeke", "@OnImagePickedByBitmap new FileOutputStream");
                out = new FileOutputStream(image);
                Log.i("kekeke", "@OnImagePickedByBitmap new end");
                if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                    out.flush();
                    // The stream is closed here and again in finally; closing an already closed
                    // FileOutputStream has no effect.
                    out.close();
                    Log.i("kekeke", "@OnImagePickedByBitmap compress end");
                    CommonNatives.OnImagePicked(0);

                } else {
                    CommonNatives.OnImagePicked(-4004);
                }
            } catch (Exception e) {
                e.printStackTrace();
                CommonNatives.OnImagePicked(-4002);
            } finally {
                try {
                    if (out != null) {
                        out.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    CommonNatives.OnImagePicked(-4003);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            CommonNatives.OnImagePicked(-4001);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Picker results are handled first; every result, whatever its request code, then goes to
        // the browser.
        Log.i("kekeke", "onActivityResult resultCode:" + resultCode + " requestCode:" + requestCode);

        // Any result other than 0 (Activity.RESULT_CANCELED) is processed, so a cancelled pick
        // sends no status to native code.
        if (resultCode != 0) { //等于0说明未选择图片

            if (requestCode == PHOTO_REQUEST_GALLERY) {



                // A gallery result without a data intent is dropped with no status.
                if (data != null) {
                    // 得到图片的全路径
                    Uri selectedImage = data.getData();
                    Log.i("guan", "selectedImage = " + selectedImage );
                    if (mCrop) {
                        cropImage(selectedImage);
                    } else {
                        OnImagePicked(selectedImage);
                    }

                }
            } else if (requestCode == SELECT_CAMER) {             //拍照

                // With crop, the full camera image in the temp file goes to the cropper, which
                // writes back into the same temp Uri.
                if (mCrop) {
                    cropImage(mTempImageUri);
                } else {
                    // The platform only promises a small bitmap in "data" when EXTRA_OUTPUT is
                    // absent, so when none comes back the full image is decoded from the temp
                    // file.
                    Bundle bundle = data != null ? data.getExtras() : null;
                    //获取相机返回的数据，并转换为图片格式
                    Bitmap bitmap = bundle != null ? (Bitmap) bundle.get("data") : null;
                    if (bitmap == null) {
                        bitmap = BitmapFactory.decodeFile(tempFile.getAbsolutePath());
                    }
                    OnImagePickedByBitmap(bitmap);
                }

            } else if (requestCode == CROP_PHOTO) {
                // The cropper wrote into mTempImageUri, so the result is read from tempFile; a
                // null decode is only logged and native code hears nothing.
                Bitmap bm = BitmapFactory.decodeFile(tempFile.getAbsolutePath());
                if (bm != null) {
                    OnImagePickedByBitmap(bm);
                } else {
                    Log.i("kekeke", "CROP_PHOTO bitmap is null");
                }

            }
        }
        // 游戏内浏览器页面发起的分享(如QQ)经此得到结果
        if (mAppPlayBrowser != null) {
            mAppPlayBrowser.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 裁剪图片
     */
    private void cropImage(Uri sourceUri) {
        // Any exception starting the crop activity, such as no handler, is only logged, so native
        // code gets no status. Example: x = y = 200 asks for a square 200x200 output.
        try {
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(sourceUri, "image/*");
            intent.putExtra("crop", "true");

            // 设置宽高比例  宽高设置一样 可以裁剪成正方形
            intent.putExtra("aspectX", mCropX);
            intent.putExtra("aspectY", mCropY);
            //输出图片的分辨率
            intent.putExtra("outputX", mCropX);
            intent.putExtra("outputY", mCropY);

            // 允许缩放
            intent.putExtra("scale", true);

            //是否返回数据
            intent.putExtra("return-data", false);
            //设置裁剪图片的存储路径
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mTempImageUri);

            startActivityForResult(intent, CROP_PHOTO);

        } catch (Exception e) {
            Log.i("kekeke", "cropImage fail");
        }

    }

    /****************************************************/
    /************ 图片选择相关 end   *************************/
    /****************************************************/

    /****************************************************/
    /************ 扫描二维码相关 begin*************************/
    /****************************************************/
    static boolean CheckHasPermission(int apiId) {



        // apiId is not consulted; the method returns true for any input.
        return true;
    }

    /**
     * Returns false without opening when apiid is 300 or more; otherwise starts the scanner
     * activity and returns true without collecting a result here.
     */
    public static boolean ShowCameraQRScanner() {
        if (_GetGameApiId() >= 300) {
            return false;
        }

        Intent myIntent = new Intent(sBaseActivity, CaptureActivity.class);
        sBaseActivity.startActivity(myIntent);

        return true;
    }
    /****************************************************/
    /************ 扫描二维码相关 end *************************/
    /****************************************************/

    /****************************************************/
    /************ 联系人相关 begin *************************/
    /****************************************************/

    //发送短信
    public static boolean SendTextMessage(String phoneNumber, String message) {
        // Opens a messaging app through an smsto: URI with number and body filled in; returns
        // false only when building or starting the intent throws.
        try {
            Log.i("guan", "SendTextMessage: '" + phoneNumber + "', '" + message + "'");
            Intent sendIntent = new Intent (Intent.ACTION_SENDTO);
            sendIntent.setData(Uri.parse("smsto:" + phoneNumber));
            sendIntent.putExtra ("sms_body", message);
            sBaseActivity.startActivity(sendIntent);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }


    /**
     * Indexes the list from the last QueryContactPersons; call it after that query with an index
     * below the returned count, or get() throws.
     */
    public static String GetContactPersonName(int index) {

        return contactPersons.get(index).name;
    }

    public static String GetContactPersonPhone(int index) {
        return contactPersons.get(index).phone;
    }

    /**
     * Deduplicated result of the last successful query; null until QueryContactPersons completes
     * once.
     */
    static ArrayList<ContactPerson> contactPersons = null;

    //查询联系人，返回去重后的数量
    public static int QueryContactPersons() {
        // Same apiid gate as the scanner; returns 0 and leaves any earlier list untouched.
        if (_GetGameApiId() >= 300) {
            return 0;
        }

        try {
            Log.i("guan", "QueryContactPersons");
            ContentResolver resolver = sBaseActivity.getContentResolver();
            ArrayList<ContactPerson> cps = new ArrayList<ContactPerson>();

            String phoneNumber;

            // First source is the phone rows of device contacts; "data1" is the column that
            // Phone.NUMBER names, and rows with an empty number are skipped.
            Cursor phoneCursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);
            if (phoneCursor != null) {

                // 移动到下一行，表示已经准备好了，可以拿出数据了
                while (phoneCursor.moveToNext()) {
                    // 通过游标拿到名字
                    int nameFieldColumnIndex = phoneCursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
                    String name = phoneCursor.getString(nameFieldColumnIndex);
                    phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndex("data1"));

                    if (!TextUtils.isEmpty(phoneNumber)) {

                        ContactPerson cp = new ContactPerson();
                        cp.name = name;
                        cp.phone = phoneNumber;
                        cps.add(cp);
                    }

                }

                phoneCursor.close();
            }

            //SIM卡上的联系人
            Uri localUri = Uri.parse("content://icc/adn");
            // Second source is the SIM contact provider; a null cursor simply skips it, and any
            // exception returns 0 through the outer catch.
            phoneCursor = resolver.query(localUri, null, null, null, null);
            if (phoneCursor != null) {

                // 移动到下一行，表示已经准备好了，可以拿出数据了
                String name;
                while (phoneCursor.moveToNext()) {
                    // 通过游标拿到名字
                    name = phoneCursor.getString(phoneCursor.getColumnIndex("name"));
                    phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndex("number"));

                    if (!TextUtils.isEmpty(phoneNumber)) {

                        ContactPerson cp = new ContactPerson();
                        cp.name = name;
                        cp.phone = phoneNumber;
                        cps.add(cp);
                    }
                }

                phoneCursor.close();

            }

            // Replaced only after both sources were read, so an earlier exception keeps the old
            // list.
            contactPersons = new ArrayList<ContactPerson>();

            // Keeps the first of equal entries by pairwise comparison. Names compare with
            // TextUtils.equals, so two nulls match, and numbers compare as exact text. Example:
            // "Ann" 123 from both phone and SIM is kept once, but "Ann" "+86 123" and "Ann" "123"
            // both stay.
            for (int i = 0; i < cps.size(); i ++ ) {
                ContactPerson cp = cps.get(i);

                boolean b = true;
                for (int j = 0; j < contactPersons.size(); j ++) {
                    ContactPerson cp2 = contactPersons.get(j);
                    if (TextUtils.equals(cp.name, cp2.name) && cp.phone.equals(cp2.phone)) {
                        b = false;
                    }
                }

                if (b == true) {
                    Log.i("guan", "cp: " + cp.name + " = " + cp.phone);
                    contactPersons.add(cp);
                }
            }

            return contactPersons.size();


        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }



    /****************************************************/
    /************ 联系人相关 end *************************/
    /****************************************************/

    public void AdInformServer(int resert) {
        // Native code always hears the result; a pending browser callback receives it once and is
        // then cleared, so a later ad result cannot reach the same page.
        CommonNatives.OnWatchAD(resert);
        if (mBrowserAdCallback != null) {
            mBrowserAdCallback.PlayAdCallback(resert);
            mBrowserAdCallback = null;
        }
    }

    /**
     * Holds at most one pending browser callback; a new ReqSdkAdBrower replaces it.
     */
    OnBrowserAdCallback mBrowserAdCallback = null;

    // 浏览器页面请求广告，广告结束后经AdInformServer回调页面
    public int ReqSdkAdBrower(int pos, OnBrowserAdCallback callback) {
        // Returns 0 without storing the callback when native code says no ad can show at pos;
        // otherwise stores it, requests the ad and returns 1.
        if (!CommonNatives.GetServerCanshowAD(pos)) {
            return 0;
        }
        mBrowserAdCallback = callback;
        CommonNatives.ReqSdkAd(pos);
        return 1;
    }

    /**
     * Current browser overlay, shared by OpenBrowser, CloseBrowser, handleStop and
     * onActivityResult.
     */
    static AppPlayBrowser mAppPlayBrowser = null;

    // 游戏内打开浏览器，x,y,w,h为窗口位置与大小
    public static void OpenBrowser(final String url, final int x, final int y, final int w, final int h) {
        // View work is posted to the UI thread, so this method returns before the browser exists.
        sBaseActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Created once per activity with -1 (MATCH_PARENT) for width and height.
                if (sBaseActivity.mFramelayout == null) {
                    sBaseActivity.mFramelayout = new FrameLayout(sBaseActivity);
                    sBaseActivity.addContentView(sBaseActivity.mFramelayout, new FrameLayout.LayoutParams(-1, -1));
                }
                // 本画面已开着的浏览器先关掉
                if (mAppPlayBrowser != null && mAppPlayBrowser.getView().getContext() == sBaseActivity) {
                    mAppPlayBrowser.stop();
                }
                mAppPlayBrowser = new AppPlayBrowser(sBaseActivity, new AppPlayJsBridge(sBaseActivity)) {
                    // 浏览器自己关闭时(页面或停止按钮)，游戏同CloseBrowser一样放开它
                    @Override
                    protected void handleStop() {
                        super.handleStop();
                        // The identity check keeps an older browser that stops late from clearing
                        // a newer browser's references.
                        if (mAppPlayBrowser == this) {
                            mAppPlayBrowser = null;
                            mbrowserview = null;
                            mbrowser = null;
                        }
                    }
                }.setSize(x, y, w, h).setParentView(sBaseActivity.mFramelayout);
                // The statics are updated after show, so they refer to the browser that is now
                // visible.
                mAppPlayBrowser.loadUrl(url);
                mAppPlayBrowser.show();
                mbrowserview = mAppPlayBrowser.getView();
                mbrowser = mAppPlayBrowser.getWebView();
            }
        });
    }

    public static void CloseBrowser() {
        // Posted to the UI thread. It does nothing when no browser is open, and it clears all
        // three references together, as handleStop does.
        sBaseActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mAppPlayBrowser != null) {
                    mAppPlayBrowser.stop();
                    mAppPlayBrowser = null;
                    mbrowserview = null;
                    mbrowser = null;
                }
            }
        });
    }
    
}
