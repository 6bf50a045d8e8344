package com.pelvavik.plugin;

/**
 * The texts an AdDescriptionView draws for an ad: the ad's texts and links, the app's line (type,
 * intro, score, developer, version, permissions, privacy) and how long the line may get.
 */
public class TextData {
    public String title;
    public String playUrl;
    public String landingUrl;
    public String templateUrl;
    public String materialJson;
    public String sourceUrl;
    public String imageUrl;
    public String token;
    public int type;
    public String intro;
    public String score;
    public String developer;
    public String version;
    public String permissionUrl;
    public String permissionName;
    public String permissionText;
    public String privacyUrl;
    public int maxLength;
    public int maxLines;
    public String prefix;
}
