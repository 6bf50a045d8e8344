package com.pelvavik.plugin;

/**
 * A template material's texts as an AdDescriptionView draws them: the title and text, its media
 * urls, and the app's line (developer, version, permissions, privacy).
 */
public class AdInfoSnapshot extends TextData {
    public String primaryText;
    public String secondaryText;
    public String coverUrl;
    public String videoUrl;
    public String packageName;
    public String iconUrl;

    public AdInfoSnapshot(AdParams material) {
        primaryText = material.getTitle();
        secondaryText = material.getDescription();
        coverUrl = material.getCoverUrl() != null ? material.getCoverUrl() : material.getImageUrl();
        videoUrl = material.getVideoUrl();
        iconUrl = material.getIconUrl();
        title = material.getAppName2();
        intro = material.getDescriptionUrl2();
        developer = material.getDeveloperName2();
        version = material.getAppVersion2();
        permissionUrl = material.getPermissionsUrl2();
        permissionText = material.getPermissionsInfo2();
        privacyUrl = material.getPrivacyUrl2();
    }
}
