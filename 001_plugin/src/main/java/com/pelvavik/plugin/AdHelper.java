/*
 * Static helpers for an ad plugin. Three access-ordered caches keyed by string (banner, feed and
 * splash) are created by their put methods and emptied by removeCache and clearCaches, while
 * loadAd checks its input and hands off to a loader chosen by an integer type in the JSON config.
 * The view builders make title, description, button, price, image and close views from pixel
 * sizes, scale text from the width, and pass image URLs to BitmapLoader. Device helpers report the
 * network type (cached in a static field), screen size, dp conversion and cache directory, and
 * open DiskLruCache instances there. Other helpers cover MD5, key-value parsing, JSON pretty
 * printing, Base64 bitmaps, a stack blur, event payloads, an HTTP POST that returns a code, and
 * launching a landing page or a WeChat mini program.
 */
package com.pelvavik.plugin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jakewharton.disklrucache.DiskLruCache;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdHelper
{
	/**
	 * Last label computed by getNetworkType. An empty value or "NULL" is not reused, so a lookup
	 * that failed is tried again on the next call.
	 */
	public static String cachedNetworkType;
	/**
	 * The banner, feed and splash caches are built by their put methods in access order, so each
	 * get moves an entry to the end. Nothing here evicts entries; they leave only through
	 * removeCache or clearCaches. Each field stays null until its first put, and every reader here
	 * checks for that.
	 */
	public static LinkedHashMap bannerCache;
	public static AdSettings config;
	public static LinkedHashMap feedCache;
	public static LinkedHashMap splashCache;

	/**
	 * Joins with commas and no trailing separator: ("a","b","c") gives "a,b,c", one argument comes
	 * back unchanged, and no arguments give "". A null element is appended as the text "null".
	 */
	public static String joinWithComma(String... strArr)
	{
		String strJoin = "";
		if (strArr.length > 0)
		{
			for (int i = 0; i < strArr.length; i++)
			{
				strJoin += strArr[i];
				if (i < strArr.length - 1)
				{
					strJoin += ",";
				}
			}
		}
		return strJoin;
	}

	/**
	 * Starts the activity named by ActivityConstants in this package, passing a landing-page
	 * marker and the URL from str2. Returns true once startActivity returns, and false if anything
	 * throws, for example when no matching activity exists.
	 */
	public static boolean launchLandingPage(Context context, String str, String str2)
	{
		boolean launched = false;

		try
		{
			Intent intent = new Intent();
			intent.putExtra("intentKey", "landingPage");
			intent.setClassName(context.getPackageName(), ActivityConstants.activityClassName);
			boolean titleEmpty = TextUtils.isEmpty(null);
			if (!titleEmpty)
			{
				intent.putExtra(IntentKeys.keyTitle, (String) null);
			}
			intent.putExtra(IntentKeys.keyUrl, str2);
			// 268435456 is FLAG_ACTIVITY_NEW_TASK, which Android requires when the context is not
			// an Activity, such as an application context.
			intent.setFlags(268435456);
			context.startActivity(intent);
			return true;
		}
		catch (Throwable th)
		{
			return launched;
		}
	}

	/**
	 * Registers the shared ActivityTracker callbacks on the Application once per process, guarded
	 * by the registered flag. Every call, even one made after registration, stores the application
	 * context in AdSdkHelper.hostContext.
	 */
	public static void registerLifecycle(@NonNull Context context)
	{
		Application application;
		Context applicationContext = context.getApplicationContext();
		if (!ActivityTracker.registered.get())
		{
			// The flag is set before registering so a second call skips this block. The failure
			// paths below reset it so a later call can try again.
			ActivityTracker.registered.set(true);
			if (applicationContext instanceof Application)
			{
				application = (Application) applicationContext;
			}
			else
			{
				try
				{
					// When the application context is not an Application, the Application is
					// fetched through the hidden ActivityThread class. Any reflection failure or a
					// null result resets the flag and ends in NullPointerException.
					Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
					Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
					Object app = activityThreadClass.getMethod("getApplication").invoke(activityThread);
					if (app == null)
					{
						throw new NullPointerException("u should init first");
					}
					application = (Application) app;
				}
				catch (Exception e)
				{
					ActivityTracker.registered.set(false);
					throw new NullPointerException("u should init first");
				}
			}
			if (application == null)
			{
				ActivityTracker.registered.set(false);
			}
			else
			{
				LifecycleCallbacks lifecycleCallbacks = ActivityTracker.callbacks;
				// Unregistering first means the same callbacks object is never added twice to the
				// Application.
				application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
				application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
			}
		}
		AdSdkHelper.hostContext = context.getApplicationContext().getApplicationContext();
	}

	/**
	 * Hashes the string's bytes in the default charset. The %032x format pads with leading zeros,
	 * so the hex result is 32 characters even when the digest starts with zero bytes. Any
	 * exception, including one from a null argument, gives "".
	 */
	public static String md5(String str)
	{
		String hash = "";
		try
		{
			MessageDigest messageDigest = MessageDigest.getInstance("MD5");
			messageDigest.update(str.getBytes());
			hash = String.format("%1$032x", new BigInteger(1, messageDigest.digest()));
		}
		catch (Exception ignored)
		{
		}
		return hash;
	}

	/**
	 * Splits on semicolons, then splits each entry at its first colon and trims both sides, so "a:
	 * 1; b:x:y" gives {a=1, b=x:y}. Entries without a colon are skipped, and a later duplicate key
	 * overwrites an earlier one. Returns null for empty input, an empty result or any failure.
	 */
	public static Map parseKeyValues(String str)
	{
		try
		{
			if (!TextUtils.isEmpty(str))
			{
				HashMap map = new HashMap();
				if (str.contains(";"))
				{
					for (String entry : str.split(";"))
					{
						String trimmed = entry.trim();
						if (!TextUtils.isEmpty(trimmed) && trimmed.contains(":"))
						{
							int separator = trimmed.indexOf(":");
							map.put(trimmed.substring(0, separator).trim(), trimmed.substring(separator + 1).trim());
						}
					}
				}
				else
				{
					// Without a semicolon the string must contain a colon. For "abc" indexOf gives
					// -1, substring throws, and the catch below turns that into null.
					int separator = str.indexOf(":");
					map.put(str.substring(0, separator).trim(), str.substring(separator + 1).trim());
				}
				if (map.size() > 0)
				{
					return map;
				}
			}
		}
		catch (Throwable e)
		{
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Removes the key from all three caches. An empty key is ignored, and so is a cache that has
	 * not been created yet.
	 */
	public static void removeCache(String key)
	{
		if (!TextUtils.isEmpty(key))
		{
			LinkedHashMap feed = feedCache;
			if (feed != null)
			{
				feed.remove(key);
			}
			LinkedHashMap banner = bannerCache;
			if (banner != null)
			{
				banner.remove(key);
			}
			LinkedHashMap splash = splashCache;
			if (splash != null)
			{
				splash.remove(key);
			}
		}
	}

	/**
	 * Builds a one-line black title, ellipsized at the end. Text size is 2.5% of wPx in scaled
	 * pixels, so wPx 400 gives 10sp. An empty title leaves the view blank.
	 */
	public static TextView buildTitleView(Context context, AdParams adParams, int wPx, int hPx)
	{
		TextView tvTitle = new TextView(context);
		if (!TextUtils.isEmpty(adParams.getTitle()))
		{
			tvTitle.setText(adParams.getTitle());
		}
		tvTitle.setMaxLines(1);
		tvTitle.setEllipsize(TextUtils.TruncateAt.END);
		tvTitle.setTextColor(0xFF000000);
		tvTitle.setTextSize((float) wPx * 0.025f);
		tvTitle.setLayoutParams(new ViewGroup.LayoutParams(wPx, hPx));
		tvTitle.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		return tvTitle;
	}

	/**
	 * Puts the params' video view into a holder that is full width, wraps its height and is
	 * centered, inside a frame of wPx by hPx. Returns null when there is no video view.
	 */
	public static FrameLayout buildCustomView(Context context, AdParams adParams, int wPx, int hPx)
	{
		FrameLayout frameLayout = new FrameLayout(context);
		frameLayout.setLayoutParams(new ViewGroup.LayoutParams(wPx, hPx));
		FrameLayout contentLayout = new FrameLayout(context);
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, -2);
		lp.gravity = Gravity.CENTER;
		contentLayout.setLayoutParams(lp);
		frameLayout.addView(contentLayout);
		View view = adParams.getVideoView();
		if (view != null)
		{
			// A view can have only one parent and addView throws if it still has one, so the view
			// is first detached from any earlier container.
			if (view.getParent() != null)
			{
				((ViewGroup) view.getParent()).removeView(view);
			}
			contentLayout.addView(view);
			return frameLayout;
		}
		return null;
	}

	public static FrameLayout createSizedFrameLayout(Context context, int width, int height)
	{
		FrameLayout frameLayout = new FrameLayout(context);
		frameLayout.setLayoutParams(new ViewGroup.LayoutParams(width, height));
		return frameLayout;
	}

	/**
	 * Empties whichever caches exist. The map objects stay, so later puts reuse them.
	 */
	public static void clearCaches()
	{
		LinkedHashMap feed = feedCache;
		if (feed != null && feed.size() > 0)
		{
			feedCache.clear();
		}
		LinkedHashMap banner = bannerCache;
		if (banner != null && banner.size() > 0)
		{
			bannerCache.clear();
		}
		LinkedHashMap splash = splashCache;
		if (splash != null && splash.size() > 0)
		{
			splashCache.clear();
		}
	}

	/**
	 * Returns "WIFI", "2G", "3G", "4G", "5G" or "NULL" and stores the answer in cachedNetworkType.
	 * Without network-state permission or an available network the answer is "NULL", and any
	 * exception also gives "NULL".
	 */
	public static String getNetworkType(Context context)
	{
		String result = "NULL";
		try
		{
			if (!TextUtils.isEmpty(cachedNetworkType) && !"NULL".equals(cachedNetworkType))
			{
				return cachedNetworkType;
			}
			if (!PermissionChecker.hasPermission(context, "android.permission.ACCESS_NETWORK_STATE"))
			{
				cachedNetworkType = "NULL";
				return "NULL";
			}
			ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
			boolean isWifi = false;
			if (connectivityManager != null)
			{
				if (!isNetworkAvailable(connectivityManager))
				{
					cachedNetworkType = "NULL";
					return "NULL";
				}
				// On API 23 and above, Wi-Fi is read from the active network's capabilities
				// (transport 1). Older versions ask whether the Wi-Fi network info is connected or
				// connecting.
				if (Build.VERSION.SDK_INT >= 23)
				{
					Network activeNetwork = connectivityManager.getActiveNetwork();
					if (activeNetwork != null)
					{
						NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
						isWifi = networkCapabilities != null ? networkCapabilities.hasTransport(1) : false;
					}
				}
				else
				{
					NetworkInfo networkInfo = connectivityManager.getNetworkInfo(1);
					if (networkInfo != null && networkInfo.isConnectedOrConnecting())
					{
						isWifi = true;
					}
				}
				if (isWifi)
				{
					cachedNetworkType = "WIFI";
					return "WIFI";
				}
			}
			// Cellular path: from API 30 the data network type is read only with phone-state
			// permission or carrier privileges. Earlier versions call the older getNetworkType.
			TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
			int networkType = 0;
			if (telephonyManager != null)
			{
				if (Build.VERSION.SDK_INT >= 30)
				{
					if (PermissionChecker.hasPermission(context, "android.permission.READ_PHONE_STATE") || telephonyManager.hasCarrierPrivileges())
					{
						networkType = telephonyManager.getDataNetworkType();
					}
				}
				else
				{
					networkType = telephonyManager.getNetworkType();
				}
			}
			// Type 0 means unknown. From API 30 it is reported as "NULL" at once, while earlier
			// versions fall back to the subtype of the active network info.
			if (networkType == 0)
			{
				if (Build.VERSION.SDK_INT >= 30)
				{
					result = "NULL";
					cachedNetworkType = result;
					return result;
				}
				if (connectivityManager != null)
				{
					NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
					if (activeNetworkInfo != null)
					{
						networkType = activeNetworkInfo.getSubtype();
					}
				}
			}
			// Groups TelephonyManager network-type codes by generation: 13 (LTE) maps to "4G" and
			// 20 (NR) to "5G". Any code not listed, including 0, gives "NULL".
			switch (networkType)
			{
				case 1:
				case 2:
				case 4:
				case 7:
				case 11:
					result = "2G";
					break;
				case 3:
				case 5:
				case 6:
				case 8:
				case 9:
				case 10:
				case 12:
				case 14:
				case 15:
					result = "3G";
					break;
				case 13:
				case 18:
				case 19:
					result = "4G";
					break;
				case 20:
					result = "5G";
					break;
				default:
					result = "NULL";
					break;
			}
			cachedNetworkType = result;
			return result;
		}
		catch (Exception ignored)
		{
			cachedNetworkType = "NULL";
			return "NULL";
		}
	}

	public static FrameLayout createFrameLayout(Context context, int width, int height)
	{
		FrameLayout frameLayout = new FrameLayout(context);
		frameLayout.setLayoutParams(new ViewGroup.LayoutParams(width, height));
		return frameLayout;
	}

	public static LinearLayout createHorizontalLayout(Context context, int width, int height)
	{
		LinearLayout horizontalLayout = new LinearLayout(context);
		horizontalLayout.setLayoutParams(new ViewGroup.LayoutParams(width, height));
		horizontalLayout.setOrientation(LinearLayout.HORIZONTAL);
		horizontalLayout.setGravity(Gravity.CENTER);
		return horizontalLayout;
	}

	/**
	 * Returns a blurred copy shrunk by scale in each dimension. A scale of 0 or less becomes 10,
	 * so a 400x300 bitmap gives a 40x30 result. The scaled width and height must each be at least
	 * 1, or createScaledBitmap throws.
	 */
	public static Bitmap blurBitmap(Bitmap bitmap, int scale)
	{
		if (scale <= 0)
		{
			scale = 10;
		}
		// downscale first, then run a stack blur with a radius of 8 on the small bitmap
		Bitmap scaled = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / scale, bitmap.getHeight() / scale, false);
		int width = scaled.getWidth();
		int height = scaled.getHeight();
		int pixelCount = width * height;
		int[] pixels = new int[pixelCount];
		scaled.getPixels(pixels, 0, width, 0, 0, width, height);
		int widthMax = width - 1;
		int heightMax = height - 1;
		// The horizontal pass writes into these per-channel arrays; the vertical pass reads them
		// and writes the result back into pixels.
		int[] reds = new int[pixelCount];
		int[] greens = new int[pixelCount];
		int[] blues = new int[pixelCount];
		// Clamped source positions, filled in the first row (and in the first column for the
		// second pass) and reused for all later rows or columns.
		int[] limits = new int[Math.max(width, height)];
		// lookup table dividing the weighted sums by 81, the sum of the kernel weights
		int[] divide = new int[20736];
		// The largest weighted sum is 255 * 81 = 20655, which is below the table's 20736 entries,
		// so every lookup stays in range.
		for (int i = 0; i < 20736; i++)
		{
			divide[i] = i / 81;
		}
		// Ring buffer of 17 pixels (8 on each side plus the center), each holding red, green and
		// blue.
		int[][] stack = (int[][]) Array.newInstance(int.class, new int[]{17, 3});
		int rowOffset = 0;
		int index = 0;
		for (int y = 0; y < height; y++)
		{
			int redIn = 0;
			int greenIn = 0;
			int blueIn = 0;
			int redOut = 0;
			int greenOut = 0;
			int blueOut = 0;
			int redSum = 0;
			int greenSum = 0;
			int blueSum = 0;
			// Fills the window for the first pixel of the row. Positions left of the row repeat
			// that first pixel, so with weights 9-|k| it counts 9+8+...+1 = 45 of the 81. The out
			// sums hold the center and left half, and the in sums hold the right half.
			for (int k = -8; k <= 8; k++)
			{
				int pixel = pixels[index + Math.min(widthMax, Math.max(k, 0))];
				int[] entry = stack[k + 8];
				entry[0] = (0xff0000 & pixel) >> 16;
				entry[1] = (0xff00 & pixel) >> 8;
				entry[2] = pixel & 0xff;
				int weight = 9 - Math.abs(k);
				redSum += entry[0] * weight;
				greenSum += entry[1] * weight;
				blueSum += entry[2] * weight;
				if (k > 0)
				{
					redIn += entry[0];
					greenIn += entry[1];
					blueIn += entry[2];
				}
				else
				{
					redOut += entry[0];
					greenOut += entry[1];
					blueOut += entry[2];
				}
			}
			int stackPointer = 8;
			for (int x = 0; x < width; x++)
			{
				// Writes the current average, then slides the window one pixel. It subtracts the
				// left half from the sum and removes the oldest slot (slot 0 when the pointer is
				// 8) from that half. It overwrites that slot with the pixel 9 to the right,
				// clamped to the row end, and adds it to the right half. It adds the right half to
				// the sum, then moves the new center from the right half to the left.
				reds[index] = divide[redSum];
				greens[index] = divide[greenSum];
				blues[index] = divide[blueSum];
				redSum -= redOut;
				greenSum -= greenOut;
				blueSum -= blueOut;
				int[] entry = stack[(stackPointer - 8 + 17) % 17];
				redOut -= entry[0];
				greenOut -= entry[1];
				blueOut -= entry[2];
				if (y == 0)
				{
					limits[x] = Math.min(x + 8 + 1, widthMax);
				}
				int pixel = pixels[rowOffset + limits[x]];
				entry[0] = (0xff0000 & pixel) >> 16;
				entry[1] = (0xff00 & pixel) >> 8;
				entry[2] = pixel & 0xff;
				redIn += entry[0];
				greenIn += entry[1];
				blueIn += entry[2];
				redSum += redIn;
				greenSum += greenIn;
				blueSum += blueIn;
				stackPointer = (stackPointer + 1) % 17;
				entry = stack[stackPointer % 17];
				redOut += entry[0];
				greenOut += entry[1];
				blueOut += entry[2];
				redIn -= entry[0];
				greenIn -= entry[1];
				blueIn -= entry[2];
				index++;
			}
			rowOffset += width;
		}
		for (int x = 0; x < width; x++)
		{
			// Starts 8 rows above the top. Math.max(0, ...) clamps those positions to row 0, so
			// the top row repeats the way the left edge did.
			int rowStart = -8 * width;
			int redIn = 0;
			int greenIn = 0;
			int blueIn = 0;
			int redOut = 0;
			int greenOut = 0;
			int blueOut = 0;
			int redSum = 0;
			int greenSum = 0;
			int blueSum = 0;
			for (int k = -8; k <= 8; k++)
			{
				int source = Math.max(0, rowStart) + x;
				int[] entry = stack[k + 8];
				entry[0] = reds[source];
				entry[1] = greens[source];
				entry[2] = blues[source];
				int weight = 9 - Math.abs(k);
				redSum += reds[source] * weight;
				greenSum += greens[source] * weight;
				blueSum += blues[source] * weight;
				if (k > 0)
				{
					redIn += entry[0];
					greenIn += entry[1];
					blueIn += entry[2];
				}
				else
				{
					redOut += entry[0];
					greenOut += entry[1];
					blueOut += entry[2];
				}
				// Stops moving down once k reaches heightMax, so in bitmaps with fewer than 9 rows
				// the window positions past the bottom repeat the last row.
				if (k < heightMax)
				{
					rowStart += width;
				}
			}
			int target = x;
			int stackPointer = 8;
			for (int y = 0; y < height; y++)
			{
				// Keeps each pixel's original alpha and replaces its color channels with the
				// vertical average.
				pixels[target] = (0xff000000 & pixels[target]) | (divide[redSum] << 16) | (divide[greenSum] << 8) | divide[blueSum];
				redSum -= redOut;
				greenSum -= greenOut;
				blueSum -= blueOut;
				int[] entry = stack[(stackPointer - 8 + 17) % 17];
				redOut -= entry[0];
				greenOut -= entry[1];
				blueOut -= entry[2];
				if (x == 0)
				{
					// As in the horizontal pass, the incoming row is 9 below, clamped to the last
					// row, and stored as an offset into the arrays.
					limits[y] = Math.min(y + 9, heightMax) * width;
				}
				int source = limits[y] + x;
				entry[0] = reds[source];
				entry[1] = greens[source];
				entry[2] = blues[source];
				redIn += entry[0];
				greenIn += entry[1];
				blueIn += entry[2];
				redSum += redIn;
				greenSum += greenIn;
				blueSum += blueIn;
				stackPointer = (stackPointer + 1) % 17;
				entry = stack[stackPointer];
				redOut += entry[0];
				greenOut += entry[1];
				blueOut += entry[2];
				redIn -= entry[0];
				greenIn -= entry[1];
				blueIn -= entry[2];
				target += width;
			}
		}
		scaled.setPixels(pixels, 0, width, 0, 0, width, height);
		return scaled;
	}

	/**
	 * Decodes standard Base64 into a bitmap. Returns null for empty input, invalid Base64, or
	 * bytes BitmapFactory cannot decode.
	 */
	public static Bitmap decodeBase64Bitmap(String data)
	{
		try
		{
			if (!TextUtils.isEmpty(data))
			{
				byte[] decoded = Base64.decode(data, 0);
				if (decoded != null && decoded.length > 0)
				{
					return BitmapFactory.decodeByteArray(decoded, 0, decoded.length);
				}
			}
		}
		catch (Exception ignored)
		{
		}
		return null;
	}

	/**
	 * Sizes the view to fit the image into wPx by hPx, then passes the image URL to BitmapLoader
	 * with an ImageViewTarget for this view. Without an image URL it returns null, even though the
	 * view was built. A width or height that is not positive just fills the slot.
	 */
	public static ImageView buildImageView(Context context, AdParams adParams, int wPx, int hPx)
	{
		ImageView imageView = new ImageView(context);
		int imageWidth = adParams.getWidth();
		int imageHeight = adParams.getHeight();
		if (imageWidth <= 0 || imageHeight <= 0)
		{
			imageView.setLayoutParams(new ViewGroup.LayoutParams(wPx, hPx));
		}
		else
		{
			// fit the image into the slot while keeping its aspect ratio
			float ratio = (float) imageWidth / imageHeight;
			// An image wider than the slot fills the width: 1200x600 (ratio 2.0) in 600x400 (ratio
			// 1.5) gives 600x300. Otherwise it fills the height, so 400x800 (ratio 0.5) gives
			// 200x400.
			if (ratio > (float) wPx / hPx)
			{
				imageView.setLayoutParams(new ViewGroup.LayoutParams(wPx, (int) (wPx / ratio)));
			}
			else
			{
				imageView.setLayoutParams(new ViewGroup.LayoutParams((int) (ratio * hPx), hPx));
			}
		}
		if (!TextUtils.isEmpty(adParams.getImageUrl()))
		{
			String imageUrl = adParams.getImageUrl();
			if (!TextUtils.isEmpty(imageUrl))
			{
				BitmapLoader request = new BitmapLoader();
				request.url = imageUrl;
				request.listener = new ImageViewTarget(imageView);
				BitmapLoader.loadBitmap(request);
			}
		}
		else
		{
			return null;
		}
		return imageView;
	}

	public static Bitmap decodeBase64Image(String s)
	{
		try
		{
			if (!TextUtils.isEmpty(s))
			{
				byte[] decoded = Base64.decode(s, 0);
				if (decoded != null && decoded.length > 0)
				{
					return BitmapFactory.decodeByteArray(decoded, 0, decoded.length);
				}
			}
		}
		catch (Exception ignored)
		{
		}
		return null;
	}

	public static int getScreenWidth(Context context)
	{
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	/**
	 * Outside strings it adds a newline plus one tab per nesting level after each opening bracket
	 * and comma, and before each closing bracket. So {"a":[1,2]} becomes the lines {, tab "a":[,
	 * two tabs 1,, two tabs 2, tab ], and }. Null or empty input gives "".
	 */
	public static String formatJson(String json)
	{
		String formatted = "";
		try
		{
			if (json != null && !"".equals(json))
			{
				StringBuilder builder = new StringBuilder();
				boolean inString = false;
				int indent = 0;
				char previous = '\0';
				for (int i = 0; i < json.length(); i++)
				{
					char current = json.charAt(i);
					switch (current)
					{
						case '"':
							// A quote right after a backslash is escaped and does not toggle
							// string state. previous still records the backslash even though it is
							// not copied.
							if (previous != '\\')
							{
								inString = !inString;
							}
							builder.append(current);
							break;
						case ',':
							builder.append(current);
							if (previous != '\\' && !inString)
							{
								builder.append('\n');
								appendTabs(builder, indent);
							}
							break;
						case '{':
						case '[':
							builder.append(current);
							if (!inString)
							{
								builder.append('\n');
								indent++;
								appendTabs(builder, indent);
							}
							break;
						case '}':
						case ']':
							if (!inString)
							{
								builder.append('\n');
								// Extra closing brackets can push indent below zero; appendTabs
								// then writes no tabs.
								indent--;
								appendTabs(builder, indent);
							}
							builder.append(current);
							break;
						case '\\':
							// backslashes are not copied to the output
							break;
						default:
							builder.append(current);
							break;
					}
					previous = current;
				}
				formatted = builder.toString();
			}
			else
			{
				formatted = "";
			}
		}
		catch (Exception ignored)
		{
		}
		return formatted;
	}

	public static LinearLayout createRowLayout(Context context, int width, int height)
	{
		LinearLayout rowLayout = new LinearLayout(context);
		rowLayout.setLayoutParams(new ViewGroup.LayoutParams(width, height));
		rowLayout.setOrientation(LinearLayout.HORIZONTAL);
		rowLayout.setGravity(Gravity.CENTER);
		return rowLayout;
	}

	public static ImageView buildAdImage(Context context, AdParams adParams, int width, int height)
	{
		ImageView view = new ImageView(context);
		view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
		String iconUrl = adParams.getIconUrl();
		if (!TextUtils.isEmpty(iconUrl))
		{
			BitmapLoader request = new BitmapLoader();
			request.url = iconUrl;
			request.listener = new ImageViewTarget(view);
			BitmapLoader.loadBitmap(request);
		}
		return view;
	}

	public static LinearLayout createVerticalLayout(Context context, int wPx, int hPx)
	{
		LinearLayout linearLayout = new LinearLayout(context);
		linearLayout.setLayoutParams(new ViewGroup.LayoutParams(wPx, hPx));
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		linearLayout.setGravity(Gravity.CENTER);
		return linearLayout;
	}

	// The title over the description, in a column of the given size.
	public static LinearLayout createInfoBlock(Context context, AdParams adParams, int wPx, int hPx)
	{
		LinearLayout block = createVerticalLayout(context, wPx, hPx);
		block.addView(buildTitleView(context, adParams, wPx, -2));
		block.addView(buildSubtitleView(context, adParams, wPx, -2));
		return block;
	}

	/**
	 * Returns the cached listener, or null when the cache is missing or the key is empty or
	 * absent. The get also moves the entry to the end of the access order.
	 */
	public static RewardVideoAdListener getFeedAd(String key)
	{
		return (feedCache == null || TextUtils.isEmpty(key) || !feedCache.containsKey(key))
			? null :
			(RewardVideoAdListener) feedCache.get(key);
	}

	/**
	 * One-line description in gray (-7829368 is 0xFF888888), sized at 2.5% of wPx like the title.
	 */
	public static TextView buildSubtitleView(Context context, AdParams adParams, int wPx, int hPx)
	{
		TextView tvSubTitle = new TextView(context);
		if (!TextUtils.isEmpty(adParams.getDescription()))
		{
			tvSubTitle.setText(adParams.getDescription());
		}
		tvSubTitle.setMaxLines(1);
		tvSubTitle.setEllipsize(TextUtils.TruncateAt.END);
		tvSubTitle.setTextColor(-7829368);
		tvSubTitle.setTextSize((float) wPx * 0.025f);
		tvSubTitle.setLayoutParams(new ViewGroup.LayoutParams(wPx, hPx));
		tvSubTitle.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		return tvSubTitle;
	}

	/**
	 * Button text size is 1.5% of wPx and the corner radius 1.6%, truncated, so wPx 500 gives
	 * 7.5sp and radius 8. A ButtonTextListener on this view is set as the params' listener.
	 */
	public static TextView buildButtonView(Context context, AdParams adParams, int wPx, int hPx)
	{
		TextView tvButton = new TextView(context);
		if (!TextUtils.isEmpty(adParams.getButtonText()))
		{
			tvButton.setText(adParams.getButtonText());
		}
		adParams.setListener(new ButtonTextListener(tvButton));
		float width = wPx;
		tvButton.setTextSize(0.015f * width);
		tvButton.setTextColor(-1);
		tvButton.setBackground(createRoundedDrawable((int) (width * 0.016f), Color.parseColor("#ff6425")));
		tvButton.setLayoutParams(new ViewGroup.LayoutParams(wPx, hPx));
		tvButton.setGravity(Gravity.CENTER);
		return tvButton;
	}

	/**
	 * setShape(0) is GradientDrawable.RECTANGLE, with the same radius on all four corners. Returns
	 * null if building the drawable throws.
	 */
	public static GradientDrawable createRoundedDrawable(int radius, int color)
	{
		GradientDrawable fallback = null;
		try
		{
			GradientDrawable drawable = new GradientDrawable();
			drawable.setShape(0);
			drawable.setCornerRadius((float) radius);
			drawable.setColor(color);
			return drawable;
		}
		catch (Exception ignored)
		{
			return fallback;
		}
	}

	/**
	 * Shows the params' button text in red at 5.5% of wPx, and sets a PriceTextListener on this
	 * view as the params' listener.
	 */
	public static TextView buildPriceView(Context context, AdParams adParams, int wPx, int hPx)
	{
		TextView tvPrice = new TextView(context);
		if (!TextUtils.isEmpty(adParams.getButtonText()))
		{
			tvPrice.setText(adParams.getButtonText());
		}
		adParams.setListener(new PriceTextListener(tvPrice));
		tvPrice.setTextSize((float) wPx * 0.055f);
		tvPrice.setTextColor(-65536);
		tvPrice.setLayoutParams(new ViewGroup.LayoutParams(wPx, hPx));
		tvPrice.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		return tvPrice;
	}

	/**
	 * Unit 1 is dip: the value is multiplied by display density and truncated, so 10dp at density
	 * 2.75 gives 27.
	 */
	public static int dpToPx(Context context, float dp)
	{
		return (int) TypedValue.applyDimension(1, dp, context.getResources().getDisplayMetrics());
	}

	/**
	 * Publishes PluginBridge's class name and the names of three overloads of its method "a" as
	 * system properties keyed pid+1 to pid+4, so pid 1000 gives keys "1001" to "1004". Returns
	 * false if any overload is missing; properties set before the failure stay set.
	 */
	public static boolean registerReflectionNames(Runnable runnable)
	{
		boolean z = true;
		int pid = android.os.Process.myPid();
		System.setProperty(String.valueOf(pid + 1), PluginBridge.class.getName());
		try
		{
			Method contextTwoStringsMethod = PluginBridge.class.getDeclaredMethod("a", Context.class, String.class, String.class);
			System.setProperty(String.valueOf(pid + 2), contextTwoStringsMethod.getName());
			Method contextStringMethod = PluginBridge.class.getDeclaredMethod("a", Context.class, String.class);
			System.setProperty(String.valueOf(pid + 3), contextStringMethod.getName());
			Method activityMethod = PluginBridge.class.getDeclaredMethod("a", Activity.class);
			System.setProperty(String.valueOf(pid + 4), activityMethod.getName());
		}
		catch (Throwable ignored)
		{
			z = false;
		}
		return z;
	}

	public static void startWrappedActivity(Context context, Intent intent)
	{
		ActivityUtils.startActivity(context, intent);
	}

	/**
	 * Chooses a loader by the integer under EncodedStrings.encodedValueL: 2 banner, 3
	 * interstitial, 4 TemplateAdProvider, 5 AdLoaderFactory, 6 reward. Null params or a null
	 * context report 9201 first. A missing key reads as 0 and, like any other unlisted value,
	 * reports 9202. jSONObject and adViewCallbacks must not be null.
	 */
	public static void loadAd(Context context, JSONObject jSONObject, AdParams adParams, AdViewCallbacks adViewCallbacks)
	{
		ArrayList<AdParams> arrayList = new ArrayList<>();
		if (adParams != null)
		{
			arrayList.add(adParams);
		}
		if (arrayList.isEmpty())
		{
			adViewCallbacks.onAdError(9201, "广告加载失败");
			return;
		}
		if (context == null)
		{
			adViewCallbacks.onAdError(9201, "广告加载失败");
			return;
		}
		switch (jSONObject.optInt(EncodedStrings.encodedValueL))
		{
			case 2:
				new BannerLoader(context, jSONObject, adViewCallbacks).load(arrayList);
				break;
			case 3:
				new InterstitialLoader(context, jSONObject, adViewCallbacks).load(arrayList);
				break;
			case 4:
				new TemplateAdProvider(context, jSONObject, adViewCallbacks).load(arrayList);
				break;
			case 5:
				new AdLoaderFactory(context, jSONObject, adViewCallbacks).load(arrayList);
				break;
			case 6:
				new RewardLoader(context, jSONObject, adViewCallbacks).load(arrayList);
				break;
			default:
				adViewCallbacks.onAdError(9202, "广告类型加载失败");
				break;
		}
	}

	/**
	 * Creates the access-ordered splash cache on first use even if nothing gets stored, then
	 * stores the entry only when the key is non-empty and the config non-null.
	 */
	public static void putSplashCache(String str, AdConfig adConfig)
	{
		if (splashCache == null)
		{
			splashCache = new LinkedHashMap(16, 0.75f, true);
		}
		if (!TextUtils.isEmpty(str) && adConfig != null)
		{
			splashCache.put(str, adConfig);
		}
	}

	/**
	 * Uses app-specific external storage when it is mounted and either write permission is granted
	 * or the API is 19 or higher, where that directory needs no permission. Otherwise it uses a
	 * private internal directory from getDir. Modes 1 and 0 give the same location.
	 */
	public static File resolveCacheFile(Context context, String cacheType, String type)
	{
		int mode = "mounted".equals(Environment.getExternalStorageState()) ?
			(context.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == 0 ?
				1 :
				(Build.VERSION.SDK_INT >= 19 ? 0 : -1)) :
			-1;
		return mode >= 0 ? new File(context.getExternalFilesDir(cacheType), type) : new File(context.getDir(cacheType, 0), type);
	}

	public static void appendTabs(StringBuilder builder, int count)
	{
		try
		{
			for (int i = 0; i < count; i++)
			{
				builder.append('\t');
			}
		}
		catch (Exception ignored)
		{
		}
	}

	/**
	 * Builds a CardLayout from the params and style and gives it layout params of width by height.
	 */
	public static CardLayout createAdView(Context context, AdParams config, int width, int height, int style)
	{
		CardLayout cardLayout = new CardLayout(context, config, width, height, style);
		cardLayout.setLayoutParams(new ViewGroup.LayoutParams(width, height));
		return cardLayout;
	}

	/**
	 * Returns true only when sendReq reports success. An empty username or appId, a class named by
	 * StartupInit.token that cannot be loaded, or any throwable gives false. The path is set only
	 * when non-empty.
	 */
	public static boolean launchMiniProgram(Context context, String appId, String username, String path)
	{
		boolean result = false;
		try
		{
			if (TextUtils.isEmpty(username))
			{
				return false;
			}
			boolean hasWeChat = false;
			try
			{
				Class.forName(StartupInit.token);
				hasWeChat = true;
			}
			catch (Exception ignored)
			{
			}
			if (hasWeChat && !TextUtils.isEmpty(appId))
			{
				IWXAPI wxApi = WXAPIFactory.createWXAPI(context, appId, false);
				WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
				req.userName = username;
				if (!TextUtils.isEmpty(path))
				{
					req.path = path;
				}
				result = wxApi.sendReq(req);
			}
		}
		catch (Throwable ignored)
		{
		}
		return result;
	}

	/**
	 * Creates the access-ordered banner cache on first use, then stores the entry only when the
	 * key is non-empty and adInfo is non-null.
	 */
	public static void putBannerCache(String key, AdInfo adInfo)
	{
		if (bannerCache == null)
		{
			bannerCache = new LinkedHashMap(16, 0.75f, true);
		}
		if (!TextUtils.isEmpty(key) && adInfo != null)
		{
			bannerCache.put(key, adInfo);
		}
	}

	public static int getScreenHeight(Context context)
	{
		return context.getResources().getDisplayMetrics().heightPixels;
	}

	/**
	 * Makes a square close button whose side is the smaller of wPx and hPx, so 60 by 40 gives 40
	 * by 40. Clicks go to an AdCloseClickListener holding the given listener.
	 */
	public static CloseCrossView createCloseButton(Context context, int wPx, int hPx, RewardAdListener rewardAdListener)
	{
		CloseCrossView closeButtonView = new CloseCrossView(context, null, 0);
		closeButtonView.setOnClickListener(new AdCloseClickListener(rewardAdListener));
		int size = Math.min(wPx, hPx);
		closeButtonView.setCloseSize(size);
		closeButtonView.setLayoutParams(new ViewGroup.LayoutParams(size, size));
		return closeButtonView;
	}

	/**
	 * Opens a disk cache in the "cache" directory from resolveCacheFile: type 2 uses "image", type
	 * 1 uses "video", and any other type returns null. It uses app version 0, one value per entry
	 * and at most 104857600 bytes (100 MiB). An IOException also gives null.
	 */
	public static DiskLruCache openDiskCache(Context context, int type)
	{
		DiskLruCache diskLruCache = null;
		String uniqueName = type == 2 ? "image" : type == 1 ? "video" : null;
		if (uniqueName != null)
		{
			try
			{
				diskLruCache = DiskLruCache.open(resolveCacheFile(context, "cache", uniqueName), 0, 1, 104857600L);
			}
			catch (IOException ignored)
			{
			}
		}
		return diskLruCache;
	}

	public static String toApkName(String name)
	{
		return name + ".apk";
	}

	/**
	 * Creates the access-ordered feed cache on first use, then stores the listener only when the
	 * key is non-empty and the listener non-null.
	 */
	public static void putFeedCache(String key, RewardVideoAdListener rewardVideoAdListener)
	{
		if (feedCache == null)
		{
			feedCache = new LinkedHashMap(16, 0.75f, true);
		}
		if (!TextUtils.isEmpty(key) && rewardVideoAdListener != null)
		{
			feedCache.put(key, rewardVideoAdListener);
		}
	}

	public static GradientDrawable createRectDrawable(int radius, int color)
	{
		GradientDrawable fallback = null;
		try
		{
			GradientDrawable drawable = new GradientDrawable();
			drawable.setShape(0);
			drawable.setCornerRadius((float) radius);
			drawable.setColor(color);
			return drawable;
		}
		catch (Exception ignored)
		{
			return fallback;
		}
	}

	/**
	 * Starts from the listener's JSON object, or an empty one, and adds "pts" as the current time
	 * in milliseconds and "es" parsed from extra as a JSON array. If extra is not a valid array,
	 * "es" is left out and "pts" is kept. A null trackOptions leaves the object empty. Returns the
	 * plain text and its TableCodec-encoded form.
	 */
	public static String[] buildEventPayload(TrackOptions trackOptions, String extra)
	{
		JSONObject json = new JSONObject();
		try
		{
			ProxyListener proxyListener = trackOptions.listener;
			if (proxyListener != null)
			{
				json = proxyListener.toJsonObject();
			}
			json.put("pts", System.currentTimeMillis());
			if (!TextUtils.isEmpty(extra))
			{
				json.put("es", new JSONArray(extra));
			}
		}
		catch (Exception ignored)
		{
		}
		String payload = String.valueOf(json);
		return new String[]{payload, TableCodec.encodeString(payload)};
	}

	/**
	 * Radii go in as x/y pairs for each corner, clockwise from top-left, so each corner is
	 * circular with its own radius. Returns null if building the drawable throws.
	 */
	public static GradientDrawable createCornerDrawable(int topLeft, int topRight, int bottomRight, int bottomLeft, int color)
	{
		GradientDrawable fallback = null;
		try
		{
			GradientDrawable drawable = new GradientDrawable();
			drawable.setShape(0);
			float topLeftRadius = topLeft;
			float topRightRadius = topRight;
			float bottomRightRadius = bottomRight;
			float bottomLeftRadius = bottomLeft;
			drawable.setCornerRadii(new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius});
			drawable.setColor(color);
			return drawable;
		}
		catch (Exception ignored)
		{
			return fallback;
		}
	}

	/**
	 * Builds a RoundImageView holding the bitmap if one is given, or an empty one otherwise, sized
	 * wPx by hPx.
	 */
	public static ImageView createBitmapView(Bitmap bitmap, Context context, int wPx, int hPx)
	{
		RoundImageView roundImageView;
		if (bitmap == null)
		{
			roundImageView = new RoundImageView(context);
		}
		else
		{
			roundImageView = new RoundImageView(context, bitmap);
		}
		roundImageView.setLayoutParams(new ViewGroup.LayoutParams(wPx, hPx));
		return roundImageView;
	}

	/**
	 * One-line black description, ellipsized, at 3% of wPx, so wPx 400 gives 12sp.
	 */
	public static TextView buildDescriptionView(Context context, AdParams adParams, int wPx, int hPx)
	{
		TextView tvDescription = new TextView(context);
		if (!TextUtils.isEmpty(adParams.getDescription()))
		{
			tvDescription.setText(adParams.getDescription());
		}
		tvDescription.setMaxLines(1);
		tvDescription.setEllipsize(TextUtils.TruncateAt.END);
		tvDescription.setTextColor(-16777216);
		tvDescription.setTextSize((float) wPx * 0.03f);
		tvDescription.setLayoutParams(new ViewGroup.LayoutParams(wPx, hPx));
		tvDescription.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		return tvDescription;
	}

	/**
	 * Posts body with 15-second connect and read timeouts and sets the header named by
	 * EncodedStrings.encodedValueK to "1". Returns the HTTP status unless the response body is
	 * JSON with an integer "code", which takes its place: a 200 with {"code":0} returns 0, while a
	 * non-JSON body keeps 200.
	 */
	public static int postAndGetCode(String url, String body) throws IOException
	{
		int statusCode;
		HttpRequest result = null;
		try
		{
			HttpRequest2 httpRequest = new HttpRequest2(url);
			httpRequest.connectTimeout = 15000;
			httpRequest.readTimeout = 15000;
			String headerKey = EncodedStrings.encodedValueK;
			httpRequest.headers.put(headerKey, "1");
			httpRequest.retryEnabled = true;
			httpRequest.method = "POST".toUpperCase();
			httpRequest.debug = false;
			httpRequest.async = true;
			httpRequest.body = body;
			result = new HttpRequestBuilder(httpRequest).openConnection();
			statusCode = result.getStatusCode();
			String responseBody = result.getBody();
			if (!TextUtils.isEmpty(responseBody))
			{
				try
				{
					// a "code" field in the response replaces the HTTP status
					statusCode = new JSONObject(responseBody).getInt("code");
				}
				catch (JSONException ignored)
				{
				}
			}
		}
		catch (Throwable th)
		{
			// On failure the connection is closed if one was opened, then the throwable is
			// rethrown. The success path closes it below before returning.
			if (result != null)
			{
				try
				{
					result.getConnection().disconnect();
				}
				catch (Exception ignored)
				{
				}
			}
			throw th;
		}
		try
		{
			result.getConnection().disconnect();
		}
		catch (Exception ignored)
		{
		}
		return statusCode;
	}

	/**
	 * Returns the view's context if it is an Activity, otherwise tries again with the parent
	 * ViewGroup. Returns null when the walk reaches a parent that is not a ViewGroup, or for a
	 * null view or context.
	 */
	public static Activity findActivity(View view)
	{
		try
		{
			if (view != null)
			{
				Context context = view.getContext();
				if (context != null)
				{
					if (context instanceof Activity)
					{
						return (Activity) context;
					}
					if (view.getParent() != null && (view.getParent() instanceof ViewGroup))
					{
						return findActivity((ViewGroup) view.getParent());
					}
					return null;
				}
				return null;
			}
			return null;
		}
		catch (Exception ignored)
		{
			return null;
		}
	}

	/**
	 * Before API 23 the active network must be connected. From API 23 there must be an active
	 * network with capabilities that has at least one of the listed transports (1 is Wi-Fi, 0
	 * cellular) or capability 16.
	 */
	@SuppressLint("MissingPermission")
	public static boolean isNetworkAvailable(ConnectivityManager connectivityManager)
	{
		if (connectivityManager != null)
		{
			if (Build.VERSION.SDK_INT < 23)
			{
				NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
				if (activeNetworkInfo == null || !activeNetworkInfo.isConnected())
				{
					return false;
				}
			}
			else
			{
				Network activeNetwork = connectivityManager.getActiveNetwork();
				if (activeNetwork == null)
				{
					return false;
				}
				NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
				if (networkCapabilities == null)
				{
					return false;
				}
				if (Build.VERSION.SDK_INT < 21
					|| !networkCapabilities.hasTransport(1)
						&& !networkCapabilities.hasTransport(0)
						&& !networkCapabilities.hasTransport(3)
						&& !networkCapabilities.hasTransport(7)
						&& !networkCapabilities.hasTransport(4)
						&& !networkCapabilities.hasCapability(16))
				{
					return false;
				}
			}
			return true;
		}
		return false;
	}

	public static void inspectVideoDuration(NativeAdData nativeAdData, AdConfig adConfig)
	{
		if (nativeAdData != null && adConfig != null && adConfig.type == 1 && nativeAdData.getAdConfig() != null)
		{
			double minRatio = nativeAdData.getAdConfig().minRatio;
		}
	}
}
