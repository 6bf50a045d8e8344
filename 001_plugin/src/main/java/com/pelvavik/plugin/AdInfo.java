/*
 * Holds one ad parsed from a server JSON object, along with its display, tracking and layout
 * settings. parse builds every instance. It reads plain values with org.json's opt methods, so
 * missing keys give defaults instead of exceptions. It then builds a list of image entries, an
 * optional video, a map of tracking URL lists keyed by tag name, and an id-to-value map taken from
 * the material JSON string. Last, it derives the list of image URLs and the target size.
 * applyLayout changes the attached render config and resizes the banner view at most once, and
 * recordClick counts clicks on the attached click policy.
 */
package com.pelvavik.plugin;

import android.text.TextUtils;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdInfo {
    public int adType;
    public int showDuration;
    public int closeDelay;
    public int layoutStyle;
    public int clickAction;
    public String buttonText;
    public String appName;
    public String appVersion;
    public String appDeveloper;
    public String privacyUrl;
    public String permissionUrl;
    public String deepLink;
    public int sourceType;
    public String downloadUrl;
    public long expireTime;
    public String displayTitle;
    public String sourceUrl;
    public String token;
    /**
     * Maps each tag name to a TrackingEvent that holds its non-empty URL strings; it is null when
     * the JSON has no valid tag.
     */
    public Map tagMap;
    public String templateUrl;
    public String packageName;
    public String extraInfo;
    public JSONArray extraArray;
    /**
     * Filled by parse from the id and value pairs in materialJson; it stays null when that string
     * is empty or is not a JSON array.
     */
    public Map extraMap;
    public String adId;
    public String adTitle;
    public String adSubtitle;
    public VideoInfo videoInfo;
    public BannerImageWrapper layoutHolder;
    public StrategyConfig renderState;
    public int displayType;
    public int priority;
    public int maxCount;
    public int skipType;
    /**
     * ImageInfo entries that have a non-empty URL, or null when there are none, so readers must
     * check for null rather than for an empty list.
     */
    public List materialList;
    /**
     * Image URL strings taken from materialList; when there are no images it holds the video cover
     * URL instead.
     */
    public List imageList;
    public String playUrl;
    public String materialJson;
    public String imageUrl;
    public String landingUrl;
    public String iconUrl;
    public String coverUrl;
    public int orientation;
    public double minRatio;
    public double maxRatio;
    public double weight;
    /**
     * Taken from the first image's size when images exist, otherwise from the video's positive
     * dimensions; it stays 0 otherwise.
     */
    public int targetWidth;
    public int targetHeight;
    public boolean muted;
    public long createTime;
    public ClickPolicy clickPolicy;
    public boolean overlayHidden;
    // The placement an own ad was served for; its shows and clicks count toward its caps
    public String placementId;

    /**
     * All ratios and the weight start at zero and orientation at 1; parse then overwrites weight.
     */
    public AdInfo()
    {
        maxRatio=0.0;
        minRatio=0.0;
        weight=0.0;
        orientation=1;
        muted=false;
    }


    public long getCreateTime() {
        return createTime;
    }

    /**
     * Does nothing when no click policy is attached, so the click is not counted anywhere.
     */
    public void recordClick() {
        if (clickPolicy != null) {
            clickPolicy.count++;
        }
    }

    public void setMuted(boolean z) {
        this.muted = z;
    }

    public String getDisplayTitle() {
        return displayTitle;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getTemplateUrl() {
        return templateUrl;
    }

    public String getMaterialJson() {
        return materialJson;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLandingUrl() {
        return landingUrl;
    }

    /**
     * Returns maxRatio; there is no separate height-ratio field.
     */
    public double getHeightRatio() {
        return maxRatio;
    }

    public double getWeight() {
        return weight;
    }

    public double getMinRatio() {
        return minRatio;
    }

    public int getLayoutStyle() {
        return layoutStyle;
    }

    /**
     * Sets the render config to enabled, with skipPercent 100 and cancelable 0, and copies sdLevel
     * into sLevel. Then it sizes the banner view to the wrapper's width and height, centered
     * (gravity 17 is Gravity.CENTER).
     */
    public void applyLayout() {
        if (renderState != null) {
            StrategyConfig config = renderState;
            config.sLevel = config.sdLevel;
            config.enabled = 1;
            config.skipPercent = 100;
            config.cancelable = 0;
        }
        if (layoutHolder != null) {
            BannerImageWrapper bannerImageWrapper = layoutHolder;
            BannerImageState state = bannerImageWrapper.state;
            // The resized flag is set before the layout change, so later calls leave the view
            // alone even if the wrapper's size changes.
            if (!state.resized && bannerImageWrapper.view != null) {
                BannerImageState.setResized(state, true);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(bannerImageWrapper.width, bannerImageWrapper.height);
                layoutParams.gravity = 17;
                bannerImageWrapper.view.setLayoutParams(layoutParams);
                bannerImageWrapper.view.requestLayout();
            }
        }
    }

    public void setDisplayType(int i) {
        this.displayType = i;
    }

    public String getToken() {
        return token;
    }

    /**
     * Missing string keys come back from optString as "" rather than null, so the string fields
     * are empty rather than null for absent data.
     */
    public static AdInfo parse(JSONObject jSONObject) {
        VideoInfo videoInfo;
        AdInfo adInfo = new AdInfo();
        adInfo.adId = jSONObject.optString(JsonKeys.KEY_ID);
        adInfo.adTitle = jSONObject.optString(JsonKeys.KEY_TITLE);
        adInfo.adSubtitle = jSONObject.optString(JsonKeys.KEY_SUBTITLE);
        adInfo.adType = jSONObject.optInt(AdKeys.KEY_AD_TYPE);

        JSONArray optJSONArray = jSONObject.optJSONArray(AdKeys.KEY_IMAGES);
        List arrayList = null;
        // An absent or empty images array leaves materialList null.
        if (optJSONArray != null && optJSONArray.length() > 0) {
            arrayList = new ArrayList();

            for (int i = 0; i < optJSONArray.length(); i++) {
                JSONObject optJSONObject = optJSONArray.optJSONObject(i);

                if (optJSONObject != null) {
                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.url = optJSONObject.optString(JsonKeys.KEY_URL);
                    imageInfo.width = optJSONObject.optInt(JsonKeys.KEY_WIDTH);
                    imageInfo.height = optJSONObject.optInt(JsonKeys.KEY_HEIGHT);
                    // Entries without a URL are dropped; a missing width or height becomes 0.
                    if (!TextUtils.isEmpty(imageInfo.url)) {
                        arrayList.add(imageInfo);
                    }
                }


            }


            // If every entry was dropped, the list is discarded so that materialList is null and
            // never an empty list.
            if (arrayList.size() <= 0) {

                arrayList = null;
            }
        }

        adInfo.materialList = arrayList;

        JSONObject optJSONObject2 = jSONObject.optJSONObject(AdKeys.KEY_VIDEO);

        if (optJSONObject2 != null) {

            videoInfo = new VideoInfo();

            videoInfo.url = optJSONObject2.optString(JsonKeys.KEY_URL);
            optJSONObject2.optInt(AdKeys.KEY_VIDEO_TYPE);

            videoInfo.width = optJSONObject2.optInt(JsonKeys.KEY_WIDTH);
            videoInfo.height = optJSONObject2.optInt(JsonKeys.KEY_HEIGHT);
            videoInfo.size = optJSONObject2.optLong(AdKeys.KEY_VIDEO_SIZE);

            videoInfo.duration = optJSONObject2.optInt(AdKeys.KEY_VIDEO_DURATION);

            videoInfo.coverUrl = optJSONObject2.optString(AdKeys.KEY_VIDEO_COVER);

            optJSONObject2.optInt(AdKeys.KEY_VIDEO_MODE);

            // A video without a URL is treated as no video, so the cover fallback below also needs
            // the video URL to be present.
            if (TextUtils.isEmpty(videoInfo.url)) {
                videoInfo = null;
            }

        } else {
            videoInfo = null;
        }

        adInfo.videoInfo = videoInfo;
        jSONObject.optString(AdKeys.KEY_REQUEST_ID);

        jSONObject.optInt(AdKeys.KEY_AD_STYLE);

        adInfo.layoutStyle = jSONObject.optInt(LayoutKeys.KEY_LAYOUT_STYLE);
        adInfo.clickAction = jSONObject.optInt(AdKeys.KEY_CLICK_ACTION);

        adInfo.showDuration = jSONObject.optInt(AdKeys.KEY_SHOW_DURATION);

        jSONObject.optInt(AdKeys.KEY_SHOW_COUNT);

        adInfo.closeDelay = jSONObject.optInt(AdKeys.KEY_CLOSE_DELAY);
        adInfo.buttonText = jSONObject.optString(AdKeys.KEY_BUTTON_TEXT);
        adInfo.iconUrl = jSONObject.optString(AdKeys.KEY_ICON_URL);
        adInfo.coverUrl = jSONObject.optString(AdKeys.KEY_COVER_URL);
        adInfo.appName = jSONObject.optString(AdKeys.KEY_APP_NAME);
        adInfo.appVersion = jSONObject.optString(AdKeys.KEY_APP_VERSION);
        adInfo.appDeveloper = jSONObject.optString(AdKeys.KEY_APP_DEVELOPER);
        adInfo.privacyUrl = jSONObject.optString(AdKeys.KEY_PRIVACY_URL);
        adInfo.permissionUrl = jSONObject.optString(AdKeys.KEY_PERMISSION_URL);
        adInfo.deepLink = jSONObject.optString(AdKeys.KEY_DEEP_LINK);
        adInfo.sourceType = jSONObject.optInt(AdKeys.KEY_SOURCE_TYPE);
        adInfo.playUrl = jSONObject.optString(AdKeys.KEY_PLAY_URL);
        adInfo.downloadUrl = jSONObject.optString(AdKeys.KEY_DOWNLOAD_URL);
        adInfo.expireTime = jSONObject.optLong(AdKeys.KEY_EXPIRE_TIME);
        adInfo.displayTitle = jSONObject.optString(AdKeys.KEY_DISPLAY_TITLE);
        adInfo.landingUrl = jSONObject.optString(AdKeys.KEY_LANDING_URL);
        adInfo.materialJson = jSONObject.optString(AdKeys.KEY_MATERIAL_JSON);
        adInfo.sourceUrl = jSONObject.optString(AdKeys.KEY_SOURCE_URL);
        adInfo.imageUrl = jSONObject.optString(AdKeys.KEY_IMAGE_URL);
        adInfo.token = jSONObject.optString(AdKeys.KEY_TOKEN);
        JSONArray optJSONArray2 = jSONObject.optJSONArray(AdKeys.KEY_TAGS);
        Map tagMap = null;
        if (optJSONArray2 != null && optJSONArray2.length() > 0) {
            Map hashMap = new HashMap<>();
            for (int i2 = 0; i2 < optJSONArray2.length(); i2++) {
                JSONObject optJSONObject3 = optJSONArray2.optJSONObject(i2);

                if (optJSONObject3 != null) {
                    String optString = optJSONObject3.optString(AdKeys.KEY_TAG_NAME);

                    ArrayList arrayList2 = new ArrayList();
                    JSONArray optJSONArray3 = optJSONObject3.optJSONArray(AdKeys.KEY_TAG_VALUES);
                    if (optJSONArray3 != null && optJSONArray3.length() > 0) {
                        for (int i3 = 0; i3 < optJSONArray3.length(); i3++) {
                            String optString2 = optJSONArray3.optString(i3);
                            // Blank URL strings are skipped, so a tag whose values are all blank
                            // ends up with an empty list and is rejected below.
                            if (!TextUtils.isEmpty(optString2)) {
                                arrayList2.add(optString2);
                            }
                        }
                    }


                    int optInt = optJSONObject3.optInt(AdKeys.KEY_TAG_TYPE);

                    TrackingEvent pageData = new TrackingEvent();

                    pageData.key = optString;
                    pageData.urlList = arrayList2;
                    pageData.type = optInt;

                    // A tag is kept only with a non-empty name and at least one URL; when two tags
                    // share a name, the later one replaces the earlier one.
                    boolean valid = !TextUtils.isEmpty(optString) && pageData.urlList != null && pageData.urlList.size() > 0;

                    if (valid) {
                        hashMap.put(optString, pageData);
                    }
                }

            }

            // An empty result leaves tagMap null instead of an empty map.
            if (!hashMap.isEmpty()) {
                tagMap = hashMap;
            }
        }


        adInfo.tagMap = tagMap;
        jSONObject.optInt(AdKeys.KEY_TAG_MODE);
        adInfo.templateUrl = jSONObject.optString(AdKeys.KEY_TEMPLATE_URL);
        jSONObject.optInt(AdKeys.KEY_TEMPLATE_TYPE);

        adInfo.displayType = jSONObject.optInt(AdKeys.KEY_DISPLAY_TYPE);


        adInfo.skipType = jSONObject.optInt(AdKeys.KEY_SKIP_TYPE);

        adInfo.maxCount = jSONObject.optInt(AdKeys.KEY_MAX_COUNT);

        adInfo.packageName = jSONObject.optString(AdKeys.KEY_PACKAGE_NAME);

        adInfo.weight = jSONObject.optDouble("", 0.0);
        adInfo.priority = jSONObject.optInt("", 0);
        adInfo.extraInfo = jSONObject.optString("");

        adInfo.extraArray = jSONObject.optJSONArray("");


        // materialJson must be a JSON array of objects, each with id and value keys. getJSONObject
        // and getString throw on a missing key or a wrong type, and the catch keeps whatever was
        // added before the failure. For example, with two elements where the second lacks its
        // value key, extraMap holds only the first pair. If the string is not an array, the
        // constructor throws first and extraMap stays null.
        try {
            String materialJson = adInfo.materialJson;
            if (!TextUtils.isEmpty(materialJson)) {

                JSONArray jSONArray = new JSONArray(materialJson);

                if (jSONArray.length() > 0) {
                    adInfo.extraMap = new HashMap<>();

                    for (int i = 0; i < jSONArray.length(); i++) {
                        JSONObject jSONObject2 = jSONArray.getJSONObject(i);

                        String string = jSONObject2.getString(JsonKeys.KEY_ID);

                        String string2 = jSONObject2.getString(JsonKeys.KEY_VALUE);

                        adInfo.extraMap.put(string, string2);
                    }
                }
            }


        } catch (Exception e) {

        }

        // Copies the image URLs in order. Every entry already has a non-empty URL, so the lists
        // match one for one.
        if (adInfo.materialList != null && adInfo.materialList.size() > 0) {

            adInfo.imageList = new ArrayList<>();

            for (ImageInfo image : (List<ImageInfo>) adInfo.materialList) {
                if (image != null) {
                    String str = image.url;
                    if (str != null) {
                        adInfo.imageList.add(str);
                    }
                }
            }

        }


        // Without images, fall back to the video cover and its size
        if (adInfo.imageList == null || adInfo.imageList.isEmpty()) {
            VideoInfo video = adInfo.videoInfo;


            if (video != null && !TextUtils.isEmpty(video.coverUrl)) {


                VideoInfo source = adInfo.videoInfo;


                int width = source.width;


                // A size of zero or less is not copied, so the target keeps its default of 0 for
                // that side.
                if (width > 0) {


                    adInfo.targetWidth = width;


                }


                int height = source.height;


                if (height > 0) {
                    adInfo.targetHeight = height;
                }
                // The fallback only runs when materialList is null, because any image entry would
                // have filled imageList. So this branch and the size copy below never both apply.
                ArrayList covers = new ArrayList();


                adInfo.imageList = covers;
                covers.add(adInfo.videoInfo.coverUrl);
            }
        }


        // When images exist, the first image's size wins even if it is 0. For example, a first
        // image of 720x1280 gives targetWidth 720 and targetHeight 1280, while no images and a
        // 1080x1920 video with a cover give 1080x1920 and imageList holding only the cover URL.
        if (adInfo.materialList != null && adInfo.materialList.size() > 0) {
            ImageInfo first = (ImageInfo) adInfo.materialList.get(0);


            if (first != null) {
                adInfo.targetWidth = first.width;
                adInfo.targetHeight = first.height;
            }
        }

        return adInfo;
    }

}
